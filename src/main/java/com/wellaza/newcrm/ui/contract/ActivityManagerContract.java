/*
 * Declares an empty view and presenter pair for the activity manager screen, carrying only what
 * BaseView and IPresenter define.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;

public interface ActivityManagerContract {
    interface IActivityManagerView extends BaseView {

    }

    interface IActivityManagerPresenter extends IPresenter {

    }
}
