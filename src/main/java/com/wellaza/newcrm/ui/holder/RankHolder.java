/*
 * Binds five text views of a ranking row by id; the fields stay null until initView runs with the
 * root view.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class RankHolder extends BaseHolder {
	public TextView mName;
	public TextView mNewSign;
	public TextView mOrderNum;
	public TextView mRank;
	public TextView todayOrderNum;

	public RankHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	@Override
	public void initView(View mRootView) {
		mName = (TextView) mRootView.findViewById(R.id.name);
		mNewSign = (TextView) mRootView.findViewById(R.id.new_sign);
		mOrderNum = (TextView) mRootView.findViewById(R.id.order_num);
		mRank = (TextView) mRootView.findViewById(R.id.rank);
		// This id is camel case unlike the others, so renaming it in the layout must be mirrored
		// here.
		todayOrderNum = (TextView) mRootView.findViewById(R.id.todayOrderNum);
	}

}
