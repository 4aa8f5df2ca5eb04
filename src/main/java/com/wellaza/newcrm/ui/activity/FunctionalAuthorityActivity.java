/*
 * Shows up to three management entries and opens the matching activity when one is tapped. It has
 * no presenter. initData reads the stored user to decide which entries are visible, initListener
 * hands all three clicks to this activity, and processClick switches on the tapped view id.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.User;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能选择页面
 */
public class FunctionalAuthorityActivity extends BaseActivity {
    @InjectView(R.id.account_manager)
    TextView mAccountManager;
    @InjectView(R.id.team_manager)
    TextView mTeamManager;
    @InjectView(R.id.manager_area)
    TextView mManagerArea;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_function_authority;
    }

    @Override
    protected IPresenter setPresenter() {
        return null;
    }

    @Override
    protected void initData(IPresenter presenter) {
        User userInfo = User.getUserInfo();
        // The area entry is shown in both branches. Account and team stay visible when roletype is
        // 1, position is 1, or isarealeader is not 1, so a user with isarealeader 1 and neither
        // other flag sees only the area entry.
        if (userInfo.roletype == 1 || userInfo.position == 1 || userInfo.isarealeader != 1) {
            mAccountManager.setVisibility(View.VISIBLE);
            mTeamManager.setVisibility(View.VISIBLE);
            mManagerArea.setVisibility(View.VISIBLE);
        } else {
            mAccountManager.setVisibility(View.GONE);
            mTeamManager.setVisibility(View.GONE);
            mManagerArea.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "0047");
    }

    @Override
    protected void initListener() {
        mAccountManager.setOnClickListener(this);
        mTeamManager.setOnClickListener(this);
        mManagerArea.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.account_manager://账号管理
                startActivity(AccountManagerActivity.class);
                break;
            case R.id.manager_area://功能区控制
                startActivity(FunctionalAreaActivity.class);
                break;
            case R.id.team_manager://团队管理
                startActivity(TeamManagerActivity.class);
                break;
        }
    }
}
