/*
 * Shows the activity-management pages as tabs: a pager filled by ActivityManagerAdapter, with a
 * tab strip attached to it. The title-bar button depends on the logged-in user's dept. For dept 0
 * it is labelled "新建" and opens NewActivityActivity. For dept 1 it is blanked and hidden. For any
 * other dept it keeps whatever the layout gave it, while the click listener is still set.
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.ui.adapter.ActivityManagerAdapter;
import com.wellaza.newcrm.ui.contract.ActivityManagerContract;
import com.wellaza.newcrm.ui.presenter.ActivityManagerPresenter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

/**
 * Description: 活动管理
 */

public class ActiviyManagerActivity extends BaseActivity<ActivityManagerContract.IActivityManagerPresenter> implements ActivityManagerContract.IActivityManagerView {

    @InjectView(R.id.activity_manager_tabs)
    PagerSlidingTabStrip mActivityManagerTabs;
    @InjectView(R.id.activity_manager_viewPager)
    MainViewPager mActivityManagerViewPager;
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_activity_manager;
    }

    @Override
    protected ActivityManagerContract.IActivityManagerPresenter setPresenter() {
        return new ActivityManagerPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Called after the base setup so the pager exists before it is configured.
        mActivityManagerViewPager.setEnableScroll(true);
    }

    @Override
    protected void initData(ActivityManagerContract.IActivityManagerPresenter presenter) {
        DDApplication.getInstance().getUser_2();
        // The dept check reads the stored user, so the user info must already be available when
        // this screen opens.
        User user = User.getUserInfo();
        // Only dept 0 and dept 1 change the button, and other values leave it as it is.
        if (user.dept == 0) {
            mAssButton.setButtonTitle("新建");
        } else if (user.dept == 1) {
            mAssButton.setButtonTitle("");
            mAssButton.setButtonVis(false);
        }
        // The adapter is set before the strip is attached, so the pager already has its pages when
        // the strip binds to it.
        mActivityManagerViewPager.setAdapter(new ActivityManagerAdapter(getSupportFragmentManager()));
        mActivityManagerTabs.setViewPager(mActivityManagerViewPager);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not recreate them.
        mActivityManagerViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initListener() {
        // The listener is set for every dept. For dept 1 the button is hidden, so it can't be
        // pressed there.
        mAssButton.setButtonClickListener(v -> {
            startActivity(NewActivityActivity.class);
        });
    }

}
