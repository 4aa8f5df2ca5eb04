/*
 * Binds nine text views of an online shop row by id: name, info, three order counts, new and old
 * users, open days and open status. All fields are null before initView runs.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class ShopOnLineHolder extends BaseHolder {

	public ShopOnLineHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mIsmoShopName;
	public TextView mIsmoShopInfo;
	public TextView mIsmoTodayOrder;
	public TextView mIsmoYesterdayOrder;
	public TextView mIsmoMonthOrderno;
	public TextView mIsmoNewUser;
	public TextView mIsmoOldUser;
	public TextView mIsmoOpenDays;
	public TextView mOpenStatus;

	@Override
	public void initView(View mRootView) {
		mIsmoShopName = (TextView) mRootView.findViewById(R.id.ismo_shop_name);
		mIsmoShopInfo = (TextView) mRootView.findViewById(R.id.ismo_shop_info);
		mIsmoTodayOrder = (TextView) mRootView.findViewById(R.id.ismo_today_order);
		// Field and id names differ here: mIsmoYesterdayOrder reads the ismo_yesterday_orderno id.
		mIsmoYesterdayOrder = (TextView) mRootView.findViewById(R.id.ismo_yesterday_orderno);
		mIsmoMonthOrderno = (TextView) mRootView.findViewById(R.id.ismo_month_orderno);
		// mIsmoNewUser and mIsmoOldUser map to yesterday-prefixed ids, not to ids matching the
		// field names.
		mIsmoNewUser = (TextView) mRootView.findViewById(R.id.ismo_yesterday_newuser);
		mIsmoOldUser = (TextView) mRootView.findViewById(R.id.ismo_yesterday_olduser);
		mIsmoOpenDays = (TextView) mRootView.findViewById(R.id.ismo_open_days);
		mOpenStatus = (TextView) mRootView.findViewById(R.id.open_status);
	}

}
