/*
 * Menu screen with eight entries, each opening one of two list screens. The first four open
 * DeptNoticeActivity and the last four open ProjectActivity, each with a params extra from 0 to 3
 * that selects the category. It has no presenter and loads no data; it only records an analytics
 * event on resume and routes clicks.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.base.IPresenter;
import com.umeng.analytics.MobclickAgent;

public class DevelopmentManagerActivity extends BaseActivity {

    @InjectView(R.id.project_schedule)
    TextView mProjectSchedule;
    @InjectView(R.id.version_release)
    TextView mVersionRelease;
    @InjectView(R.id.market_order)
    TextView mMarketOrder;
    @InjectView(R.id.public_notice)
    TextView mPublicNotice;
    @InjectView(R.id.bug)
    TextView mBug;
    @InjectView(R.id.current_network)
    TextView mCurrentNetwork;
    @InjectView(R.id.technology)
    TextView mTechnology;
    @InjectView(R.id.products)
    TextView mProducts;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_develop_manager;
    }

    @Override
    protected IPresenter setPresenter() {
        // Returning null means there is no presenter, and initData ignores its argument, so
        // nothing here calls getPresenter.
        return null;
    }

    @Override
    protected void initData(IPresenter presenter) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only the first launch, so coming back from a child screen
        // counts again.
        MobclickAgent.onEvent(this,"0024");
    }

    @Override
    protected void processClick(View view) {
        // Both Intents are built on each click and the switch starts one of them with a chosen
        // params value. For example, tapping the bug entry starts ProjectActivity with params 0.
        Intent intent = new Intent(this, DeptNoticeActivity.class);
        Intent project = new Intent(this, ProjectActivity.class);

        switch (view.getId()) {
            case R.id.project_schedule:
                intent.putExtra("params", 0);
                startActivity(intent);
                break;
            case R.id.version_release:
                intent.putExtra("params", 1);
                startActivity(intent);
                break;
            case R.id.market_order:
                intent.putExtra("params", 2);
                startActivity(intent);
                break;
            case R.id.public_notice:
                intent.putExtra("params", 3);
                startActivity(intent);
                break;
            case R.id.bug:
                project.putExtra("params", 0);
                startActivity(project);
                break;
            case R.id.current_network:
                project.putExtra("params", 1);
                startActivity(project);
                break;
            case R.id.technology:
                project.putExtra("params", 2);
                startActivity(project);
                break;
            case R.id.products:
                project.putExtra("params", 3);
                startActivity(project);
                break;
        }
    }

    @Override
    protected void initListener() {
        // Each entry registers this activity as its click listener, and processClick's switch
        // covers exactly these eight ids.
        mProjectSchedule.setOnClickListener(this);
        mVersionRelease.setOnClickListener(this);
        mMarketOrder.setOnClickListener(this);
        mPublicNotice.setOnClickListener(this);
        mBug.setOnClickListener(this);
        mCurrentNetwork.setOnClickListener(this);
        mTechnology.setOnClickListener(this);
        mProducts.setOnClickListener(this);
    }
}
