/*
 * Binds a task custom name text view and a selection check box by id from the root view.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class TaskCustomHolder extends BaseHolder {

	public TaskCustomHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mTaskCustomName;
	public CheckBox mTaskSelect;

	@Override
	public void initView(View mRootView) {
		mTaskCustomName = (TextView) mRootView.findViewById(R.id.task_custom_name);
		// Cast to CheckBox, so the layout element must be a CheckBox or the cast throws
		// ClassCastException.
		mTaskSelect = (CheckBox) mRootView.findViewById(R.id.task_select);
	}
}
