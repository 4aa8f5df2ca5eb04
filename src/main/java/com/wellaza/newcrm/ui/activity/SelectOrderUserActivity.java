package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.SelectOrderUserAdapter;
import com.wellaza.newcrm.ui.contract.SelectOrderUserContract;
import com.wellaza.newcrm.ui.presenter.SelectOrderUserPresenter;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.List;

/**
 * 选择工单指派人员：extra "order" 为 "1" 时列出当前用户可指派的运维，为 "0" 时列出全部运维（带工作量）；
 * 选中后以结果码 800 返回 user_name 和 user_id。
 */
public class SelectOrderUserActivity extends BaseActivity<SelectOrderUserContract.ISelectOrderUserPresenter> implements SelectOrderUserContract.ISelectOrderUserView, AdapterView.OnItemClickListener {

    TitleBarView mTitle;
    ListView mListView;

    private SelectOrderUserAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_user;
    }

    @Override
    protected SelectOrderUserContract.ISelectOrderUserPresenter setPresenter() {
        return new SelectOrderUserPresenter(this);
    }

    @Override
    protected View setSuccessView() {
        return mListView;
    }

    @Override
    protected void initView() {
        mTitle = (TitleBarView) findViewById(R.id.ass_button);
        mListView = (ListView) findViewById(R.id.select_user_listview);
        mTitle.setTitle("选择指派人员");
    }

    @Override
    protected void initData(SelectOrderUserContract.ISelectOrderUserPresenter presenter) {
        // The presenter and the adapter both read the list mode from DDApplication.ORDER.
        DDApplication.ORDER = getIntent().getStringExtra("order") == null ? "" : getIntent().getStringExtra("order");
        mAdapter = new SelectOrderUserAdapter(null);
        mListView.setAdapter(mAdapter);
        presenter.getListNum();
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TaskUser user = (TaskUser) parent.getAdapter().getItem(position);
        if (user != null) {
            Intent intent = new Intent();
            intent.putExtra("user_name", user.name);
            intent.putExtra("user_id", user.userid);
            setResult(800, intent);
            finish();
        }
    }

    @Override
    public void getListNumSuccess(List<TaskUser> list) {
        mAdapter.setDataAndRefresh(list);
    }

    @Override
    public void getListNumError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void getListSuccess(List<TaskUser> list) {
        mAdapter.setDataAndRefresh(list);
    }

    @Override
    public void getListError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void loadMoreSuccess(List<TaskUser> list) {
        mAdapter.loadMore(list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void reFreshSuccess(List<TaskUser> list) {
        mAdapter.setDataAndRefresh(list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        toast(e.getMessage());
    }
}
