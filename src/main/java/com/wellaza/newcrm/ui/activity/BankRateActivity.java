/*
 * Lists bank rates fetched by the presenter and returns the one the user taps to the calling
 * screen. initData starts the load and sets an empty adapter. loadSuccess hands the fetched list
 * to that adapter. A tap puts the chosen BankRate into the result intent under "info" with result
 * code 200 and closes the screen. The list view is handed to the base class as its success view.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.BankRate;
import com.wellaza.newcrm.ui.adapter.BankRateAdapter;
import com.wellaza.newcrm.ui.contract.BankRateContract;
import com.wellaza.newcrm.ui.presenter.BankRatePresenter;

import java.util.List;

public class BankRateActivity extends BaseActivity<BankRateContract.IBankRatePresenter> implements BankRateContract.IBankRateView, AdapterView.OnItemClickListener {
    @InjectView(R.id.abr_listView)
    ListView mAbrListView;
    private BankRateAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bank_rate;
    }

    @Override
    protected View setSuccessView() {
        return mAbrListView;
    }

    @Override
    protected BankRateContract.IBankRatePresenter setPresenter() {
        return new BankRatePresenter(this);
    }

    @Override
    protected void initData(BankRateContract.IBankRatePresenter presenter) {
        presenter.loadDataFromServer();
        // The adapter starts with null data; mAdapter must exist before loadSuccess runs, since
        // that callback only refreshes it.
        mAdapter = new BankRateAdapter(null);
        mAbrListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAbrListView.setOnItemClickListener(this);
    }

    @Override
    public void loadSuccess(List<BankRate> bankRates) {
        mAdapter.setDataAndRefresh(bankRates);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The item comes from whatever adapter the list holds at tap time, so the position matches
        // the row shown on screen.
        BankRate bank = (BankRate) parent.getAdapter().getItem(position);
        intent.putExtra("info", bank);
        // The caller finds the selection by checking for result code 200 and reading the "info"
        // extra; passing a BankRate this way requires it to be Serializable or Parcelable.
        setResult(200, intent);
        finish();
    }
}
