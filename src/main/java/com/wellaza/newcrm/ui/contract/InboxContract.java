/*
 * Pairs an inbox view with a presenter that pages MessageInfo through argument-free reFresh and
 * loadMore and edits a message's status by id, each reported through view callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.MessageInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface InboxContract {
    interface IInboxView extends BaseView {
        void reFreshSuccess(MessageInfo info);
        void reFreshError(ApiHttpException e);

        /**
         * loadDataSuccess has no matching error callback.
         */
        void loadDataSuccess(MessageInfo info);
        void loadMoreSuccess(MessageInfo info);
        void loadMoreError(ApiHttpException e);

        void editMessageSuccess();
        void editMessageError(ApiHttpException e);
    }

    interface IInboxPresenter extends IPresenter {
        void reFresh();
        void loadMore();

        /**
         * Status is passed as a plain int.
         */
        void editMessage(String messageId,int status);
    }
}
