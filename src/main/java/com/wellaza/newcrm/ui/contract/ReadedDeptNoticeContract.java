/*
 * Contract for a paged department-notice list. Each of the three presenter requests takes a
 * pageIndex and a pageSize, and every view success callback receives a single DeptNotice.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.DeptNotice;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ReadedDeptNoticeContract {
    interface IReadedDeptNoticePresenter extends IPresenter{
      void loadMore(int pageIndex,int pageSize);
      void reFresh(int pageIndex,int pageSize);
        /**
         * loadMore and reFresh each have a Success and an Error callback in the view, but
         * queryNotice has only a Success callback.
         */
        void  queryNotice(int pageIndex,int pageSize);
    }
    interface IReadedDeptNoticeView extends BaseView{
        void loadMoreSuccess(DeptNotice notice);
        void loadMoreError(ApiHttpException e);
        void queryNoticeSuccess(DeptNotice notice);
        void reFreshSuccess(DeptNotice notice);
        void reFreshError(ApiHttpException e);
    }
}
