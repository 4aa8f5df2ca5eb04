/*
 * Binds ten text views of a signed shop row by id from the root view passed to initView. Each cast
 * assumes a TextView; an id absent from the layout leaves only that field null.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class SignedShopHolder extends BaseHolder {
	public SignedShopHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mSsShopName;
	public TextView mSsAddOrder;
	public TextView mSsShopAddress;
	public TextView mSsBossname;
	public TextView mSsPhoneNumber;
	public TextView mSsShopArea;
	public TextView mProtocol;
	public TextView mRentedMoney;
	public TextView mSignDate;
	public TextView mOrderDate;

	@Override
	public void initView(View mRootView) {
		mSsShopName = (TextView) mRootView.findViewById(R.id.ss_shop_name);
		mSsAddOrder = (TextView) mRootView.findViewById(R.id.ss_add_order);
		mSsShopAddress = (TextView) mRootView.findViewById(R.id.ss_shop_address);
		mSsBossname = (TextView) mRootView.findViewById(R.id.ss_bossname);
		mSsPhoneNumber = (TextView) mRootView.findViewById(R.id.ss_phone_number);
		mSsShopArea = (TextView) mRootView.findViewById(R.id.ss_shop_area);
		// The protocol and rented_money ids carry no ss_ prefix, unlike the first six lookups.
		mProtocol = (TextView) mRootView.findViewById(R.id.protocol);
		mRentedMoney = (TextView) mRootView.findViewById(R.id.rented_money);
		// Looks up the same sign_date id that ShopInfoDisplayHolder reads.
		mSignDate = (TextView) mRootView.findViewById(R.id.sign_date);
		mOrderDate = (TextView) mRootView.findViewById(R.id.order_date);
	}

}
