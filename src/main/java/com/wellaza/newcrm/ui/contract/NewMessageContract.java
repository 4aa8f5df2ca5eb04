/*
 * Pairs a presenter that commits message content to a receiver id with a view that has success and
 * ApiHttpException-error callbacks and a getMessageContent accessor.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface NewMessageContract {

    interface INewMessageView extends BaseView{
        void commitMessageSuccess();
        void commitMessageError(ApiHttpException e);
        /**
         * Returns a String, while commitMessage still takes its content explicitly as sendContent.
         */
        String getMessageContent();
    }

    interface INewMessagePresenter extends IPresenter{
        void commitMessage(String receiverId,String sendContent);
    }

}
