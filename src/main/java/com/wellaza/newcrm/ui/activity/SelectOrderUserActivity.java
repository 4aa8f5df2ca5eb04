package com.wellaza.newcrm.ui.activity;

import android.content.Intent;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.SelectOrderUserAdapter;
import com.wellaza.newcrm.ui.contract.SelectOrderUserContract;
import com.wellaza.newcrm.ui.presenter.SelectOrderUserPresenter;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.List;

/**
 * 选择派工人员: the extra "order" ("1" the user's operators, "0" all operators with their workload)
 * picks the list; a picked row returns result 800 with user_name and user_id.
 */
public class SelectOrderUserActivity extends BaseActivity<SelectOrderUserContract.ISelectOrderUserPresenter> implements SelectOrderUserContract.ISelectOrderUserView {

    @InjectView(R.id.ass_button)
    TitleBarView mTitle;
    @InjectView(R.id.ass_listView)
    LoadMoreListView mListView;

    private SelectOrderUserAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_order_user;
    }

    @Override
    protected SelectOrderUserContract.ISelectOrderUserPresenter setPresenter() {
        return new SelectOrderUserPresenter(this);
    }

    @Override
    protected void initData(SelectOrderUserContract.ISelectOrderUserPresenter presenter) {
        DDApplication.ORDER = getIntent().getStringExtra("order");
        mAdapter = new SelectOrderUserAdapter(null);
        mListView.setAdapter(mAdapter);
        presenter.getListNum();
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            TaskUser user = mAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("user_name", user.name);
            intent.putExtra("user_id", user.userid);
            setResult(800, intent);
            finish();
        });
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

    @Override
    public void getListNumSuccess(List<TaskUser> list) {
        mAdapter.setDataAndRefresh(list);
    }

    @Override
    public void getListNumError(ApiHttpException e) {
        showView(1);
        toast(e.getMessage());
    }
}
