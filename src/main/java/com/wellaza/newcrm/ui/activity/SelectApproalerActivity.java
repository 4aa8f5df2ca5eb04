/*
 * Loads the approvers available to the signed-in user into a list and returns the tapped one to
 * the caller. initData asks the presenter for the list, and getTaskCustomListSuccess fills the
 * adapter. onItemClick packs the choice into the result intent and closes the screen.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.SelectApproalerAdapter;
import com.wellaza.newcrm.ui.contract.SelectApproalerContract;
import com.wellaza.newcrm.ui.presenter.SelectApproalerPresenter;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.List;

/**
 * 选择审批人：点选一人后以结果码 900 返回其 name 与 userid
 */
public class SelectApproalerActivity extends BaseActivity<SelectApproalerContract.ISelectApproalerPresenter>
        implements SelectApproalerContract.ISelectApproalerView, AdapterView.OnItemClickListener {

    @InjectView(R.id.ass_button)
    TitleBarView mTitle;
    @InjectView(R.id.select_approaler_listview)
    ListView mListView;

    private SelectApproalerAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_approaler;
    }

    @Override
    protected SelectApproalerContract.ISelectApproalerPresenter setPresenter() {
        return new SelectApproalerPresenter(this);
    }

    @Override
    protected void initData(SelectApproalerContract.ISelectApproalerPresenter presenter) {
        // Starts empty; rows arrive through getTaskCustomListSuccess.
        mAdapter = new SelectApproalerAdapter(null);
        mListView.setAdapter(mAdapter);
        // The list depends on the current user's id, read once when the screen opens.
        presenter.queryApproalerList(User.getUserId());
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row comes from the adapter attached to the list, which must therefore hold TaskUser
        // items.
        TaskUser user = (TaskUser) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.putExtra("name", user.name);
        intent.putExtra("userid", user.userid);
        // Callers have to test for 900 rather than RESULT_OK (-1), since this code is returned
        // instead.
        setResult(900, intent);
        finish();
    }

    @Override
    public void getTaskCustomListSuccess(List<TaskUser> list) {
        // Replaces the rows with the server's list.
        mAdapter.setDataAndRefresh(list);
    }

    @Override
    public void getTaskCustomListError(ApiHttpException e) {
        // On failure the list stays as it was and only the message is shown.
        toast(e.getMessage());
    }
}
