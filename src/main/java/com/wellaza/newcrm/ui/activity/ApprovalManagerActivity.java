/*
 * Hosts the approval management screen: a swipeable pager of fragments with a tab strip attached
 * to it. initView turns on swiping, and initData hides the title bar button, sets the fragment
 * adapter and sets how many pages stay loaded based on the user's position and role type. It then
 * attaches the tabs to the pager. No click listeners are set.
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.ui.adapter.ApproalManagerAdapter;
import com.wellaza.newcrm.ui.contract.ApproalManagerContract;
import com.wellaza.newcrm.ui.presenter.ApproalManagerPresenter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

/**
 * 审批管理
 */
public class ApprovalManagerActivity extends BaseActivity<ApproalManagerContract.IApproalManagerPresenter> implements ApproalManagerContract.IApproalManagerView {

    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.approal_manager_tabs)
    PagerSlidingTabStrip mApproalRejectTabs;
    @InjectView(R.id.approal_manager_viewPager)
    MainViewPager mApproalRejectViewPager;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_approal_manager;
    }

    @Override
    protected ApproalManagerContract.IApproalManagerPresenter setPresenter() {
        return new ApproalManagerPresenter(null);
    }
    @Override
    protected void initView() {
        super.initView();
        // Calls the base initView first, then allows page swiping on the custom pager.
        mApproalRejectViewPager.setEnableScroll(true);
    }

    @Override
    protected void initData(ApproalManagerContract.IApproalManagerPresenter presenter) {
        mAssButton.setButtonVis(false);
        //声明适配器
        mApproalRejectViewPager.setAdapter(new ApproalManagerAdapter(getSupportFragmentManager()));
        //按职位和角色设置预加载页数
        if (User.getPosition() == 1 && User.getRoletype()==1) {
            mApproalRejectViewPager.setOffscreenPageLimit(5);//设置预加载
        } else if (User.getPosition() == 1 && User.getRoletype()==0) {
            mApproalRejectViewPager.setOffscreenPageLimit(4);//设置预加载
        }  else  if (User.getPosition() == 0 && User.getRoletype()==1) {
            // Any other pair, such as position 0 with role type 0, matches no branch and keeps the
            // pager's default offscreen limit; for example, position 1 with role 1 keeps five
            // pages on each side alive.
            mApproalRejectViewPager.setOffscreenPageLimit(3);//设置预加载
        }
        // Comes after setAdapter, so the strip is attached to a pager that already has its pages.
        mApproalRejectTabs.setViewPager(mApproalRejectViewPager);
    }
    @Override
    protected void initListener() {

    }
}
