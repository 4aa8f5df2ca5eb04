/*
 * Shows a paged list of 4G recharge records inside a pull-to-refresh container, with a title-bar
 * button that opens the screen for entering a new record. initData asks the presenter for the
 * list, and the presenter answers through the success and error callbacks. Those callbacks replace
 * or extend the adapter's data and update the list footer. Pulling down calls reFresh, while
 * reaching the list end or tapping retry calls loadMore. Between init and destroy the activity is
 * subscribed to the event bus, where a posted "fourg" string re-runs the initial query.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.FourGRechange;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.FourGChargeAdapter;
import com.wellaza.newcrm.ui.contract.FourGRechangeContract;
import com.wellaza.newcrm.ui.presenter.FourGRechangePresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FourGRechangeActivity extends BaseActivity<FourGRechangeContract.IFourGRechangePresenter>
        implements FourGRechangeContract.IFourGRechangeView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.device_back_listview)
    LoadMoreListView mDeviceListView;
    @InjectView(R.id.device_back_ptr)
    PullRefreshFrameLayout mDevicePtr;

    private FourGChargeAdapter mAdapter;

    @Override
    protected void init() {
        super.init();
        // Paired with the unregister in destroy, so the bus does not keep delivering to, or
        // holding, a finished activity.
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
        // Sends an analytics event to Umeng each time the screen comes to the foreground.
        MobclickAgent.onEvent(this, "0057");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String name) {
        if (name.equals("fourg")) {
            getPresenter().queryFourGList();
        }
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_device_buy;
    }

    @Override
    protected FourGRechangeContract.IFourGRechangePresenter setPresenter() {
        return new FourGRechangePresenter(this);
    }

    @Override
    protected void initData(FourGRechangeContract.IFourGRechangePresenter iFourGRechangePresenter) {
        mAssButton.setTitle("4G充值登记");
        getPresenter().queryFourGList();
        // The adapter starts empty. queryFourGListSuccess later fills it with the first result.
        mAdapter = new FourGChargeAdapter(null);
        mDeviceListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mDeviceListView.setRetryListener(this);
        mDeviceListView.setLoadMoreListener(this);
        mAssButton.setButtonClickListener(v -> newFourG());
        // A pull starts the presenter's reFresh. The pull indicator stays open until
        // reFreshSuccess or reFreshError calls reFreshComplete.
        mDevicePtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });
    }

    private void newFourG() {
        startActivity(NewFourChargeRecordActivity.class);
    }

    @Override
    protected View setSuccessView() {
        return mDevicePtr;
    }

    @Override
    public void loadMoreSuccess(FourGRechange fourGRechange) {
        // Appends the new page to the adapter, then passes the same list to updateFoodView to set
        // the footer.
        mAdapter.loadMore(fourGRechange.list);
        mDeviceListView.updateFoodView(fourGRechange.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        toast(e.getMessage());
        // On failure the footer gets null instead of a page, and the rows already shown stay in
        // place.
        mDeviceListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(FourGRechange fourGRechange) {
        // Closes the pull indicator first, then replaces the adapter's contents rather than
        // appending to them.
        reFreshComplete();
        mAdapter.setDataAndRefresh(fourGRechange.list);
        mDeviceListView.updateFoodView(fourGRechange.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        // The previous rows are kept. Only the indicator is closed.
        toast(e.getMessage());
        reFreshComplete();
    }

    @Override
    public void queryFourGListSuccess(FourGRechange fourGRechange) {
        // Replaces the data like a refresh does, but leaves the pull indicator alone, because this
        // path starts from initData or the bus event, not from a pull.
        mAdapter.setDataAndRefresh(fourGRechange.list);
        mDeviceListView.updateFoodView(fourGRechange.list);
    }

    @Override
    public void queryFourGListError(ApiHttpException e) {

    }

    @Override
    public void retry(int position) {
        getPresenter().loadMore();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }

    public void reFreshComplete() {
        mDevicePtr.refreshComplete();
    }
}
