/*
 * Message search contract: the presenter takes a keyword string and the view receives a List of
 * MessageInfoB, with no error callback declared.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.MessageInfoB;

import java.util.List;

public interface SearchMessageContract {
    interface ISearchMessagePresenter extends IPresenter {
        void  searchMessage(String keyWords);
    }
    interface ISearchMessageView extends BaseView {
        void searchMessageSuccess(List<MessageInfoB> list);
    }
}
