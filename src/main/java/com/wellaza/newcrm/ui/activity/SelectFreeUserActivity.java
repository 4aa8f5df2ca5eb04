/*
 * Loads the free-user list through FreeUserPresenter into a FreeUserAdapter and returns the tapped
 * person. initView sets the title and finds the list, and initData binds an empty adapter and
 * calls getFreeUser. The reply lands in getFreeUserSuccess or getFreeUserError. FreeUserContract
 * also carries the team-member callbacks that SelectTeamLeaderActivity uses, so this screen
 * implements them as no-ops.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.FreeUser;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.FreeUserAdapter;
import com.wellaza.newcrm.ui.contract.FreeUserContract;
import com.wellaza.newcrm.ui.presenter.FreeUserPresenter;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.List;

/**
 * 选择人员：列出还没有账号的人员，点选后以结果码 900 带回 "name" 和 "userid"（人员 id）
 */
public class SelectFreeUserActivity extends BaseActivity<FreeUserContract.IFreeUserPresenter>
        implements FreeUserContract.IFreeUserView, AdapterView.OnItemClickListener {

    private ListView mList;
    private FreeUserAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.org_select_list;
    }

    @Override
    protected FreeUserContract.IFreeUserPresenter setPresenter() {
        return new FreeUserPresenter(this);
    }

    @Override
    protected View setSuccessView() {
        return mList;
    }

    @Override
    protected void initView() {
        ((TitleBarView) findViewById(R.id.org_title)).setTitle("选择人员");
        mList = (ListView) findViewById(R.id.org_list);
    }

    @Override
    protected void initData(FreeUserContract.IFreeUserPresenter presenter) {
        // Bound empty before the request so getFreeUserSuccess can refill it in place; this needs
        // mList from initView.
        mAdapter = new FreeUserAdapter(null);
        mList.setAdapter(mAdapter);
        presenter.getFreeUser();
    }

    @Override
    protected void initListener() {
        mList.setOnItemClickListener(this);
    }

    @Override
    public void getFreeUserSuccess(List<FreeUser> freeUsers) {
        mAdapter.setDataAndRefresh(freeUsers);
    }

    @Override
    public void getFreeUserError(ApiHttpException e) {
        toast(e.getMessage());
    }

    /**
     * Left empty because this screen only calls getFreeUser, so no team-member reply is requested
     * here.
     */
    @Override
    public void getTeamerSuccess(List<Joinperson> freeUsers) {
    }

    @Override
    public void getTeamerError(ApiHttpException e) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FreeUser user = (FreeUser) parent.getAdapter().getItem(position);
        if (user != null) {
            Intent data = new Intent();
            // The person's id field is returned under the key "userid". SelectTeamLeaderActivity
            // and SelectShopReceiverActivity use the same key for their own ids, with the same
            // result code 900.
            data.putExtra("name", user.realName);
            data.putExtra("userid", user.id);
            setResult(900, data);
            finish();
        }
    }
}
