/*
 * Works like SelectFreeUserActivity on the same FreeUserContract and FreeUserPresenter, but calls
 * getTeamer and fills a TeamUserAdapter with Joinperson rows. initView sets the title and finds
 * the list, and initData binds an empty adapter before the request. The reply arrives in
 * getTeamerSuccess or getTeamerError. The free-user callbacks are no-ops because this screen never
 * calls getFreeUser.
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
import com.wellaza.newcrm.ui.adapter.TeamUserAdapter;
import com.wellaza.newcrm.ui.contract.FreeUserContract;
import com.wellaza.newcrm.ui.presenter.FreeUserPresenter;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.List;

/**
 * 选择组长：列出可任组长的人员，点选后以结果码 900 带回 "name" 和 "userid"
 */
public class SelectTeamLeaderActivity extends BaseActivity<FreeUserContract.IFreeUserPresenter>
        implements FreeUserContract.IFreeUserView, AdapterView.OnItemClickListener {

    private ListView mList;
    private TeamUserAdapter mAdapter;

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
        ((TitleBarView) findViewById(R.id.org_title)).setTitle("选择组长");
        mList = (ListView) findViewById(R.id.org_list);
    }

    @Override
    protected void initData(FreeUserContract.IFreeUserPresenter presenter) {
        // Needs mList from initView; the adapter starts empty so getTeamerSuccess can refill it in
        // place.
        mAdapter = new TeamUserAdapter(null);
        mList.setAdapter(mAdapter);
        presenter.getTeamer();
    }

    @Override
    protected void initListener() {
        mList.setOnItemClickListener(this);
    }

    /**
     * Empty because getFreeUser is never called from this screen.
     */
    @Override
    public void getFreeUserSuccess(List<FreeUser> freeUsers) {
    }

    @Override
    public void getFreeUserError(ApiHttpException e) {
    }

    @Override
    public void getTeamerSuccess(List<Joinperson> freeUsers) {
        mAdapter.setDataAndRefresh(freeUsers);
    }

    @Override
    public void getTeamerError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null row does nothing and leaves the picker open. Otherwise the Joinperson's name and
        // userid go back with code 900, the same keys and code as SelectFreeUserActivity, so the
        // two results have the same shape.
        Joinperson user = (Joinperson) parent.getAdapter().getItem(position);
        if (user != null) {
            Intent data = new Intent();
            data.putExtra("name", user.name);
            data.putExtra("userid", user.userid);
            setResult(900, data);
            finish();
        }
    }
}
