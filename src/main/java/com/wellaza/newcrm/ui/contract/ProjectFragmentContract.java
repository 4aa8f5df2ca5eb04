/*
 * Pairs a presenter whose three calls (initial query, refresh and load-more) each take an int user
 * id and an int type with a view that receives a Projects result for each. Refresh and load-more
 * have error callbacks taking an ApiHttpException, while the initial query has none.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.Projects;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ProjectFragmentContract {

    interface IProjectFragmentView extends BaseView {
        void queryProjectSuccess(Projects projects);
        void reFreshSuccess(Projects projects);
        void reFreshError(ApiHttpException e);
        void loadMoreSuccess(Projects projects);
        void loadMoreError(ApiHttpException e);
    }

    interface IProjectFragmentPresenter extends IPresenter {
        void queryProject(int userId,int type);
        void reFresh(int userId,int type);
        void loadMore(int userId,int type);
    }

}
