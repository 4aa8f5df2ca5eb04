/*
 * Pairs a presenter's no-argument reFresh and loadMore calls with a view that receives an
 * OnLineOrder on initial load, refresh or load-more, and an ApiHttpException when a refresh or
 * load-more fails. Neither presenter call takes a page or cursor argument.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface OnLineOrderFContract {

    interface IOnLineOrderFView extends BaseView{
        void loadSuccess(OnLineOrder onLineOrder);
        void reFreshSuccess(OnLineOrder onLineOrder);
        void reFreshError(ApiHttpException e);
        void loadMoreSuccess(OnLineOrder onLineOrder);
        void loadMoreError(ApiHttpException e);
    }

    interface IOnLineOrderFPresenter extends IPresenter{
        void reFresh();
        void loadMore();
    }

}
