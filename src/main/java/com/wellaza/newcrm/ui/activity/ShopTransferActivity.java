/*
 * Lists possible receivers for the account passed in the "accountId" extra and returns the tapped
 * one to the caller. The presenter loads the list, and getReceiverInfoSuccess installs a new
 * adapter for it. Tapping a row puts that row's name and userid into the result with code 900 and
 * closes the screen.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.SelectShopReceiverAdapter;
import com.wellaza.newcrm.ui.contract.SelectShopReceiverContract;
import com.wellaza.newcrm.ui.presenter.SelectShopReceiverPresenter;

import java.util.List;

public class ShopTransferActivity extends BaseActivity<SelectShopReceiverContract.ISelectShopReceiverPresenter> implements SelectShopReceiverContract.ISelectShopReceiverView, AdapterView.OnItemClickListener {


    @InjectView(R.id.team_lisview)
    ListView mTeamListview;
    private SelectShopReceiverAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_shop_receiver;
    }

    @Override
    protected SelectShopReceiverContract.ISelectShopReceiverPresenter setPresenter() {
        return new SelectShopReceiverPresenter(this);
    }

    @Override
    protected void initData(SelectShopReceiverContract.ISelectShopReceiverPresenter presenter) {
        String userid = getIntent().getStringExtra("accountId");
        // The same account id is passed as both arguments. If the extra is absent, null is passed
        // twice.
        getPresenter().getReceiverInfo(userid, userid);
    }

    @Override
    protected void initListener() {
        mTeamListview.setOnItemClickListener(this);
    }

    @Override
    public void getReceiverInfoSuccess(List<Joinperson> signShopList) {
        // Each success builds a new adapter instead of updating an old one, so mAdapter stays null
        // until the first reply.
        mAdapter = new SelectShopReceiverAdapter(signShopList);
        mTeamListview.setAdapter(mAdapter);

    }

    @Override
    protected View setSuccessView() {
        return mTeamListview;
    }

    @Override
    public void getReceiverInfoError(ApiHttpException e) {
        // On failure only a toast is shown and the list keeps whatever adapter it had.
        toast(e.getMessage());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The item is read from the list's own adapter. A null item leaves the screen open with no
        // result set.
        Joinperson item = (Joinperson) parent.getAdapter().getItem(position);
        if (item != null) {
            data.putExtra("name", item.name);
            data.putExtra("userid", item.userid);
            setResult(900, data);
            finish();
        }
    }
}
