/*
 * Binds a status text view and a shop name text view by id from the root view given to initView.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class WorkOrderStatusHolder extends BaseHolder {

	public WorkOrderStatusHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mStatus;
	public TextView mShopName;

	@Override
	public void initView(View mRootView) {
		mStatus = (TextView) mRootView.findViewById(R.id.status);
		// Uses the same shop_name id that ShopInfoDisplayHolder and ShopLocationHolder look up.
		mShopName = (TextView) mRootView.findViewById(R.id.shop_name);
	}

}
