/*
 * Shows online and offline shop tabs whose titles carry counts fetched by the presenter. initData
 * sets up the pager and tabs, then asks for both counts. Each success callback stores its own
 * count and rebuilds both titles from the latest pair. A "shop_on_off" bus message fetches both
 * counts again, and the title bar button opens the shop monitor search.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.ShopMonitorAdapter;
import com.wellaza.newcrm.ui.contract.ShopMonitorContract;
import com.wellaza.newcrm.ui.presenter.ShopMonitorPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopMonitorActivity extends BaseActivity<ShopMonitorContract.IShopMonitorPresenter> implements ShopMonitorContract.IShopMonitorView {


    @InjectView(R.id.shop_monitor_tabs)
    PagerSlidingTabStrip mShopMonitorTabs;
    @InjectView(R.id.shop_monitor_viewPager)
    MainViewPager mShopMonitorViewPager;
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    private ShopMonitorAdapter shopMonitorAdapter;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_monitor;
    }

    @Override
    protected void init() {
        super.init();
        EventHelper.register(this);

    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventReFresh(String message) {
        // Both counts are fetched again, and each one updates the titles on its own as it arrives.
        if (message.equals("shop_on_off")) {
            getPresenter().findIsOnShop();
            getPresenter().findIsClosedShop();
        }
    }

    @Override
    protected ShopMonitorContract.IShopMonitorPresenter setPresenter() {
        return new ShopMonitorPresenter(this);
    }

    @Override
    protected void initData(ShopMonitorContract.IShopMonitorPresenter presenter) {
        mShopMonitorViewPager.setEnableScroll(true);
        shopMonitorAdapter = new ShopMonitorAdapter(getSupportFragmentManager());
        mShopMonitorViewPager.setAdapter(shopMonitorAdapter);
        mShopMonitorTabs.setViewPager(mShopMonitorViewPager);
        // Keeps up to three pages on each side of the current one alive in the pager.
        mShopMonitorViewPager.setOffscreenPageLimit(3);
        presenter.findIsOnShop();
        presenter.findIsClosedShop();
    }

    @Override
    protected void initListener() {
        mAssButton.setButtonClickListener(v -> {
            startActivity(new Intent(this, SearchShopMonitorActivity.class));
        });
    }

    /**
     * The counts start at zero, so a title shows (0) until its request succeeds. The error
     * callbacks do nothing, so a failed request keeps the last value.
     */
    private int onCount;

    @Override
    public void findIsOnShopSuccess(int count) {
        onCount = count;
        showTittles();
    }

    private int offCount;

    private void showTittles() {
        // The titles always use both stored counts, so onCount 3 and offCount 0 give "在线(3)" and
        // "离线(0)". Both the adapter and the tab strip are notified so the tab labels redraw.
        shopMonitorAdapter.setTitles(new String[]{"在线" + "(" + onCount + ")", "离线" + "(" + offCount + ")"});
        shopMonitorAdapter.notifyDataSetChanged();
        mShopMonitorTabs.notifyDataSetChanged();
    }

    @Override
    public void findIsOnShopError(ApiHttpException e) {

    }

    @Override
    public void findIsClosedShopSuccess(int count) {
        offCount = count;
        showTittles();
    }

    @Override
    public void findIsClosedShopError(ApiHttpException e) {

    }
}
