/*
 * Pairs a presenter's no-argument loadShopInfo with a view whose two callbacks,
 * loadShopInfoSuccess and loadShopInfoNull, take no data and no ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;

public interface OnLineContract {

    interface IOnLineView extends BaseView{

        void loadShopInfoSuccess();
        void loadShopInfoNull();

    }

    interface IOnLinePresenter extends IPresenter{
        void loadShopInfo();
    }


}
