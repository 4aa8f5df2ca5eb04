/*
 * Shows contracts loaded from the server and returns the one the user taps. initData starts the
 * first load. Pulling down calls the presenter's reFresh, and both refresh outcomes end the pull
 * animation. onItemClick returns the contract's id and title with RESULT_OK and finishes.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.Contract;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.SelectContractAdapter;
import com.wellaza.newcrm.ui.contract.SelectContractContract;
import com.wellaza.newcrm.ui.presenter.SelectContractPresenter;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * Contract picker for ProtocolActivity: lists the other contracts, pull down to reload; tapping one
 * returns RESULT_OK with its id and title as the "id" and "name" extras.
 */
public class SelectContractActivity extends BaseActivity<SelectContractContract.ISelectContractPresenter>
        implements SelectContractContract.ISelectContractView, AdapterView.OnItemClickListener {

    @InjectView(R.id.sign_contract_listView)
    ListView mListView;
    @InjectView(R.id.sign_contract_ptr)
    PullRefreshFrameLayout mPtr;
    private SelectContractAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.sign_activity_select_contract;
    }

    @Override
    protected View setSuccessView() {
        // The base class's view states apply to the pull layout that wraps the list.
        return mPtr;
    }

    @Override
    protected SelectContractContract.ISelectContractPresenter setPresenter() {
        return new SelectContractPresenter(this);
    }

    @Override
    protected void initData(SelectContractContract.ISelectContractPresenter presenter) {
        // Empty until loadSuccess delivers the first page of contracts.
        mAdapter = new SelectContractAdapter(null);
        mListView.setAdapter(mAdapter);
        presenter.loadDataFromServer();
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(this);
        // A pull only asks the presenter; the list changes when reFreshSuccess arrives.
        mPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });
    }

    @Override
    public void loadSuccess(List<Contract> list) {
        // The first load does not touch mPtr, since no pull is in progress.
        mAdapter.setDataAndRefresh(list);
    }

    @Override
    public void reFreshSuccess(List<Contract> list) {
        mAdapter.setDataAndRefresh(list);
        // Without refreshComplete, the pull header would stay open after the data arrives.
        mPtr.refreshComplete();
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        toast(e.getMessage());
        // Called on failure too, so a failed reload still releases the header, and the old rows
        // stay.
        mPtr.refreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Contract contract = (Contract) parent.getAdapter().getItem(position);
        if (contract != null) {
            Intent data = new Intent();
            // The id goes back as a String through String.valueOf, so callers read it with
            // getStringExtra.
            data.putExtra("id", String.valueOf(contract.id));
            data.putExtra("name", contract.title);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
