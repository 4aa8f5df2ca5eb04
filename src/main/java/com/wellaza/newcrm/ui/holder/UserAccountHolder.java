/*
 * Binds user name and team text views plus a CircleImageView picture by id from the root view.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;
import com.wellaza.newcrm.widget.CircleImageView;

public class UserAccountHolder extends BaseHolder {

	public UserAccountHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mUsername;
	public TextView mUserteam;

	public CircleImageView mUserPicture;

	@Override
	public void initView(View mRootView) {
		mUsername = (TextView) mRootView.findViewById(R.id.user_name);
		mUserteam = (TextView) mRootView.findViewById(R.id.user_team);
		// This cast requires the layout to use the CircleImageView widget, not a plain ImageView.
		mUserPicture = (CircleImageView) mRootView.findViewById(R.id.user_picture);

	}

}
