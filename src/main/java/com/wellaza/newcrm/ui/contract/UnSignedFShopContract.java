/*
 * Unsigned shop list. The presenter loads more or refreshes. The view receives SignShopInfo on the
 * first load, later pages and refreshes, or an ApiHttpException when loading more or refreshing
 * fails.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface UnSignedFShopContract {
    interface IUnSignedFShopView extends BaseView{
        public void loadMoreError(ApiHttpException e);
        public void reFreshError(ApiHttpException e);

        public void loadSuccess(SignShopInfo info);
        public void loadMoreSuccess(SignShopInfo info);
        public void reFreshSuccess(SignShopInfo info);

    }

    interface IUnSignedFShopPresenter extends IPresenter{
        public void loadMore();
        public void reFresh();
    }
}
