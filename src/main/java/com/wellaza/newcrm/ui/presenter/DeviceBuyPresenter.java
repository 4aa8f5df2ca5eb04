/*
 * Loads a paged list of equipment rent or withdrawal records for one btype and drives the view
 * through first load, pull-to-refresh and load-more. All three paths share the page field. The
 * first load and refresh reset it to 1, every request asks for that page with 15 rows, and each
 * successful response advances it by one. loadDataFromServer is empty, so the view starts with
 * queryEquipmentRentOrWithdrawList.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.DeviceBackInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.DeviceBuyContract;
import com.wellaza.newcrm.utils.RxUtil;

/**
 * 开发设备租赁退货记录
 */

public class DeviceBuyPresenter extends RxPresenter<DeviceBuyContract.IDeviceBuyView> implements DeviceBuyContract.IDeviceBuyPresenter {
    /**
     * Next page to request, starting at 1. For example, once the first load has fetched page 1 it
     * becomes 2, so the next loadMore asks for page 2 and then leaves it at 3.
     */
    private int page = 1;

    public DeviceBuyPresenter(DeviceBuyContract.IDeviceBuyView BUYView) {
        super(BUYView);
    }
    private void reSet() {
        page = 1;
    }
    @Override
    public void loadDataFromServer() {

    }

    /**
     * Does not reset page, so it continues from where the last successful call left off. The
     * increment happens only in onNext, so a failed load-more asks for the same page again next
     * time.
     */
    @Override
    public void loadMore(int btype) {
        HttpSubscriber<DeviceBackInfo> httpSubscriber = new HttpSubscriber<DeviceBackInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(DeviceBackInfo t) {
                page++;
                view.loadMoreSuccess(t);
            }
        };
        HttpRequest
                .getInstance()
                .queryEquipmentRentOrWithdrawList(btype,page,15)
                .compose(RxUtil.<DeviceBackInfo>rxSchedulerHelper(300))
                .compose(RxUtil.<DeviceBackInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh(int btype) {
        // Must run before the request is built, because page is read at the moment
        // queryEquipmentRentOrWithdrawList(btype,page,15) is called.
        reSet();
        HttpSubscriber<DeviceBackInfo> httpSubscriber = new HttpSubscriber<DeviceBackInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
            }

            @Override
            public void onNext(DeviceBackInfo t) {
                page++;
                view.reFreshSuccess(t);
            }
        };
        HttpRequest
                .getInstance()
                .queryEquipmentRentOrWithdrawList(btype,page,15)
                .compose(RxUtil.<DeviceBackInfo>rxSchedulerHelper(300))
                .compose(RxUtil.<DeviceBackInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void queryEquipmentRentOrWithdrawList(int btype) {
        reSet();
        // 视图状态：0 内容，1 错误，2 空，3 加载中
        view.showView(3);
        HttpSubscriber<DeviceBackInfo> httpSubscriber = new HttpSubscriber<DeviceBackInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(DeviceBackInfo t) {
                page++;
                // total decides between the content and empty states. The data is still passed to
                // the view in both cases.
                if (t.total>0){
                    view.showView(0);
                }else {
                    view.showView(2);
                }
                view.queryEquipmentRentOrWithdrawListSuccess(t);


            }
        };
        HttpRequest.getInstance().queryEquipmentRentOrWithdrawList(btype,page,15).compose(RxUtil.<DeviceBackInfo>rxSchedulerHelper(300)).compose(RxUtil.<DeviceBackInfo>handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);



    }
}
