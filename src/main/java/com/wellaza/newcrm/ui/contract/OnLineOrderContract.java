/*
 * Declares empty view and presenter interfaces that add nothing beyond BaseView and IPresenter.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;

public interface OnLineOrderContract {

    interface IOnLineOrderView extends BaseView{}

    interface IOnLineOrderPresenter extends IPresenter{}


}
