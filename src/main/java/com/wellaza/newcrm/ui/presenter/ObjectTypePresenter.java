/*
 * Fetches lists of ShopOrAreas for choosing shops, areas and their sub-levels, and passes each
 * result or failure to the view. Every query method builds a one-off HttpSubscriber, subscribes it
 * to an HttpRequest observable passed through RxUtil.rxSchedulerHelper(300) and
 * RxUtil.handleResult(), then registers it with addSubscribe. The four area-level queries,
 * queryArea, queryTradeArea, queryTradeDistrict and queryExtendsNode, share one pair of view
 * callbacks, queryAreaSuccess and queryAreaError. Because of that, the view cannot tell from the
 * callback which level answered, so it must track which request it issued last.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ShopOrAreas;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ObjectTypeContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class ObjectTypePresenter extends RxPresenter<ObjectTypeContract.IObjectTypeView> implements ObjectTypeContract.IObjectTypePresenter {

    public ObjectTypePresenter(ObjectTypeContract.IObjectTypeView view) {
        super(view);
    }

    /**
     * Left empty. This presenter fetches nothing on its own and only answers the explicit query
     * calls below.
     */
    @Override
    public void loadDataFromServer() {

    }

    /**
     * The city is sent unchanged along with objtype. Results go to the shop-specific callbacks,
     * not to the shared area ones.
     */
    @Override
    public void queryBatchActivityShopsByUserId(int objtype, String city) {
        HttpSubscriber<List<ShopOrAreas>> httpSubscriber = new HttpSubscriber<List<ShopOrAreas>>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.queryBatchActivityShopsByUserIdError(ex);
            }

            @Override
            public void onNext(List<ShopOrAreas> oneApproaledInfo) {
                view.queryBatchActivityShopsByUserIdSuccess(oneApproaledInfo);
            }
        };
        HttpRequest.getInstance().queryBatchActivityShopsByUserId(objtype, city)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        // The subscriber is registered with the RxPresenter base only after subscribing, the same
        // order every query in this class uses.
        addSubscribe(httpSubscriber);
    }

    /**
     * Unlike the shop query, this one takes only objtype and no city. Its results have their own
     * success and error callbacks.
     */
    @Override
    public void queryBatchActivityAreasByUserId(int objtype) {
        HttpSubscriber<List<ShopOrAreas>> httpSubscriber = new HttpSubscriber<List<ShopOrAreas>>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.queryBatchActivityAreasByUserIdError(ex);
            }

            @Override
            public void onNext(List<ShopOrAreas> shopOrAreases) {
                view.queryBatchActivityAreasByUserIdSuccess(shopOrAreases);
            }
        };
        HttpRequest.getInstance().queryBatchActivityAreasByUserId(objtype)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void queryArea(String city) {
        HttpSubscriber<List<ShopOrAreas>> httpSubscriber = new HttpSubscriber<List<ShopOrAreas>>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.queryAreaError(ex);
            }

            @Override
            public void onNext(List<ShopOrAreas> areas) {
                // A null list first switches the view to state 2 and is then still passed to
                // queryAreaSuccess, so that callback receives null in this case.
                if (areas == null)
                    view.showView(2);
                view.queryAreaSuccess(areas);
            }
        };
        HttpRequest.getInstance().queryArea(city)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Handled exactly like queryArea but keyed by an area instead of a city. Results arrive on
     * queryAreaSuccess too.
     */
    @Override
    public void queryTradeArea(String area) {
        HttpSubscriber<List<ShopOrAreas>> httpSubscriber = new HttpSubscriber<List<ShopOrAreas>>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.queryAreaError(ex);
            }

            @Override
            public void onNext(List<ShopOrAreas> areas) {
                if (areas == null)
                    view.showView(2);
                view.queryAreaSuccess(areas);
            }
        };
        HttpRequest.getInstance().queryTradeArea(area)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Same handling as queryArea, one level further down, keyed by trade area.
     */
    @Override
    public void queryTradeDistrict(String tradeArea) {
        HttpSubscriber<List<ShopOrAreas>> httpSubscriber = new HttpSubscriber<List<ShopOrAreas>>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.queryAreaError(ex);
            }

            @Override
            public void onNext(List<ShopOrAreas> areas) {
                if (areas == null)
                    view.showView(2);
                view.queryAreaSuccess(areas);
            }
        };
        HttpRequest.getInstance().queryTradeDistrict(tradeArea)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Same shape again, keyed by a node code. An empty list is passed through as it is; only null
     * also triggers showView(2).
     */
    @Override
    public void queryExtendsNode(String code) {
        HttpSubscriber<List<ShopOrAreas>> httpSubscriber = new HttpSubscriber<List<ShopOrAreas>>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.queryAreaError(ex);
            }

            @Override
            public void onNext(List<ShopOrAreas> areas) {
                if (areas == null)
                    view.showView(2);
                view.queryAreaSuccess(areas);
            }
        };
        HttpRequest.getInstance().queryExtendsNode(code)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

}
