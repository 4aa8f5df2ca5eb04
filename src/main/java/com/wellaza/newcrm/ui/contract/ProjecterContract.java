/*
 * Pairs a presenter's no-argument getProjecter call with a view that receives a list of Joinperson
 * entries on success or an ApiHttpException on failure.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface ProjecterContract {

    interface IProjecterView extends BaseView{
        void getProjecterSuccess(List<Joinperson> list);
        void getProjecterError(ApiHttpException e);
    }

    interface IProjecterrPresenter extends IPresenter {
        void getProjecter();
    }

}
