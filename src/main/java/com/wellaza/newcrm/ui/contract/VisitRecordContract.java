/*
 * Visit records screen. The presenter queries visits, pages through them by visit id and contact
 * type, and asks for a visit count. The view receives VisitRecordInfo pages, a VisiRecordCount or
 * an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.VisiRecordCount;
import com.wellaza.newcrm.entity.VisitRecordInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

/**
 * 拜访记录契约
 */

public interface VisitRecordContract {
    interface IVisitRecordView extends BaseView {
        public void loadSuccess(VisitRecordInfo data);

        public void loadMoreSuccess(VisitRecordInfo data);
        public void loadMoreError(ApiHttpException e);

        public void reFreshError(ApiHttpException e);
        public void reFreshSuccess(VisitRecordInfo data);

        public void loadNumberSuccess(VisiRecordCount data);
    }

    interface IVisitRecordPresenter extends IPresenter {
        public void loadMore(String visiteId,String contactType);
        public void reFresh(String visiteId,String contactType);
        /**
         * This query takes a bank id, where loadMore and reFresh take a visit id; all three also
         * take the contact type.
         */
        public void inquiryVisit(String bankId,String contactType);
        public void inquiryVisitNumber();
    }
}
