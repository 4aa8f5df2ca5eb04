/*
 * Hosts a pager filled by MyTaskAdapter with a tab strip linked to it. Everything is set up in
 * initData, with no listeners and no presenter calls, and an analytics event is logged on each
 * resume.
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.ui.adapter.MyTaskAdapter;
import com.wellaza.newcrm.ui.contract.MyTaskContract;
import com.wellaza.newcrm.ui.presenter.MyTaskPresenter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

public class MyTaskActivity extends BaseActivity<MyTaskContract.IMyTaskPresenter>
        implements MyTaskContract.IMyTaskView {
    @InjectView(R.id.my_task_tabs)
    PagerSlidingTabStrip mMyTaskTabs;
    @InjectView(R.id.my_task_viewPager)
    MainViewPager mMyTaskViewPager;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    protected MyTaskContract.IMyTaskPresenter setPresenter() {
        return new MyTaskPresenter(this);
    }

    @Override
    protected void initData(MyTaskContract.IMyTaskPresenter presenter) {
        mMyTaskViewPager.setEnableScroll(true);
        mMyTaskViewPager.setAdapter(new MyTaskAdapter(getSupportFragmentManager()));
        // The strip is bound only after the pager has its adapter.
        mMyTaskTabs.setViewPager(mMyTaskViewPager);
        // With a limit of 2, up to two pages on each side of the current one stay alive, so
        // switching tabs need not rebuild them.
        mMyTaskViewPager.setOffscreenPageLimit(2);

    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "0022");
    }
}
