/*
 * Binds a task row's topic, content, button, a linear layout and two more text views by id from
 * the root view given to initView.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class TaskListHolder extends BaseHolder {

	public TaskListHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mTaskTopic;
	public TextView mTaskContentTv;
	public TextView mTaskButton;
	public LinearLayout mTaskLl;
	public TextView mQuxiaoTaskTv;
	public TextView mTaskDetailTv;

	@Override
	public void initView(View mRootView) {
		mTaskTopic = (TextView) mRootView.findViewById(R.id.task_topic);
		mTaskContentTv = (TextView) mRootView.findViewById(R.id.task_content_tv);
		// The button is held as a TextView, so the layout element need only be a TextView.
		mTaskButton = (TextView) mRootView.findViewById(R.id.task_button);
		// mTaskLl is the only field here that is not a TextView and is cast to LinearLayout.
		mTaskLl = (LinearLayout) mRootView.findViewById(R.id.task_ll);
		mQuxiaoTaskTv = (TextView) mRootView.findViewById(R.id.quxiao_task_tv);
		mTaskDetailTv = (TextView) mRootView.findViewById(R.id.task_detail_tv);
	}

}
