/*
 * Drives a pull-to-refresh list of TaskUser rows from SelectOrderUserPresenter. initData publishes
 * the launch mode, binds an empty adapter and calls getListNum. Data then arrives through the
 * getListNum, getList, reFresh and loadMore callbacks. Pulling down calls the presenter's reFresh,
 * and a tap returns the chosen user.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.SelectOrderUserAdapter;
import com.wellaza.newcrm.ui.contract.SelectOrderUserContract;
import com.wellaza.newcrm.ui.presenter.SelectOrderUserPresenter;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 选择工单指派人员界面。启动时的 "order" 决定名单："1" 为当前用户可指派的运维人员，"0" 为全部运维人员（带当前工作量）。
 * 选中后以结果码 800 返回 user_name 和 user_id。
 */
public class SelectOrderUserActivity extends BaseActivity<SelectOrderUserContract.ISelectOrderUserPresenter> implements SelectOrderUserContract.ISelectOrderUserView, AdapterView.OnItemClickListener {

	/**
	 * Public, so other classes can compare a result code against this constant instead of the
	 * literal 800.
	 */
	public static final int RESULT_USER = 800;

	/**
	 * Package-private, not private, so SelectOrderUserActivity$$ViewInjector in the same package
	 * can assign it; mListView and mPtr stay null until inject runs.
	 */
	@InjectView(R.id.online_select_order_user_list)
	ListView mListView;
	@InjectView(R.id.online_select_order_user_ptr)
	PullRefreshFrameLayout mPtr;

	private SelectOrderUserAdapter mAdapter;

	@Override
	protected int setLayoutId() {
		return R.layout.online_activity_select_order_user;
	}

	@Override
	protected View setSuccessView() {
		return mPtr;
	}

	@Override
	protected SelectOrderUserContract.ISelectOrderUserPresenter setPresenter() {
		return new SelectOrderUserPresenter(this);
	}

	@Override
	protected void initData(SelectOrderUserContract.ISelectOrderUserPresenter presenter) {
		// The presenter and the adapter read the mode from DDApplication.ORDER.
		String order = getIntent().getStringExtra("order");
		// ORDER is a static field, so the value outlives this activity until the next launch
		// overwrites it; a missing extra is stored as an empty string rather than null.
		DDApplication.ORDER = order == null ? "" : order;
		mAdapter = new SelectOrderUserAdapter(null);
		mListView.setAdapter(mAdapter);
		presenter.getListNum();
	}

	@Override
	protected void initListener() {
		mListView.setOnItemClickListener(this);
		// Each reFresh reply, success or error, calls mPtr.refreshComplete below so the pull
		// indicator is dismissed.
		mPtr.setPtrHandler(new SimpPtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				getPresenter().reFresh();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TaskUser user = (TaskUser) parent.getAdapter().getItem(position);
		if (user != null) {
			Intent intent = new Intent();
			intent.putExtra("user_name", user.name);
			intent.putExtra("user_id", user.userid);
			setResult(RESULT_USER, intent);
			finish();
		}
	}

	@Override
	public void getListNumSuccess(List<TaskUser> list) {
		mAdapter.setDataAndRefresh(list);
	}

	@Override
	public void getListNumError(ApiHttpException e) {
		// Unlike the other error callbacks here, this one calls showView(1) before the toast.
		showView(1);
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
	public void reFreshSuccess(List<TaskUser> list) {
		mPtr.refreshComplete();
		mAdapter.setDataAndRefresh(list);
	}

	@Override
	public void reFreshError(ApiHttpException e) {
		mPtr.refreshComplete();
		toast(e.getMessage());
	}

	@Override
	public void loadMoreSuccess(List<TaskUser> list) {
		// Appends to the current rows, whereas getListNum, getList and reFresh replies replace
		// them through setDataAndRefresh.
		mAdapter.loadMore(list);
	}

	@Override
	public void loadMoreError(ApiHttpException e) {
		toast(e.getMessage());
	}
}
