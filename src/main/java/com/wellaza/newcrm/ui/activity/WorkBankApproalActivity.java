/*
 * Shows bank approval pages as swipeable tabs without a presenter. initData hides the title bar
 * button, fills the pager from BankApproalAdapter and binds the tab strip to that pager.
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.ui.adapter.BankApproalAdapter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

public class WorkBankApproalActivity extends BaseActivity {

    @InjectView( R.id.ass_button )
    TitleBarView mAssButton;
    @InjectView( R.id.approal_reject_tabs )
    PagerSlidingTabStrip mApproalManagerTabs;
    @InjectView( R.id.approal_reject_viewPager )
    MainViewPager mApproalManagerViewPager;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_bank_approal;
    }

    @Override
    protected IPresenter setPresenter() {
        // Returning null means initData receives a null presenter, which this screen does not use.
        return null;
    }

    @Override
    protected void initData( IPresenter presenter ) {
        mAssButton.setButtonVis( false );
        mApproalManagerViewPager.setEnableScroll( true );
        // The adapter is set before setViewPager, so the strip is bound to a pager that already
        // has its pages.
        mApproalManagerViewPager.setAdapter( new BankApproalAdapter( getSupportFragmentManager() ) );
        mApproalManagerTabs.setViewPager( mApproalManagerViewPager );
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on swipe.
        mApproalManagerViewPager.setOffscreenPageLimit( 2 );
    }

    @Override
    protected void initListener() {

    }
}
