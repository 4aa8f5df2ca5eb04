/*
 * Queries a work order's status by a search string and shows the result. queryWorkOrderStatus puts
 * the view in state 3 and stores a new subscriber in mHttpSubscriber. It then subscribes that
 * subscriber to the request through the RxUtil transformers and registers it with the presenter
 * base.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.OrderStatus;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SearchWorkOrderContract;
import com.wellaza.newcrm.utils.RxUtil;

public class SearchWorkOrderPresenter extends RxPresenter<SearchWorkOrderContract.IWorkOrderStatusView> implements SearchWorkOrderContract.IWorkOrderStatusPresenter {

    /**
     * Replaced on each query, so it holds only the latest subscriber.
     */
    private HttpSubscriber<OrderStatus> mHttpSubscriber;

    public SearchWorkOrderPresenter(SearchWorkOrderContract.IWorkOrderStatusView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }


    @Override
    public void queryWorkOrderStatus(String searchName) {
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<OrderStatus>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(OrderStatus visitRecordInfoInfo) {
                // Only a reply whose list is non-null and non-empty shows state 0 and reaches
                // queryWorkOrderStatusSuccess. Otherwise the view shows state 2 and gets no data.
                if (visitRecordInfoInfo.list != null && visitRecordInfoInfo.list.size()>0) {
                    view.showView(0);
                    view.queryWorkOrderStatusSuccess(visitRecordInfoInfo);
                } else {
                    view.showView(2);
                }
            }
        };
        HttpRequest.getInstance().
                queryWorkOrderStatus(searchName).
                compose(RxUtil.<OrderStatus>rxSchedulerHelper(300)).
                compose(RxUtil.<OrderStatus>handleResult()).
                subscribe(mHttpSubscriber);
        addSubscribe(mHttpSubscriber);
    }
}
