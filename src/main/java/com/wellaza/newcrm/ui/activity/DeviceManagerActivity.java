/*
 * Device-management menu screen. Each of its five TextViews routes a tap through initListener and
 * processClick, and four of them open another activity directly. The ledger entry instead shows a
 * DefaultDialogE asking for a shop account id. That id is typed into the dialog or filled in from
 * SearchAccountShopActivity through onActivityResult, and confirming the dialog passes it to
 * DeviceAccountActivity. No presenter backs the screen, so initData has nothing to do.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.ui.dialog.DefaultDialogE;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.utils.ToastUtil;

import java.util.List;

public class DeviceManagerActivity extends BaseActivity
{
    @InjectView(R.id.device_buy)
    TextView mDeviceBuy;
    @InjectView(R.id.device_back)
    TextView mDeviceBack;
    @InjectView(R.id.foug)
    TextView     mFourG;
    @InjectView(R.id.shop_device_money)
    TextView mDeviceMoney;
    @InjectView(R.id.device_define)
    TextView     mDeviceDefine;

    private List<SignShop>      mInfo;
    private DefaultDialogE mSelectShopIdDialog;
    private String              mAccountId;

    private AlertDialog.Builder builder;
    private int shopid;

    @Override
    protected int setLayoutId()
    {
        return R.layout.activity_device_manager;
    }

    @Override
    protected IPresenter setPresenter()
    {
        return null;
    }

    @Override
    protected void initData(IPresenter presenter)
    {

    }

    @Override
    protected void processClick(View view)
    {
        switch (view.getId())
        {
            case R.id.device_buy:
                startActivity(DeviceBuyActivity.class);
                break;
            case R.id.device_back:
                startActivity(DeviceBackActivity.class);
                break;
            case R.id.foug:
                startActivity(FourGRechangeActivity.class);
                break;
            case R.id.shop_device_money:
                queryDeviceAccount();
                break;
            case R.id.device_define:
                startActivity(DeviceDefineActivity.class);
                break;
        }
    }

    /**
     * Creates the dialog lazily but attaches the listener again on every call. The confirm and
     * cancel handlers both drop the reference, so the next tap builds a fresh dialog. The search
     * handler keeps the dialog, so onActivityResult can still write the chosen id into it.
     */
    private void queryDeviceAccount()
    {
        if (mSelectShopIdDialog == null)
        {
            mSelectShopIdDialog = new DefaultDialogE(DeviceManagerActivity.this)
                    .setTitle("台账查询")
                    .setWhetherStyle();
        }
        mSelectShopIdDialog.setButtonClickListener(new DefaultDialogE.ButtonClickListener()
        {
            @Override
            public void rightClick()
            {
                // The typed text is read here, and queryShop decides whether it is usable.
                mAccountId = mSelectShopIdDialog.getText();
                queryShop();
                mSelectShopIdDialog = null;
            }

            @Override
            public void leftClick()
            {
                mSelectShopIdDialog = null;
            }

            @Override
            public void MoreClick()
            {
                // Request code 100 is sent, but onActivityResult switches only on the result code.
                startActivityForResult(new Intent(getBaseContext(), SearchAccountShopActivity.class), 100);
            }
        });
        mSelectShopIdDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only result code 400 is acted on. The shop id extra defaults to 0 when missing and is
        // shown in the open dialog as decimal text, e.g. 37 becomes "37".
        switch (resultCode)
        {
            case 400:
                shopid = data.getIntExtra("sign_shop_id",0);
                if (mSelectShopIdDialog!=null){
                    mSelectShopIdDialog.setText(shopid+"");
                }
                break;
        }
    }

    private void queryShop()
    {
        // Stops with a toast when StringUtil reports the id empty, so DeviceAccountActivity is
        // only started with an id that passed this check.
        if (StringUtil.isEmpty(mAccountId))
        {
            ToastUtil.toastS("没有选择商家ID");
            return;
        }
        Intent intent = new Intent(DeviceManagerActivity.this, DeviceAccountActivity.class);
        intent.putExtra("accountid", mAccountId);
        startActivity(intent);
    }

    @Override
    protected void initListener()
    {
        // All five entries share this activity as listener, and processClick tells them apart by
        // view id, so each id registered here needs a case there.
        mDeviceBuy.setOnClickListener(this);
        mDeviceBack.setOnClickListener(this);
        mFourG.setOnClickListener(this);
        mDeviceMoney.setOnClickListener(this);
        mDeviceDefine.setOnClickListener(this);
    }
}
