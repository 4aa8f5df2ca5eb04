/*
 * Holds two text views looked up by id in the root view that initView receives, for the base
 * holder type to expose.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class PerformHolder extends BaseHolder {
	public TextView mTextView;
	public TextView mView;

	public PerformHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	@Override
	public void initView(View mRootView) {
		mTextView = (TextView) mRootView.findViewById(R.id.view_text);
		// The view_color element is cast to TextView, so the layout must declare it as a TextView
		// or the cast throws.
		mView = (TextView) mRootView.findViewById(R.id.view_color);
	}

}
