/*
 * Binds three text views and an image view for a task detail user row by id from the root view.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class TaskDetailUserHolder extends BaseHolder {

	public TaskDetailUserHolder(int viewLayoutId) {
		super(viewLayoutId);
	}


	public TextView mTaskUsername;
	public TextView mTaskStatus;
	public TextView mTaskContent;
	public ImageView mTaskImageView;

	@Override
	public void initView(View mRootView) {
		mTaskUsername = (TextView) mRootView.findViewById(R.id.task_user_name);
		mTaskStatus = (TextView) mRootView.findViewById(R.id.task_status);
		// Looks up task_content_tv, the same id TaskListHolder reads into mTaskContentTv.
		mTaskContent = (TextView) mRootView.findViewById(R.id.task_content_tv);
		// Only this lookup is cast to ImageView; the layout must declare it as one.
		mTaskImageView = (ImageView) mRootView.findViewById(R.id.task_imageView);
	}
}
