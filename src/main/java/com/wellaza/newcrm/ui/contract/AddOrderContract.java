/*
 * Declares an empty view and presenter pair for the add order screen, adding nothing to BaseView
 * and IPresenter.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;

public interface AddOrderContract {

    interface IAddOrderView extends BaseView {

    }

    interface IAddOrderPresenter extends IPresenter {

    }
}
