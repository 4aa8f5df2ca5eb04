/*
 * Picker screen that loads a list of people for the account id passed in the intent and returns
 * the person the user taps. initData asks the presenter for the list, the success callback builds
 * a new adapter for it, and an item click sends back the name and userid with result code 901 and
 * closes the screen. Load errors are shown as a toast.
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

public class AccountDeleteActivity extends BaseActivity<SelectShopReceiverContract.ISelectShopReceiverPresenter>
        implements SelectShopReceiverContract.
        ISelectShopReceiverView, AdapterView.OnItemClickListener {
    @InjectView(R.id.team_lisview)
    ListView mTeamListview;

    private SelectShopReceiverAdapter mAdapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The item is read from whichever adapter is attached at click time.
        Joinperson item = (Joinperson) parent.getAdapter().getItem(position);
        // For a null item nothing is returned and the screen stays open.
        if (item != null) {
            data.putExtra("name", item.name);
            data.putExtra("userid", item.userid);
            // The caller must check for result code 901 to read the name and userid extras.
            setResult(901, data);
            finish();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_shop_receiver;
    }

    @Override
    protected SelectShopReceiverContract.ISelectShopReceiverPresenter
    setPresenter() {
        return new SelectShopReceiverPresenter(this);
    }

    @Override
    protected void initData(SelectShopReceiverContract.ISelectShopReceiverPresenter presenter) {
        String userid = getIntent().getStringExtra("accountId");
        // The same account id is passed as both arguments of the presenter query.
        getPresenter().getReceiverInfo(userid, userid);
    }

    @Override
    protected void initListener() {
        mTeamListview.setOnItemClickListener(this);
    }

    @Override
    public void getReceiverInfoSuccess(List<Joinperson> signShopList) {
        // Each success replaces the adapter, so the list shows only the latest response.
        mAdapter = new SelectShopReceiverAdapter(signShopList);
        mTeamListview.setAdapter(mAdapter);
    }

    @Override
    protected View setSuccessView() {
        return mTeamListview;
    }

    @Override
    public void getReceiverInfoError(ApiHttpException e) {
        toast(e.getMessage());
    }
}
