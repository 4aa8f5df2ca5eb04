/*
 * Lets the user pick a group of staff for a task and hands the choice back to the caller with
 * result code 500 and the extras task_type and task_num. The list shows eight fixed TaskTeam
 * entries. Picking the last one, the custom list, returns at once with type 0. Picking any other
 * entry asks the presenter for that group's counts, which getListNumSuccess then returns.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.TaskTeam;
import com.wellaza.newcrm.entity.TaskUserTeam;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.SelectuserAdapter;
import com.wellaza.newcrm.ui.contract.SelectUserContract;
import com.wellaza.newcrm.ui.presenter.SelectUserPresenter;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.Arrays;
import java.util.List;

/**
 * 选择执行任务人员名单
 */
public class SelectUserActivity extends BaseActivity<SelectUserContract.ISelectUserPresenter>
		implements SelectUserContract.ISelectUserView, AdapterView.OnItemClickListener {

	@InjectView(R.id.ass_button)
	TitleBarView mCsTitle;
	@InjectView(R.id.select_user_listview)
	ListView mSelectListview;

	private SelectuserAdapter mAdapter;
	/**
	 * Order matters here, because onItemClick treats the last slot as the custom list, so that
	 * entry must stay last; each second argument is the num sent to the presenter or returned to
	 * the caller.
	 */
	private TaskTeam[] taskTeams = new TaskTeam[]{new TaskTeam("本组所有成员", 7), new TaskTeam("所有人员", 1), new TaskTeam("所有组长", 2), new TaskTeam("所有组员(不含组长)", 3),
			new TaskTeam("所有BD(不含兼职)", 4), new TaskTeam("所有运维", 5), new TaskTeam("所有兼职", 6), new TaskTeam("自定义用户列表", 0)};

	private List<TaskTeam> taskTeamList = Arrays.asList(taskTeams);

	@Override
	protected int setLayoutId() {
		return R.layout.activity_select_user;
	}

	@Override
	protected SelectUserContract.ISelectUserPresenter setPresenter() {
		return new SelectUserPresenter(this);
	}

	@Override
	protected void initData(SelectUserContract.ISelectUserPresenter presenter) {
		mAdapter = new SelectuserAdapter(taskTeamList);
		mSelectListview.setAdapter(mAdapter);
	}

	@Override
	protected void initListener() {
		mSelectListview.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: with eight entries, position 7 is the custom list, so it returns task_type 0
		// and its num 0 without any server call.
		if (position == taskTeamList.size() - 1) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			TaskTeam item = (TaskTeam) parent.getAdapter().getItem(position);
			if (item != null) {
				bundle.putInt("task_type", 0);
				bundle.putInt("task_num", item.num);
				intent.putExtras(bundle);
				setResult(500, intent);
				finish();
			}
		} else {
			getPresenter().getListNum(taskTeamList.get(position).num);
		}
	}

	@Override
	public void getListNumSuccess(TaskUserTeam info) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("task_type", info.usertype);
		bundle.putInt("task_num", info.usernum);
		intent.putExtras(bundle);
		setResult(500, intent);
		finish();
	}

	@Override
	public void getListNumError(ApiHttpException e) {
		// On failure the screen stays open, so another group can be tried.
		toast(e.getMessage());
	}

}
