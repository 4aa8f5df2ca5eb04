/*
 * Paged message list with an edit action. The initial load, loadMore and reFresh deliver a
 * MessageInfo. editMessage reports back through editMessageSuccess, which carries no payload, or
 * through editMessageError.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.MessageInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface SendContract {
    interface ISendPresenter extends IPresenter{
        void loadMore();
        void reFresh();
        /**
         * msgId is a String, and operType is an int whose allowed values this contract does not
         * define.
         */
        void  editMessage(String msgId,int operType);
    }
    interface ISendView extends BaseView{
        /**
         * The initial load callback here is named loadDataSuccess, not loadSuccess as in the other
         * paged contracts.
         */
        void loadDataSuccess(MessageInfo messageInfo);
        void loadMoreSuccess(MessageInfo messageInfo);
        void loadMoreError(ApiHttpException e);
        void reFreshSuccess(MessageInfo messageInfo);
        void reFreshError(ApiHttpException e);
        void editMessageError(ApiHttpException e);
        void editMessageSuccess();
    }
}
