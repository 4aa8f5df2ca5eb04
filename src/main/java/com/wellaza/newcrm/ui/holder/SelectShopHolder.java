/*
 * Binds one text view, looked up by the ssi_shop_name id, from the root view given to initView.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class SelectShopHolder extends BaseHolder {

	public SelectShopHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	/**
	 * Null until initView has run.
	 */
	public TextView mSsiShopName;

	@Override
	public void initView(View mRootView) {
		mSsiShopName = (TextView) mRootView.findViewById(R.id.ssi_shop_name);
	}

}
