/*
 * Uses the whole root view as its single text view, so the layout's root element must itself be a
 * TextView.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.base.BaseHolder;

public class ProvinceHolder extends BaseHolder{

	public ProvinceHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mTextView;
	@Override
	public void initView(View mRootView) {
		mTextView=(TextView) mRootView;
	}

}
