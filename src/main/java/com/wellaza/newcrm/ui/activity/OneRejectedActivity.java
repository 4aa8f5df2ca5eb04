/*
 * Screen that shows one rejected approval activity for a shop. initData reads the activity id from
 * the Intent and asks the presenter for it, together with the current user's role type. The result
 * comes back through one of two callbacks. inqueryOneRejectedSucccess fills the bound views, and
 * inqueryOneRejectedFailed shows the error message as a toast. The discount type decides which of
 * two blocks is visible: a fixed-amount row or a list of random amounts.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.OneRejectApproalActivityInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.RandomAdapter;
import com.wellaza.newcrm.ui.contract.OneRejectedContract;
import com.wellaza.newcrm.ui.presenter.OneRejectedPresenter;
import com.wellaza.newcrm.widget.AutoHeightListView;

public class OneRejectedActivity extends BaseActivity<OneRejectedContract.IOneRejectedPresenter>
		implements OneRejectedContract.IOneRejectedView {

	@InjectView(R.id.shop_name)
	TextView mShopName;
	@InjectView(R.id.user_type)
	TextView mUSerType;
	@InjectView(R.id.bet_type)
	TextView mBetType;
	@InjectView(R.id.min_cost)
	TextView mMinCost;
	@InjectView(R.id.bet_money)
	TextView mBetMoney;
	@InjectView(R.id.shop_ratio)
	TextView mShopRatio;
	@InjectView(R.id.daily_frequency)
	TextView DailyFrequency;
	@InjectView(R.id.begin_time)
	TextView mBeginTime;
	@InjectView(R.id.end_time)
	TextView mEndTime;
	@InjectView(R.id.reject_reason)
	TextView mRejectReason;
	@InjectView(R.id.bet_ll)
	LinearLayout mBetLl;
	@InjectView(R.id.reject_activity_ll)
	LinearLayout mSuijill;
	@InjectView(R.id.reject_activity_listview)
	AutoHeightListView mSuijiListview;

	/**
	 * Adapter for the random-amount list; a new one is created on each successful query whose
	 * discount type is random, and it stays unset otherwise.
	 */
	private RandomAdapter mRandomAdapter;

	@Override
	protected int setLayoutId() {
		return R.layout.one_reject_activity;
	}

	@Override
	protected OneRejectedContract.IOneRejectedPresenter setPresenter() {
		return new OneRejectedPresenter(this);
	}

	@Override
	protected void initData(OneRejectedContract.IOneRejectedPresenter presenter) {
		// The id is read under the key "approal_activity_id", spelled as here; the role type sent
		// with it comes from User.getUserInfo().
		String id = getIntent().getStringExtra("approal_activity_id");
		User userInfo = User.getUserInfo();
		presenter.inqueryOneRejected(id, userInfo.roletype);

	}

	@Override
	protected void processClick(View v) {

	}

	@Override
	protected void initListener() {

	}

	@Override
	public void inqueryOneRejectedSucccess(
			OneRejectApproalActivityInfo activityInfo) {
		mShopName.setText(activityInfo.shopname);

		// Maps usertype 0, 1 and 2 to the labels for unrestricted, new user and returning user;
		// any other value leaves the label's text as it was.
		if (activityInfo.usertype == 0) {
			mUSerType.setText("无限制");
		} else if (activityInfo.usertype == 1) {
			mUSerType.setText("新用户");
		} else if (activityInfo.usertype == 2) {
			mUSerType.setText("老用户");
		}

		// bentype 0 means a fixed reduction: the amount row is shown with benamount and the random
		// list is hidden. bentype 1 means random amounts: the list is shown over randomDetails and
		// the amount row is hidden. Example: bentype 1 gives the label "随机", mSuijill visible and
		// mBetLl gone. Any other value changes neither block nor the label.
		if (activityInfo.bentype == 0) {
			mBetType.setText("立减");
			mSuijill.setVisibility(View.GONE);
			mBetLl.setVisibility(View.VISIBLE);
			mBetMoney.setText("" + activityInfo.benamount);
		} else if (activityInfo.bentype == 1) {
			mBetType.setText("随机");
			mSuijill.setVisibility(View.VISIBLE);
			mBetLl.setVisibility(View.GONE);
			mRandomAdapter = new RandomAdapter(activityInfo.randomDetails);
			mSuijiListview.setAdapter(mRandomAdapter);
		}

		// Concatenating with a string turns the number into text before setText, so it is shown as
		// digits.
		mMinCost.setText("" + activityInfo.minconsume);

		mShopRatio.setText("" + activityInfo.buspercent);

		DailyFrequency.setText("" + activityInfo.maxtimes);
		mBeginTime.setText(activityInfo.begindate);

		mEndTime.setText(activityInfo.enddate);

		mRejectReason.setText(activityInfo.memo);

	}

	@Override
	public void inqueryOneRejectedFailed(ApiHttpException e) {
		toast(e.getMessage());
	}

}
