/*
 * Pairs a view and presenter for updateRegisterIdToEmpty, whose outcome arrives through separate
 * success and failure callbacks that carry no data.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;

public interface MyContract {

    interface IMyView extends BaseView {

        //登出 -- 注销别名
        void updateRegisterIdToEmptySuccess();
        //登出 -- 注销别名
        void updateRegisterIdToEmptyFailed();
    }

    interface IMyPresenter extends IPresenter {

        //登出 -- 注销别名
        void updateRegisterIdToEmpty();
    }
}
