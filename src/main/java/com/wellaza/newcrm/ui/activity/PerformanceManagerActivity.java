/*
 * Sets up a tabbed pager of performance pages, and how it does so depends on the user's position.
 * For position 1 it first asks the presenter for the user's cities and builds the pager in either
 * callback; for any other position it builds the pager at once. Every path attaches a new
 * PerformanceManagerAdapter, links the tab strip to the pager and sets an offscreen page limit of
 * 1.
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.City;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.PerformanceManagerAdapter;
import com.wellaza.newcrm.ui.contract.PerformancemanagerContract;
import com.wellaza.newcrm.ui.presenter.PerformManagerPresenter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.List;

public class PerformanceManagerActivity extends BaseActivity<PerformancemanagerContract.IPerformancemanagerPresenter> implements PerformancemanagerContract.IPerformancemanagerView {
    @InjectView(R.id.shop_signed_tabs)
    PagerSlidingTabStrip mShopSignedTabs;
    @InjectView(R.id.shop_signed_viewPager)
    MainViewPager mShopSignedViewPager;
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_signed;
    }

    @Override
    protected PerformManagerPresenter setPresenter() {
        return new PerformManagerPresenter(this);
    }

    @Override
    protected void initData(PerformancemanagerContract.IPerformancemanagerPresenter presenter) {
        // Position 1 turns tab expansion off and waits for the city query before building the
        // pager. Any other position turns expansion on and builds the pager now.
        if (User.getPosition() == 1) {
            mShopSignedTabs.setShouldExpand(false);
            presenter.queryCitisOnUserId();
        } else {
            mShopSignedTabs.setShouldExpand(true);
            mShopSignedViewPager.setAdapter(new PerformanceManagerAdapter(getSupportFragmentManager()));
            mShopSignedTabs.setViewPager(mShopSignedViewPager);
            mShopSignedViewPager.setOffscreenPageLimit(1);
        }
        mAssButton.setButtonVis(false);
        mAssButton.setTitle("经营分析");
    }

    @Override
    protected void initView() {
        super.initView();
        // Page scrolling is enabled here, after the base class has set up its views.
        mShopSignedViewPager.setEnableScroll(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void queryCitisOnUserIdSuccess(List<City> list) {
        // Builds the same pager as the non-position-1 branch of initData, and the adapter receives
        // only the fragment manager.
        PerformanceManagerAdapter adapter = new PerformanceManagerAdapter(getSupportFragmentManager());
        mShopSignedViewPager.setAdapter(adapter);
        mShopSignedTabs.setViewPager(mShopSignedViewPager);
        mShopSignedViewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void queryCitisOnUserIdError(ApiHttpException e) {
        toast(e.getMessage());
        // A failed city query still builds the pager after the toast, so position-1 users get the
        // tabs either way.
        PerformanceManagerAdapter adapter = new PerformanceManagerAdapter(getSupportFragmentManager());
        mShopSignedViewPager.setAdapter(adapter);
        mShopSignedTabs.setViewPager(mShopSignedViewPager);
        mShopSignedViewPager.setOffscreenPageLimit(1);
    }
}
