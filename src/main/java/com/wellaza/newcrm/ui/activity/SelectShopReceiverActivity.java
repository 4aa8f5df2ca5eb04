/*
 * Reads the launch extra "userid", asks SelectShopReceiverPresenter for receiver candidates, and
 * shows each reply in a fresh SelectShopReceiverAdapter. Until the first successful reply the list
 * has no adapter, and an error only toasts, so nothing can be tapped in that state. Only rows from
 * the latest reply are shown.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.SelectShopReceiverAdapter;
import com.wellaza.newcrm.ui.contract.SelectShopReceiverContract;
import com.wellaza.newcrm.ui.presenter.SelectShopReceiverPresenter;

import java.util.List;

/**
 * 选择商家接收人：列出可接收 "userid" 那人商家的人员，点选后以结果码 900 带回 "name" 和 "userid"
 */
public class SelectShopReceiverActivity extends BaseActivity<SelectShopReceiverContract.ISelectShopReceiverPresenter>
        implements SelectShopReceiverContract.ISelectShopReceiverView, AdapterView.OnItemClickListener {

    private ListView mList;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_shop_receiver;
    }

    @Override
    protected SelectShopReceiverContract.ISelectShopReceiverPresenter setPresenter() {
        return new SelectShopReceiverPresenter(this);
    }

    @Override
    protected View setSuccessView() {
        return mList;
    }

    @Override
    protected void initView() {
        mList = (ListView) findViewById(R.id.team_lisview);
    }

    @Override
    protected void initData(SelectShopReceiverContract.ISelectShopReceiverPresenter presenter) {
        String userid = getIntent().getStringExtra("userid");
        // The same id is passed as both arguments of getReceiverInfo; a missing extra sends null
        // for both.
        presenter.getReceiverInfo(userid, userid);
    }

    @Override
    protected void initListener() {
        mList.setOnItemClickListener(this);
    }

    @Override
    public void getReceiverInfoSuccess(List<Joinperson> joinpersonList) {
        // A new adapter replaces the old one on each success, so repeated replies never stack
        // rows.
        mList.setAdapter(new SelectShopReceiverAdapter(joinpersonList));
    }

    @Override
    public void getReceiverInfoError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Joinperson rows supply name and userid directly. SelectFreeUserActivity instead returns
        // a FreeUser's realName and id under these same keys, so both pickers hand the caller
        // results of the same shape.
        Joinperson item = (Joinperson) parent.getAdapter().getItem(position);
        if (item != null) {
            Intent data = new Intent();
            data.putExtra("name", item.name);
            data.putExtra("userid", item.userid);
            setResult(900, data);
            finish();
        }
    }
}
