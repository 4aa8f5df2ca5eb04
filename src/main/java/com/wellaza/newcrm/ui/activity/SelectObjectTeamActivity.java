/*
 * Asks SelectObjectTeamPresenter for teams, passing the launch extra "goupId", and shows them in a
 * SelectTeamAdapter built from each reply. The list has no adapter until getTeamInfoSuccess runs,
 * so it shows no rows before the first reply. An error only toasts and leaves it that way. A tap
 * returns the team's name and id to the caller.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.TeamInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.SelectTeamAdapter;
import com.wellaza.newcrm.ui.contract.SelectObjectTeamContract;
import com.wellaza.newcrm.ui.presenter.SelectObjectTeamPresenter;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.List;

/**
 * 选择调动组：列出 "goupId" 那组以外的组，点选后以结果码 400 带回 "grouname" 和 "grouid"
 */
public class SelectObjectTeamActivity extends BaseActivity<SelectObjectTeamContract.ISelectObjectTeamPresenter>
        implements SelectObjectTeamContract.ISelectObjectTeamView, AdapterView.OnItemClickListener {

    private ListView mList;

    @Override
    protected int setLayoutId() {
        return R.layout.org_select_list;
    }

    @Override
    protected SelectObjectTeamContract.ISelectObjectTeamPresenter setPresenter() {
        return new SelectObjectTeamPresenter(this);
    }

    @Override
    protected View setSuccessView() {
        return mList;
    }

    @Override
    protected void initView() {
        ((TitleBarView) findViewById(R.id.org_title)).setTitle("选择组");
        mList = (ListView) findViewById(R.id.org_list);
    }

    @Override
    protected void initData(SelectObjectTeamContract.ISelectObjectTeamPresenter presenter) {
        // The key is spelled "goupId" and the caller must use that exact spelling; a missing extra
        // reaches the presenter as null.
        presenter.getTeamInfo(getIntent().getStringExtra("goupId"));
    }

    @Override
    protected void initListener() {
        mList.setOnItemClickListener(this);
    }

    @Override
    public void getTeamInfoSuccess(List<TeamInfo> teamInfos) {
        // Each success installs a new adapter instead of refreshing the old one, so the rows shown
        // are exactly the latest reply.
        mList.setAdapter(new SelectTeamAdapter(teamInfos));
    }

    @Override
    public void getTeamInfoError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TeamInfo item = (TeamInfo) parent.getAdapter().getItem(position);
        if (item != null) {
            Intent data = new Intent();
            data.putExtra("grouname", item.groupname);
            data.putExtra("grouid", item.groupid);
            setResult(400, data);
            finish();
        }
    }
}
