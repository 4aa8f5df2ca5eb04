/*
 * Changes the user's password in two stages. Tapping the password row opens a dialog that takes
 * the current password. Confirming it stores that text in oldPwd and swaps the row for the
 * new-password field, its label and a title button labelled 完成. Tapping that button runs saveInfo,
 * which rejects empty input, hashes both passwords and passes them to the presenter. On success
 * the screen shows a toast and closes.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.SettingContract;
import com.wellaza.newcrm.ui.presenter.SettingPresenter;
import com.wellaza.newcrm.utils.MD5;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity<SettingContract.ISettingPresenter> implements SettingContract.ISettingView {

	@InjectView(R.id.tittle)
	TitleBarView mTittle;
	@InjectView(R.id.password_edit)
	TextView mPassword;
	@InjectView(R.id.show_pwd)
	ImageView mShowPwd;
	@InjectView(R.id.user_pwd_ll)
	LinearLayout mUserPwdLl;
	@InjectView(R.id.user_pwd)
	ContainsEmojiEditText mUserPwd;
	@InjectView(R.id.password_text)
	TextView mPasswordText;
	private AlertDialog.Builder builder;
	//设置密码明文密文切换
	private boolean isChecked;
	/**
	 * Stays null until the dialog is confirmed, so saveInfo checks it before hashing.
	 */
	private String oldPwd;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected SettingContract.ISettingPresenter setPresenter() {
		return new SettingPresenter(this);
	}


	@Override
	public void onResume() {
		super.onResume();
		// Reports an analytics event each time the screen comes to the front.
		MobclickAgent.onEvent(this, "0051");
	}

	@Override
	protected void initData(SettingContract.ISettingPresenter presenter) {
		// Starts in the first stage: only the password row shows, and the title button is hidden
		// so saveInfo cannot run before oldPwd is entered.
		mPassword.setVisibility(View.VISIBLE);
		mUserPwdLl.setVisibility(View.GONE);
		mPasswordText.setVisibility(View.GONE);
		mTittle.setButtonVis(false);
	}

	@Override
	protected void initListener() {
		mPassword.setOnClickListener(this);
		mTittle.setButtonClickListener(v -> {
			saveInfo();
		});
		mShowPwd.setOnClickListener(this);
	}

	/**
	 * 保存修改信息
	 */
	private void saveInfo() {
		if (StringUtil.isEmpty(getNewPwd()) || StringUtil.isEmpty(oldPwd)) {
			toast("密码不能为空");
			return;
		}
		// Both values go through MD5.getMD5 over their default-charset bytes before sending, so
		// the presenter receives digests rather than the typed text.
		String newP = MD5.getMD5(getNewPwd().getBytes());
		String oldP = MD5.getMD5(oldPwd.getBytes());
		getPresenter().updatePwd(oldP, newP);
	}

	@Override
	protected void processClick(View v) {
		switch (v.getId()) {
			case R.id.password_edit:
				builder = new AlertDialog.Builder(this);
				builder.setTitle("验证原密码");
				View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
				builder.setView(view);
				EditText password = (EditText) view.findViewById(R.id.password);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The trimmed text is kept here and later sent as the old password by
						// saveInfo.
						oldPwd = password.getText().toString().trim();
						mPassword.setVisibility(View.GONE);
						mUserPwdLl.setVisibility(View.VISIBLE);
						mPasswordText.setVisibility(View.VISIBLE);
						mTittle.setButtonVis(true);
						mTittle.setButtonTitle("完成");
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.show();
				break;
			case R.id.show_pwd:
				// Each tap flips isChecked after it switches the input type, so the field
				// alternates between the two variants.
				if (isChecked) {
					mUserPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					mUserPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				isChecked = !isChecked;
				break;
		}
	}


	private String getNewPwd() {
		return mUserPwd.getText().toString().trim();
	}

	@Override
	public void updatePwdSuccess() {
		toast("修改成功");
		finish();
	}

	@Override
	public void updatePwdError(ApiHttpException e) {
		toast(e.getMessage());
	}
}
