/*
 * Screen for managing batch activities, made of a swipeable tabbed pager whose pages come from
 * BatchActivityManagerAdapter and a title-bar button that opens NewBatchActivityActivity. It fills
 * in BaseActivity's hooks. setLayoutId supplies the layout and setPresenter supplies no presenter.
 * initView turns on swiping, initData connects the adapter, pager and tab strip, and initListener
 * wires the button.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.ui.adapter.BatchActivityManagerAdapter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

/**
 * 描述: 批量活动管理
 */

public class BatchActivityManagerActivity extends BaseActivity {

    @InjectView(R.id.batch_activity_manager_tabs)
    PagerSlidingTabStrip mBatchActivityManagerTabs;
    @InjectView(R.id.batch_activity_manager_viewPager)
    MainViewPager mBatchActivityManagerViewPager;
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;

    /**
     * 设置layout id
     *
     * @return layout ID
     */
    @Override
    protected int setLayoutId() {

        return R.layout.activity_batch_activity_manager;
    }

    /**
     * 设置数据处理器
     *
     * @return 处理器
     */
    @Override
    protected IPresenter setPresenter() {
        // No presenter backs this screen, and initData below never touches its presenter argument.
        return null;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        super.initView();
        mBatchActivityManagerViewPager.setEnableScroll(true);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(IPresenter presenter) {
        mBatchActivityManagerViewPager.setAdapter(new BatchActivityManagerAdapter(getSupportFragmentManager()));
        // Linked after setAdapter so the pager already has its pages when the tab strip is
        // attached to it.
        mBatchActivityManagerTabs.setViewPager(mBatchActivityManagerViewPager);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild their fragments.
        mBatchActivityManagerViewPager.setOffscreenPageLimit(3);
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {
        mAssButton.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewBatchActivityActivity.class);
            }
        });
    }


}
