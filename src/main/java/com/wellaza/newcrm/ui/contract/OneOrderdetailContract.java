/*
 * Declares empty view and presenter interfaces that add no methods to BaseView and IPresenter.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;

public interface OneOrderdetailContract {
    interface IOneOrderdetailView extends BaseView{

    }

    interface IOneOrderdetailPresenter extends IPresenter{

    }
}
