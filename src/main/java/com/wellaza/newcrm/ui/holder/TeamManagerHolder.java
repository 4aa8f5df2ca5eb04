/*
 * Binds user name, area and team text views by id from the root view passed to initView.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class TeamManagerHolder extends BaseHolder {

	public TeamManagerHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mUsername;
	public TextView mUserArea;
	public TextView mUserteam;

	@Override
	public void initView(View mRootView) {
		mUsername = (TextView) mRootView.findViewById(R.id.user_name);
		mUserArea = (TextView) mRootView.findViewById(R.id.user_area);
		// Uses the same user_name and user_team ids as UserAccountHolder, which adds a picture.
		mUserteam = (TextView) mRootView.findViewById(R.id.user_team);
	}

}
