/*
 * Tabbed order-list screen. It has a MainViewPager filled by DrawOrderAdapter, a tab strip bound
 * to that pager, and a title-bar button that opens NewDrawOrderActivity. initView runs the
 * parent's setup first and then hides the button when the user's department value is 1. initData
 * sets the adapter before handing the pager to the strip, and keeps two offscreen pages.
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.ui.adapter.DrawOrderAdapter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

public class DrawOrderActivity extends BaseActivity {
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.draw_order_tabs)
    PagerSlidingTabStrip mDrawOrderTabs;
    @InjectView(R.id.draw_order_viewPager)
    MainViewPager mDrawOrderViewPager;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_draw_order;
    }

    @Override
    protected IPresenter setPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        if (User.getDept() == 1) {
            mAssButton.setButtonVis(false);
        }
    }

    @Override
    protected void initData(IPresenter presenter) {
        mDrawOrderViewPager.setEnableScroll(true);
        mDrawOrderViewPager.setAdapter(new DrawOrderAdapter(getSupportFragmentManager()));
        mDrawOrderTabs.setViewPager(mDrawOrderViewPager);
        mDrawOrderViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initListener() {
        mAssButton.setButtonClickListener(v -> startActivity(NewDrawOrderActivity.class));
    }
}
