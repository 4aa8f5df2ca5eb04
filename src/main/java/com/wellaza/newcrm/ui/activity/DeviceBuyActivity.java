/*
 * Shows a pull-to-refresh, paged list of device rent and sale records and opens the screen for
 * registering a new one. Each presenter request and the "paras" extra use the value 0, whereas
 * DeviceBackActivity shares this presenter and layout with 1. Replies come through three
 * success/error pairs: the first query and a refresh replace the adapter's list, load-more appends
 * to it, and every success then updates the list footer with that page. Posting "device_refresh"
 * on the bus repeats the first query.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.DeviceBackInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.DeviceRentOrBuyAdapter;
import com.wellaza.newcrm.ui.contract.DeviceBuyContract;
import com.wellaza.newcrm.ui.presenter.DeviceBuyPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备租售
 */

public class DeviceBuyActivity
        extends BaseActivity<DeviceBuyContract.IDeviceBuyPresenter>
        implements DeviceBuyContract.IDeviceBuyView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

    /**
     * Assigned in initData before the first query is issued, so that query's callbacks have an
     * adapter to fill.
     */
    private DeviceRentOrBuyAdapter mAdapter;

    @InjectView(R.id.device_back_listview)
    LoadMoreListView mDeviceListView;

    @InjectView(R.id.device_back_ptr)
    PullRefreshFrameLayout mDevicePtr;

    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;

    @Override
    protected void init() {
        super.init();
        // Matched by unregister in destroy so the bus stops calling EventVisitReFresh after
        // teardown.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "0055");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String event) {
        // Other String events reaching this subscriber are ignored; only "device_refresh" reloads.
        if (event.equals("device_refresh")) {
            getPresenter().queryEquipmentRentOrWithdrawList(0);
        }
    }

    /**
     * 设置布局
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_device_buy;
    }

    //设置Presenter
    @Override
    protected DeviceBuyContract.IDeviceBuyPresenter setPresenter() {
        return new DeviceBuyPresenter(this);
    }

    @Override
    protected void initData(DeviceBuyContract.IDeviceBuyPresenter presenter) {
        mAssButton.setTitle("设备租售登记");
        mAdapter = new DeviceRentOrBuyAdapter(null);
        mDeviceListView.setAdapter(mAdapter);
        getPresenter().queryEquipmentRentOrWithdrawList(0);
    }

    @Override
    protected void initListener() {
        mDeviceListView.setRetryListener(this);
        mDeviceListView.setLoadMoreListener(this);
        mAssButton.setButtonClickListener(v -> {
            newDeviceBack();
        });
        mDevicePtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling down restarts the list via reFresh; its success and error callbacks both
                // end the pull animation.
                getPresenter().reFresh(0);
            }
        });
    }

    //跳到设备租售初始化界面
    private void newDeviceBack() {
        Intent intent = new Intent(this, NewDeviceBuyOrBackActivity.class);
        // The 0 here matches the value this screen passes to the presenter, telling the
        // registration screen which kind of record to create.
        intent.putExtra("paras", 0);
        startActivity(intent);
    }

    @Override
    public void retry(int position) {
        // Retrying a failed page issues the same request as scrolling to the end; position is
        // unused.
        getPresenter().loadMore(0);
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore(0);
    }

    @Override
    public void loadMoreSuccess(DeviceBackInfo deviceBackInfo) {
        mAdapter.loadMore(deviceBackInfo.list);
        mDeviceListView.updateFoodView(deviceBackInfo.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        toast(e.getMessage());
        // Both error paths that touch the footer pass null instead of a list.
        mDeviceListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(DeviceBackInfo deviceBackInfo) {
        // Hidden before anything else so the indicator stops on success as well as on
        // reFreshError.
        reFreshComplete();
        mAdapter.setDataAndRefresh(deviceBackInfo.list);
        mDeviceListView.updateFoodView(deviceBackInfo.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        toast(e.getMessage());
        reFreshComplete();
    }

    @Override
    public void queryEquipmentRentOrWithdrawListSuccess(DeviceBackInfo deviceBackInfo) {
        // Replaces the list without calling reFreshComplete, because this query is not started by
        // a pull.
        mAdapter.setDataAndRefresh(deviceBackInfo.list);
        mDeviceListView.updateFoodView(deviceBackInfo.list);
    }

    @Override
    public void queryEquipmentRentOrWithdrawListError(ApiHttpException e) {
        toast(e.getMessage());
        mDeviceListView.updateFoodView(null);
    }

    //隐藏加载动画
    public void reFreshComplete() {
        mDevicePtr.refreshComplete();
    }

    @Override
    protected View setSuccessView() {
        return mDevicePtr;
    }
}
