/*
 * Searches shops by the typed name or id and lists what comes back. The button sends the trimmed
 * text to the presenter, and searchShopSuccess puts the result's list into ShopSearchAdapter. The
 * list is registered as the view the base class's states switch. Rows are display-only: no item
 * click is set.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.SearchShopStatus;
import com.wellaza.newcrm.ui.adapter.ShopSearchAdapter;
import com.wellaza.newcrm.ui.contract.SearchShopMonitorContract;
import com.wellaza.newcrm.ui.presenter.SearchShopMonitorPresenter;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

/**
 * Searches the user's shops by name or id and lists them with their online/offline status.
 * Started by ShopMonitorActivity's title button.
 */
public class SearchShopMonitorActivity extends BaseActivity<SearchShopMonitorContract.ISearchShopMonitorPresenter> implements SearchShopMonitorContract.ISearchShopMonitorView {

    @InjectView(R.id.shop_search_text)
    ContainsEmojiEditText mSearchText;
    @InjectView(R.id.shop_search_button)
    TextView mSearchButton;
    @InjectView(R.id.shop_search_listview)
    ListView mSearchListView;

    private ShopSearchAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.shop_search_monitor;
    }

    @Override
    protected View setSuccessView() {
        // showView switches this list's state in the base class.
        return mSearchListView;
    }

    @Override
    protected SearchShopMonitorContract.ISearchShopMonitorPresenter setPresenter() {
        return new SearchShopMonitorPresenter(this);
    }

    @Override
    protected void initData(SearchShopMonitorContract.ISearchShopMonitorPresenter presenter) {
        // Empty until the first successful search.
        mAdapter = new ShopSearchAdapter(null);
        mSearchListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mSearchButton.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        // Whitespace-only input is treated as empty, so no request is sent.
        String text = mSearchText.getText().toString().trim();
        if (StringUtil.isEmpty(text)) {
            toast("请输入商户名称或ID");
            return;
        }
        // The state set here is switched back to 0 when the search succeeds.
        showView(3);
        getPresenter().searchShop(text);
    }

    @Override
    public void searchShopSuccess(SearchShopStatus status) {
        showView(0);
        // Replaces earlier rows with the new results.
        mAdapter.setDataAndRefresh(status.list);
    }
}
