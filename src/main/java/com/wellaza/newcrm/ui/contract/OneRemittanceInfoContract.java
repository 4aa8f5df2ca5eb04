/*
 * Declares view and presenter interfaces that add no members to BaseView and IPresenter.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;

public interface OneRemittanceInfoContract {
    interface IOneRemittanceInfoView extends BaseView{

    }

    interface IOneRemittanceInfoPresenter extends IPresenter{

    }
}
