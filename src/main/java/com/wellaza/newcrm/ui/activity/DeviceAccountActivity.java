/*
 * Edits one shop's device account. initData reads an account id from the Intent, attaches an empty
 * list adapter and asks the presenter for the account; the success callback fills every field, the
 * device list and the shop id, and shows the save button only when the record is marked as own.
 * Saving gathers the trimmed field texts into a map, asks for confirmation, then shows a loading
 * dialog and hands the map to the presenter. Success closes the screen and failure only toasts.
 * shopid is shared state, set by the load callback and read by commit.
 */
package com.wellaza.newcrm.ui.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.ShopDevice;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.DevicesAccountAdapter;
import com.wellaza.newcrm.ui.contract.EditDeviceAccountContract.IEditDeviceAccountPresenter;
import com.wellaza.newcrm.ui.contract.EditDeviceAccountContract.IEditDeviceAccountView;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.EditDeviceAccountPresenter;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备账号编辑界面
 */
public class DeviceAccountActivity extends BaseActivity<IEditDeviceAccountPresenter> implements IEditDeviceAccountView {

    @InjectView(R.id.cs_title)
    TitleBarView mCsTittle;
    @InjectView(R.id.xtaccount_name)
    ContainsEmojiEditText mXtAccountName;
    @InjectView(R.id.xtaccount_pwd)
    ContainsEmojiEditText mXtAccountPwd;
    @InjectView(R.id.tvaccount_name)
    ContainsEmojiEditText mTvAccountName;
    @InjectView(R.id.tvaccount_pwd)
    ContainsEmojiEditText mTvAccountPwd;
    @InjectView(R.id.remote_pwd)
    ContainsEmojiEditText mRemotePwd;
    @InjectView(R.id.lan_one_ip)
    ContainsEmojiEditText mLanOneIp;
    @InjectView(R.id.lan_two_ip)
    ContainsEmojiEditText mLanTwoIp;
    @InjectView(R.id.device_type)
    TextView mDeviceType;
    @InjectView(R.id.device_version_num)
    ContainsEmojiEditText mDeviceVersionNum;
    @InjectView(R.id.flux_number)
    ContainsEmojiEditText mFluxNumber;
    @InjectView(R.id.serialno_number)
    ContainsEmojiEditText mSerialnoNumber;
    @InjectView(R.id.flux_deadline_date)
    TextView mFluxDeadlineDate;
    @InjectView(R.id.memo)
    ContainsEmojiEditText mMome;
    @InjectView(R.id.device_list)
    AutoHeightListView mDeviceListview;

    /**
     * Starts empty and is refilled when the account loads.
     */
    private DevicesAccountAdapter mAdapter;
    /**
     * Set by the date picker and used only to format the shown date; the saved expdate comes from
     * the text view.
     */
    private long mStartTimeInMillis;
    /**
     * Stays 0 until getDeviceAccountSuccess runs, so a commit before that sends shopid 0.
     */
    private int shopid;
    /**
     * Created on the first commit and reused after that.
     */
    private DefaultDialog mDefaultDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_device_account;
    }

    @Override
    protected IEditDeviceAccountPresenter setPresenter() {
        return new EditDeviceAccountPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this,"0058");
    }

    @Override
    protected void initData(IEditDeviceAccountPresenter presenter) {
        String accountid = getIntent().getStringExtra("accountid");
        // The adapter is created with null data so the list exists before the request returns.
        mAdapter = new DevicesAccountAdapter(null);
        mDeviceListview.setAdapter(mAdapter);
        getPresenter().getDeviceAccount(accountid, User.getUserId());
    }

    @Override
    protected void initListener() {
        // The title bar's button saves, and its visibility is set from the loaded record.
        mCsTittle.setButtonClickListener(view -> commit());
        mFluxDeadlineDate.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.flux_deadline_date:
                selectDate();
                break;
        }
    }

    private void selectDate() {
        // The picker opens on today's date. The same Calendar is updated in the callback, so
        // mStartTimeInMillis keeps the current time of day on the chosen date.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear is zero-based, like Calendar.set, so no adjustment is needed.
            c.set(year, monthOfYear, dayOfMonth);
            mStartTimeInMillis = c.getTimeInMillis();
            mFluxDeadlineDate.setText(DateUtil.OsDateFormat(mStartTimeInMillis));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void commit() {
        // Values are captured at click time, so edits made while the confirm dialog is open are
        // not included.
        Map<String, Object> map = new HashMap<>();
        map.put("operatorid", User.getUserInfo().userid);
        map.put("shopid", shopid);
        map.put("xtuid", mXtAccountName.getText().toString().trim());
        map.put("xtpwd", mXtAccountPwd.getText().toString().trim());
        map.put("tvuid", mTvAccountName.getText().toString().trim());
        map.put("tvpwd", mTvAccountPwd.getText().toString().trim());
        map.put("mstscpwd", mRemotePwd.getText().toString().trim());
        map.put("lan1", mLanOneIp.getText().toString().trim());
        map.put("lan2", mLanTwoIp.getText().toString().trim());
        map.put("proversion", mDeviceVersionNum.getText().toString().trim());
        map.put("cardno", mFluxNumber.getText().toString().trim());
        map.put("serialno", mSerialnoNumber.getText().toString().trim());
        map.put("expdate", mFluxDeadlineDate.getText().toString().trim());
        map.put("memo", mMome.getText().toString().trim());
        if (mDefaultDialog == null) {
            // The dialog is built once, but the listener below is replaced on every commit so
            // confirming always saves the newest map.
            mDefaultDialog = new DefaultDialog(this).setTitle("保存").setMessage("是否保存?");
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                // The loading dialog is hidden by either save callback.
                showLoadingDialog("正在保存");
                getPresenter().saveDeviceAccount(map);
            }
        });
        mDefaultDialog.show();
    }

    @Override
    public void saveDeviceAccountSuccess() {
        hideLoadingDialog();
        toast("保存成功");
        // The screen closes only after a successful save; on error the user stays on it with their
        // input.
        finish();
    }

    @Override
    public void saveDeviceAccountError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    public void getDeviceAccountSuccess(ShopDevice info) {
        // isown 1 shows the save button and any other value hides it, so edits cannot be
        // submitted.
        if (info.isown == 1)
            mCsTittle.setButtonVis(true);
        else
            mCsTittle.setButtonVis(false);
        this.shopid = info.shopid;
        mCsTittle.setTitle(info.shopname);
        mXtAccountName.setText(info.xtuid);
        mXtAccountPwd.setText(info.xtpwd);
        mTvAccountName.setText(info.tvuid);
        mTvAccountPwd.setText(info.tvpwd);
        mRemotePwd.setText(info.mstscpwd);
        mLanOneIp.setText(info.lan1);
        mLanTwoIp.setText(info.lan2);
        // protype "1" shows the cashier label and "0" the box label. Other values, including null,
        // leave the text unchanged.
        if ("1".equals(info.protype))
            mDeviceType.setText("收银");
        else if ("0".equals(info.protype))
            mDeviceType.setText("盒子");
        mDeviceVersionNum.setText(info.proversion);
        mFluxNumber.setText(info.cardno);
        mSerialnoNumber.setText(info.serialno);
        // expdate is shown as received, and commit sends this text back, so its format is kept
        // unless a new date is picked.
        mFluxDeadlineDate.setText(info.expdate);
        mMome.setText(info.memo);

        mAdapter.setDataAndRefresh(info.shopEquipmentInfos);
    }

    @Override
    public void getDeviceAccountError(ApiHttpException e) {
        toast(e.getMessage());
    }
}
