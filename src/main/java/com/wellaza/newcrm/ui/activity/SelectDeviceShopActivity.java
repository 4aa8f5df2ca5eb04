/*
 * Loads the presenter's shop list into a plain ListView and turns a tapped row into an activity
 * result. initView finds the list, and initData attaches an empty adapter and then asks the
 * presenter for shops. The presenter answers through getShopSuccess or getShopError. Because the
 * adapter is bound before any data arrives, a success only refills it in place; a failure leaves
 * it empty and shows a toast.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.SelectDeviceShopAdapter;
import com.wellaza.newcrm.ui.contract.DeviceShopContract;
import com.wellaza.newcrm.ui.presenter.SelectShopDevicePresenter;

import java.util.List;

/**
 * 选择设备商户：列出当前用户的商户，点选后以结果码 400 带回 "shopname" 和 "shopid"
 */
public class SelectDeviceShopActivity extends BaseActivity<DeviceShopContract.IFreeUserPresenter>
        implements DeviceShopContract.IFreeUserView, AdapterView.OnItemClickListener {

    private ListView mShopList;
    private SelectDeviceShopAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.device_select_shop;
    }

    @Override
    protected DeviceShopContract.IFreeUserPresenter setPresenter() {
        return new SelectShopDevicePresenter(this);
    }

    @Override
    protected View setSuccessView() {
        // Hands back the list found in initView, so it is null if read before initView has run.
        return mShopList;
    }

    @Override
    protected void initView() {
        mShopList = (ListView) findViewById(R.id.device_shop_list);
    }

    @Override
    protected void initData(DeviceShopContract.IFreeUserPresenter presenter) {
        // Starts from a null data set so the ListView already has an adapter when the reply comes
        // back; this and getShop need mShopList, so initView must run first.
        mAdapter = new SelectDeviceShopAdapter(null);
        mShopList.setAdapter(mAdapter);
        presenter.getShop();
    }

    @Override
    protected void initListener() {
        mShopList.setOnItemClickListener(this);
    }

    @Override
    public void getShopSuccess(List<SignShop> shops) {
        mAdapter.setDataAndRefresh(shops);
    }

    @Override
    public void getShopError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SignShop shop = (SignShop) parent.getAdapter().getItem(position);
        if (shop != null) {
            Intent intent = new Intent();
            intent.putExtra("shopname", shop.shopname);
            intent.putExtra("shopid", shop.shopid);
            setResult(400, intent);
            finish();
        }
    }
}
