/*
 * Binds three text views, for a minimum, a maximum and a percent, by id from the root view handed
 * to initView.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class RandomHolder extends BaseHolder {

	public RandomHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mRandomMin;
	public TextView mRandomMax;
	public TextView mRandomPercent;

	@Override
	public void initView(View mRootView) {
		mRandomMin = (TextView) mRootView.findViewById(R.id.random_min);
		mRandomMax = (TextView) mRootView.findViewById(R.id.random_max);
		// Each lookup returns null if its id is absent from this layout, leaving only that field
		// null.
		mRandomPercent = (TextView) mRootView.findViewById(R.id.random_percent);
	}

}
