/*
 * Binds twelve text views of a shop information display by id from the root view passed to
 * initView, exposing them as public fields. Every lookup casts to TextView, so each id must name a
 * TextView in the layout; a missing id leaves its field null rather than failing here.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class ShopInfoDisplayHolder extends BaseHolder {

	public ShopInfoDisplayHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mInfoName;
	public TextView mShopName;
	public TextView mShopId;
	public TextView mUserName;
	public TextView mUserPhone;
	public TextView mUserProvince;
	public TextView mUserCity;
	/**
	 * Matches the layout id area_distract as spelled; keep both in step if either is renamed.
	 */
	public TextView mAreaDistract;
	public TextView mSignDate;
	public TextView mMarketUser;
	public TextView mMarketUserPhone;
	public TextView mArea;

	@Override
	public void initView(View mRootView) {
		mInfoName = (TextView) mRootView.findViewById(R.id.info_name);
		mShopName = (TextView) mRootView.findViewById(R.id.shop_name);
		mShopId = (TextView) mRootView.findViewById(R.id.shop_id);
		mUserName = (TextView) mRootView.findViewById(R.id.user_name);
		mUserPhone = (TextView) mRootView.findViewById(R.id.user_phone);
		mUserProvince = (TextView) mRootView.findViewById(R.id.user_province);
		mUserCity = (TextView) mRootView.findViewById(R.id.user_city);
		mAreaDistract = (TextView) mRootView.findViewById(R.id.area_distract);
		mSignDate = (TextView) mRootView.findViewById(R.id.sign_date);
		mMarketUser = (TextView) mRootView.findViewById(R.id.market_user);
		mMarketUserPhone = (TextView) mRootView.findViewById(R.id.market_user_phone);
		// Bound separately from mAreaDistract through its own area id.
		mArea = (TextView) mRootView.findViewById(R.id.area);
	}

}
