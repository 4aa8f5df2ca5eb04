/*
 * Form for adding a charge record for a shop. The user picks the shop in another screen, picks a
 * charge date and a deadline date, and types an amount and a remaining value. processClick routes
 * the four tappable views: the shop picker result sets shopid and the shop label, and each date
 * picker writes its formatted date. commit requires every field and a start no later than the
 * deadline, then after confirmation sends a map to the presenter. The presenter reports back
 * through NewFourGSuccess or NewFourGError.
 */
package com.wellaza.newcrm.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.NewFourGContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.NewFourGPresenter;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewFourChargeRecordActivity extends BaseActivity<NewFourGContract.INewFourGPresenter> implements NewFourGContract.INewFourGView {

	@InjectView(R.id.cs_title)
	TitleBarView mCsTittle;
	@InjectView(R.id.shop_tv)
	TextView mShopTv;
	@InjectView(R.id.charge_date)
	TextView mChargeDate;
	@InjectView(R.id.deadline_date)
	TextView mDeadlineDate;
	@InjectView(R.id.charge_money)
	EditText mChargeMoney;
	@InjectView(R.id.extra_flux)
	EditText mExtraFlux;
	@InjectView(R.id.commit)
	TextView mCommit;
	private long mStartTimeInMillis;
	private long mEndTimeInMillis;
	/**
	 * Comes from the picker result and is 0 when the extra is absent. commit checks the shop
	 * label's text, not this value.
	 */
	private int shopid;
	/**
	 * Created lazily on the first valid commit and reused afterwards.
	 */
	private DefaultDialog mDefaultDialog;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_new_fourg;
	}

	@Override
	protected NewFourGContract.INewFourGPresenter setPresenter() {
		return new NewFourGPresenter(this);
	}

	@Override
	protected void initData(NewFourGContract.INewFourGPresenter newFourGPresenter) {
	}

	@Override
	protected void initListener() {
		mShopTv.setOnClickListener(this);
		mCommit.setOnClickListener(this);
		mChargeDate.setOnClickListener(this);
		mDeadlineDate.setOnClickListener(this);
	}

	@Override
	protected void processClick(View v) {
		switch (v.getId()) {
			case R.id.commit:  //添加记录
				commit();
				break;
			case R.id.shop_tv:  //选择店铺
				// onActivityResult matches only on result code 400, not on this request code 100.
				startActivityForResult(new Intent(this, SelectDeviceShopActivity.class), 100);
				break;
			case R.id.charge_date:
				selectStartTime();
				break;
			case R.id.deadline_date:
				selectEndTime();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request that ends with result 400 is read as a shop pick. shopname fills the label,
		// and shopid falls back to 0.
		switch (resultCode) {
			case 400: //选择设备商返回
				String shopname = data.getStringExtra("shopname");
				shopid = data.getIntExtra("shopid",0);
				mShopTv.setText(shopname);
				break;
		}
	}

	/**
	 * All five texts must be non-empty after trimming, including the shop label. Equal dates pass:
	 * picking the same day twice yields equal parsed times, so only a start strictly after the
	 * deadline is rejected.
	 */
	private void commit() {
		if (!StringUtil.isEmpty(mChargeDate.getText().toString().trim()) && !StringUtil.isEmpty(mDeadlineDate.getText().toString().trim()) && !StringUtil.isEmpty(mChargeMoney.getText().toString().trim())
				&& !StringUtil.isEmpty(mExtraFlux.getText().toString().trim())
				&& !StringUtil.isEmpty(mShopTv.getText().toString().trim())) {
			Date estartdateD = DateUtil.getDateD(mChargeDate.getText().toString().trim());
			Date enddateD = DateUtil.getDateD(mDeadlineDate.getText().toString().trim());
			if (estartdateD.getTime() > enddateD.getTime()) {
				toast("开始时间不能大于结束时间！");
			} else {
				// Both dates go out as the displayed text, and the amount and remaining value as
				// the trimmed strings typed in.
				Map<String, Object> map = new HashMap<>();
				map.put("userId", User.getUserInfo().userid);
				map.put("shopid", shopid);
				map.put("createtime", mChargeDate.getText().toString().trim());
				map.put("expdate", mDeadlineDate.getText().toString().trim());
				map.put("chargeamount", mChargeMoney.getText().toString().trim());
				map.put("remain", mExtraFlux.getText().toString().trim());
				if (mDefaultDialog == null) {
					mDefaultDialog = new DefaultDialog(this).setTitle("保存").setMessage("是否保存?");
				}
				// The listener is replaced on each commit, so a reused dialog sends the current
				// map. Only the right button starts saving.
				mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
					@Override
					public void rightClick() {
						showLoadingDialog("正在保存");
						getPresenter().NewFourG(map);
					}
				});
				mDefaultDialog.show();
			}
		} else {
			toast("请把信息填写完整！");
		}
	}

	private void selectStartTime() {
		// Opens on today. The Calendar keeps the current time of day, and the displayed text is
		// what commit parses.
		final Calendar c = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				c.set(year, monthOfYear, dayOfMonth);
				mStartTimeInMillis = c.getTimeInMillis();
				mChargeDate.setText(DateUtil.OsDateFormat(mStartTimeInMillis));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	private void selectEndTime() {
		// Same as the start picker, but fills the deadline, which commit compares against the
		// charge date.
		final Calendar c = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				c.set(year, monthOfYear, dayOfMonth);
				mEndTimeInMillis = c.getTimeInMillis();
				mDeadlineDate.setText(DateUtil.OsDateFormat(mEndTimeInMillis));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	/**
	 * Hides the loading dialog shown on confirm, posts fourg through EventHelper, then closes.
	 */
	@Override
	public void NewFourGSuccess() {
		hideLoadingDialog();
		toast("保存成功");
		EventHelper.post("fourg");
		finish();
	}

	/**
	 * Keeps the form for another attempt and shows the exception message.
	 */
	@Override
	public void NewFourGError(ApiHttpException e) {
		hideLoadingDialog();
		toast(e.getMessage());
	}
}
