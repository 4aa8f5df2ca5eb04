/*
 * Form screen for creating an order for one shop. The user picks the shop in another screen, edits
 * the owner's name and phone, picks a work date and may add a memo. processClick routes taps: the
 * shop picker's result comes back through onActivityResult with the shop id and prefill values,
 * and the date picker writes a formatted date into mworkTime. commit validates the form, builds a
 * request map and, once the user confirms in a dialog, passes it to the presenter. The presenter
 * answers through commitSuccess or commitError.
 */
package com.wellaza.newcrm.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.NewDrawOrderContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.NewDrawOrderPresenter;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewDrawOrderActivity extends BaseActivity<NewDrawOrderContract.INewDrawOrderPresenter> implements NewDrawOrderContract.INewDrawOrderView {

	@InjectView(R.id.shop_name)
	TextView mShopName;
	@InjectView(R.id.boss_name)
	ContainsEmojiEditText mBossName;
	@InjectView(R.id.boss_phone)
	ContainsEmojiEditText mBossPhone;
	@InjectView(R.id.work_time)
	TextView mworkTime;
	@InjectView(R.id.cs_commit)
	TextView mCsCommit;
	@InjectView(R.id.memo)
	ContainsEmojiEditText mMemo;

	/**
	 * Set only from the shop picker result; stays 0 if no shop was picked, and commit() treats 0
	 * as a missing field.
	 */
	private int shopId;
	/**
	 * Created on the first commit that passes validation and reused after that.
	 */
	private DefaultDialog mDefaultDialog;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_new_draworder;
	}

	@Override
	protected NewDrawOrderContract.INewDrawOrderPresenter setPresenter() {
		return new NewDrawOrderPresenter(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from the shop picker screen reports the event
		// again.
		MobclickAgent.onEvent(this, "0034");  //统计页面
	}

	/**
	 * Nothing is loaded up front; the form is filled by the user and by the shop picker result.
	 */
	@Override
	protected void initData(NewDrawOrderContract.INewDrawOrderPresenter newDrawOrderPresenter) {

	}

	@Override
	protected void initListener() {
		mShopName.setOnClickListener(this);
		mworkTime.setOnClickListener(this);
		mCsCommit.setOnClickListener(this);
	}

	@Override
	protected void processClick(View v) {
		switch (v.getId()) {
			case R.id.cs_commit:
				commit();
				break;
			case R.id.shop_name:
				// Request code 300 must match the check in onActivityResult, where result code 400
				// carries the shop data.
				startActivityForResult(new Intent(this, SelectDrawShopActivity.class), 300);
				break;
			case R.id.work_time:
				selectWorkTime();
				break;
		}
	}

	/**
	 * Checks stop at the first failure, in this order: completeness (shop picked, phone, name and
	 * date non-empty after trimming), phone format, name rule, memo length, then a date not before
	 * today. The confirmation dialog opens only when every check passes.
	 */
	private void commit() {
		if (shopId != 0 && !StringUtil.isEmpty(mBossPhone.getText().toString().trim()) && !StringUtil.isEmpty(mBossName.getText().toString().trim()) && !StringUtil.isEmpty(mworkTime.getText().toString().trim())) {
			if (!StringUtil.isMatchered(mBossPhone.getText().toString().trim())) {
				toast("请填写正确的手机号!");
			} else if (!StringUtil.isLegalName(mBossName.getText().toString().trim())) {
				toast("负责人只能是中文字符!");
			} else if (mMemo.getText().toString().trim().length() > 50) {
				toast("备注不能大于50个字!");
			} else {
				// Today is formatted as yyyy-MM-dd and parsed through the same DateUtil.getDateD
				// as the chosen date, so neither side carries the current time of day.
				Date mDateTime = DateUtil.getDateD(mworkTime.getText().toString().trim());
				SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
				String currYearMonthDay = formatter.format(Calendar.getInstance().getTime());
				Date currDateTime = DateUtil.getDateD(currYearMonthDay);
				// Date.compareTo returns -1 only for a strictly earlier date. For example, on the
				// 10th, picking the 9th shows the toast while picking the 10th gives 0 and
				// continues.
				if (mDateTime.compareTo(currDateTime) == -1) { //当前时间比选择时间大
					toast("计划撤店日期不能小于当前时间！");
				} else {
					// shopid is the int from the picker; worktime is sent as the displayed text;
					// memo may be an empty string.
					Map<String,Object> map = new HashMap<>();
					map.put("operatorid", User.getUserInfo().userid);
					map.put("shopid", shopId);
					map.put("name", mBossName.getText().toString().trim());
					map.put("telphone", mBossPhone.getText().toString().trim());
					map.put("worktime", mworkTime.getText().toString().trim());
					map.put("memo", mMemo.getText().toString().trim());
					if (mDefaultDialog == null) {
						mDefaultDialog = new DefaultDialog(this).setTitle("保存").setMessage("是否保存?");
					}
					// The listener is replaced on every commit, so a reused dialog sends this
					// commit's map. The loading dialog stays up until commitSuccess or commitError
					// hides it.
					mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
						@Override
						public void rightClick() {
							showLoadingDialog("正在保存");
							getPresenter().commit(map);
						}
					});
					mDefaultDialog.show();
				}
			}
		} else {
			toast("请把信息填写完整！");
		}
	}

	private void selectWorkTime() {
		// The picker opens on today. Setting the date keeps the Calendar's current time of day,
		// and OsDateFormat produces the text that commit later parses.
		final Calendar c = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				c.set(year, monthOfYear, dayOfMonth);
				long mStartTimeInMillis = c.getTimeInMillis();
				mworkTime.setText(DateUtil.OsDateFormat(mStartTimeInMillis));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes, or result codes other than 400, leave the form unchanged. With 400,
		// the picker's owner name and phone replace anything typed. A missing id extra gives 0,
		// which commit treats as no shop.
		if (requestCode == 300) {
			switch (resultCode) {
				case 400:
					String shopName = data.getStringExtra("sign_shop_name");
					shopId = data.getIntExtra("sign_shop_id",0);
					String boss_name = data.getStringExtra("boss_name");
					String boss_phone = data.getStringExtra("boss_phone");
					mBossName.setText(boss_name);
					mBossPhone.setText(boss_phone);
					mShopName.setText(shopName);
					break;
			}
		}
	}

	/**
	 * Hides the loading dialog, posts draw_order through EventHelper, then closes the screen.
	 */
	@Override
	public void commitSuccess() {
		hideLoadingDialog();
		toast("新建成功！");
		EventHelper.post("draw_order");
		finish();
	}

	/**
	 * The form stays filled so the user can try again; the exception message is shown as is.
	 */
	@Override
	public void commitError(ApiHttpException e) {
		hideLoadingDialog();
		toast(e.getMessage());
	}
}
