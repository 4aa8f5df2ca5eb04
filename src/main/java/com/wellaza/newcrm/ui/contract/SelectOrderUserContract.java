/*
 * Contract for paged user selection. getList, loadMore, reFresh and getListNum take no arguments.
 * Each of them has its own Success and Error callback, and every success carries a List of
 * TaskUser.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface SelectOrderUserContract {
    interface ISelectOrderUserPresenter extends IPresenter {
        void getList();
        void loadMore();
        void reFresh();
        /**
         * Its success callback also receives a List of TaskUser, not a number.
         */
        void getListNum();
    }
    interface ISelectOrderUserView extends BaseView {
        void getListSuccess(List<TaskUser> list);
        void getListError(ApiHttpException e);
        void loadMoreSuccess(List<TaskUser> list);
        void loadMoreError(ApiHttpException e);
        void reFreshSuccess(List<TaskUser> list);
        void reFreshError(ApiHttpException e);
        void getListNumSuccess(List<TaskUser> list);
        void getListNumError(ApiHttpException e);
    }
}
