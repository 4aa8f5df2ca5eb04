/*
 * Searches remittance shops by the typed name or id and lists the matches. The button sends the
 * trimmed text to the presenter, and searchInfoSuccess fills the adapter with the result's list.
 * The list is handed to the base class as the view its states switch, so the view state changes
 * around each request. Tapping a row opens ModShopInfoActivity with that row's entry.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.RemittanceShopInfo;
import com.wellaza.newcrm.ui.adapter.SelectRemittanceShopAdapter;
import com.wellaza.newcrm.ui.contract.SearchRemittanceInfoContract;
import com.wellaza.newcrm.ui.presenter.SearchRemittanceInfoPresenter;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

/**
 * Searches the user's remittance shops by name or id; tapping one opens ModShopInfoActivity with
 * that entry, as RemittanceInfoActivity's list does. Started by RemittanceInfoActivity's search text.
 */
public class SearchRemittanceInfoActivity extends BaseActivity<SearchRemittanceInfoContract.ISearchRemittanceInfoPresenter>
        implements SearchRemittanceInfoContract.ISearchRemittanceInfoView, AdapterView.OnItemClickListener {

    @InjectView(R.id.remit_search_text)
    ContainsEmojiEditText mSearchText;
    @InjectView(R.id.remit_search_button)
    TextView mSearchButton;
    @InjectView(R.id.remit_search_listview)
    ListView mSearchListView;

    private SelectRemittanceShopAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.remit_search_info;
    }

    @Override
    protected View setSuccessView() {
        // The base class's view states, set through showView, apply to this list.
        return mSearchListView;
    }

    @Override
    protected SearchRemittanceInfoContract.ISearchRemittanceInfoPresenter setPresenter() {
        return new SearchRemittanceInfoPresenter(this);
    }

    @Override
    protected void initData(SearchRemittanceInfoContract.ISearchRemittanceInfoPresenter presenter) {
        // Starts with no data; rows appear only after a search succeeds.
        mAdapter = new SelectRemittanceShopAdapter(null);
        mSearchListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mSearchButton.setOnClickListener(this);
        mSearchListView.setOnItemClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        // Only the search button is routed here, so there is no id check. Text that is empty after
        // trimming, such as "   ", sends no request.
        String text = mSearchText.getText().toString().trim();
        if (StringUtil.isEmpty(text)) {
            toast("请输入商户名称或ID");
            return;
        }
        // The view state changes before the request and is set back to 0 in searchInfoSuccess.
        showView(3);
        getPresenter().searchInfo(text);
    }

    @Override
    public void searchInfoSuccess(RemittanceShopInfo info) {
        showView(0);
        // Each search replaces the rows rather than appending to them.
        mAdapter.setDataAndRefresh(info.list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ModShopInfoActivity.class);
        // The adapter row at the tapped position is passed as "rs_info" for the edit screen to
        // read.
        intent.putExtra("rs_info", mAdapter.getItem(position));
        startActivity(intent);
    }
}
