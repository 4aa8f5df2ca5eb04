/*
 * Shows the store-management menu as a grid of text entries, opening activities or showing toasts
 * on tap. initData reads the stored user and, based on its dept value, shows either mNumOne with
 * mPerformanceManagement or mview1 in their place. initListener routes the five entries' clicks to
 * processClick, which acts only when ClickUtil.hasExecute() returns true. onResume logs an
 * analytics event to MobclickAgent each time the screen resumes.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.ui.activity.PerformanceManagerActivity1;
import com.wellaza.newcrm.ui.activity.ShopInfoQueryActivity;
import com.wellaza.newcrm.ui.activity.ShopMonitorActivity;
import com.wellaza.newcrm.ui.contract.ManageContract;
import com.wellaza.newcrm.ui.presenter.ManagePresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 门店管理
 */

public class ManageFragment extends BaseFragment<ManageContract.IManagePresenter> implements ManageContract.IManageView {
    @InjectView(R.id.shop_monitor)
    TextView mShopMonitor;
    @InjectView(R.id.shop_balance)
    TextView mShopBalance;
    @InjectView(R.id.operation_analysis)
    TextView mOperationAnalysis;
    @InjectView(R.id.performance_management)
    TextView mPerformanceManagement;
    @InjectView(R.id.shop_info_query)
    TextView mShopInfoQuery;
    @InjectView(R.id.num_one)
    LinearLayout mNumOne;
    @InjectView(R.id.view1)
    View mview1;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_manage;
    }

    @Override
    protected ManageContract.IManagePresenter setPresenter() {
        return new ManagePresenter(this);
    }

    @Override
    public void initData(ManageContract.IManagePresenter presenter) {
        User user = User.getUserInfo();
        // dept 2 hides the top row and the performance entry and shows mview1; every other dept
        // shows them and hides mview1.
        if (user.dept == 2) {
            mNumOne.setVisibility(View.GONE);
            mview1.setVisibility(View.VISIBLE);
            mPerformanceManagement.setVisibility(View.GONE);
        } else {
            mNumOne.setVisibility(View.VISIBLE);
            mview1.setVisibility(View.GONE);
            mPerformanceManagement.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the event each time the fragment resumes, not only on first display.
        MobclickAgent.onEvent(mActivity, "0039");
    }

    @Override
    protected void initListener() {
        mShopMonitor.setOnClickListener(this);
        mShopBalance.setOnClickListener(this);
        mOperationAnalysis.setOnClickListener(this);
        mPerformanceManagement.setOnClickListener(this);
        mShopInfoQuery.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        // When ClickUtil.hasExecute() returns false the tap is dropped entirely, including the
        // base-class handling.
        if (ClickUtil.hasExecute()) {
            super.processClick(view);
            switch (view.getId()) {
                case R.id.shop_monitor:
                    startActivity(ShopMonitorActivity.class);
                    break;
                case R.id.shop_balance:
                    // Shop balance and performance management only show a toast and open nothing.
                    ToastUtil.toastS("本版本暂无此功能！");
                    break;
                case R.id.operation_analysis:
                    // The user is reloaded on each tap, and only dept 0 may open
                    // PerformanceManagerActivity1; any other dept gets a permission toast.
                    DDApplication.getInstance().getUser_2();
                    User user = User.getUserInfo();
                    if (user.dept == 0) {
                        startActivity(PerformanceManagerActivity1.class);
                    }else {
                        ToastUtil.toastS("您不具该权限！");
                    }
                    break;
                case R.id.shop_info_query:
                    startActivity(ShopInfoQueryActivity.class);
                    break;
                case R.id.performance_management:
                    ToastUtil.toastS("本版本暂无此功能！");
                    break;
            }
        }
    }

}
