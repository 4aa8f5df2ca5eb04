/*
 * Shows a swipeable set of pages, supplied by ApproalRejectAdapter from the support fragment
 * manager, under a tab strip linked to them. initView turns on swiping and initData hides the
 * title bar button and wires the adapter and tabs. The presenter is created in setPresenter but
 * initData makes no calls on it, and initListener registers nothing.
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.ui.adapter.ApproalRejectAdapter;
import com.wellaza.newcrm.ui.contract.ApproalRejectContract;
import com.wellaza.newcrm.ui.presenter.ApproalRejectPresenter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

public class ApproalRejectActivity extends BaseActivity<ApproalRejectContract.IApproalRejectPresenter> implements ApproalRejectContract.IApproalRejectView {

    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.approal_reject_tabs)
    PagerSlidingTabStrip mApproalManagerTabs;
    @InjectView(R.id.approal_reject_viewPager)
    MainViewPager mApproalManagerViewPager;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_approal_reject;
    }

    @Override
    protected ApproalRejectContract.IApproalRejectPresenter setPresenter() {
        return new ApproalRejectPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after the base setup and allows swiping between pages.
        mApproalManagerViewPager.setEnableScroll(true);
    }

    @Override
    protected void initData(ApproalRejectContract.IApproalRejectPresenter presenter) {
        mAssButton.setButtonVis(false);
        // Pages are fragments supplied by ApproalRejectAdapter through the support fragment
        // manager.
        mApproalManagerViewPager.setAdapter(new ApproalRejectAdapter(getSupportFragmentManager()));
        // The tabs are linked once the page view already has its adapter, so there are pages to
        // build tabs from.
        mApproalManagerTabs.setViewPager(mApproalManagerViewPager);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        mApproalManagerViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initListener() {
    }
}
