/*
 * Binds a shop name, a location button and location info, all as text views found by id in the
 * root view.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class ShopLocationHolder extends BaseHolder {

	public ShopLocationHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mShopName;
	public TextView mLocationButton;
	public TextView mLocationInfo;

	@Override
	public void initView(View mRootView) {
		mShopName = (TextView) mRootView.findViewById(R.id.shop_name);
		// The location button is typed as a TextView, so only TextView members are reachable
		// through this field.
		mLocationButton = (TextView) mRootView.findViewById(R.id.location_button);
		mLocationInfo = (TextView) mRootView.findViewById(R.id.location_info);
	}
}
