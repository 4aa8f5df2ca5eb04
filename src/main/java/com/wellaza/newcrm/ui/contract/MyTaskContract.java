/*
 * Pairs a view and presenter with no members beyond BaseView and IPresenter.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;

public interface MyTaskContract {
    interface IMyTaskView extends BaseView {
    }

    interface IMyTaskPresenter extends IPresenter {

    }
}
