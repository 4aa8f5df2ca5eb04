/*
 * Looks up work-order status by a typed query and opens a tapped entry in
 * OrderStatusDetailsActivity. Each edit copies the query into mMenuSuffix and shows mSearchMenu
 * while text is present. Tapping that menu, or pressing send or Enter, calls search, which hides
 * the menu and keyboard and asks the presenter. The presenter answers with
 * queryWorkOrderStatusSuccess, which replaces the adapter's rows with the returned list, or with
 * queryWorkOrderStatusError, which shows the error message as a toast. Both click listeners are
 * registered in initListener.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.OrderStatus;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.WorkOrderStatusAdapter;
import com.wellaza.newcrm.ui.contract.SearchWorkOrderContract;
import com.wellaza.newcrm.ui.presenter.SearchWorkOrderPresenter;

public class SearchOrderActivity extends BaseActivity<SearchWorkOrderContract.IWorkOrderStatusPresenter> implements SearchWorkOrderContract.IWorkOrderStatusView, AdapterView.OnItemClickListener {


    /**
     * Filled by SearchOrderActivity$$ViewInjector, which needs these fields to be non-private.
     */
    @InjectView(R.id.search_text)
    EditText mSearchText;
    @InjectView(R.id.search_menu)
    RelativeLayout mSearchMenu;
    @InjectView(R.id.menu_suffix)
    TextView mMenuSuffix;
    @InjectView(R.id.orderstatus_listView)
    ListView mOrderstatusListView;

    private WorkOrderStatusAdapter workOrderStatusAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_order;
    }

    /**
     * get成功视图
     */
    @Override
    protected View setSuccessView() {
        return mOrderstatusListView;
    }

    @Override
    protected SearchWorkOrderContract.IWorkOrderStatusPresenter setPresenter() {
        return new SearchWorkOrderPresenter(this);
    }

    @Override
    protected void initData(SearchWorkOrderContract.IWorkOrderStatusPresenter iWorkOrderStatusPresenter) {
        // The adapter starts empty (null data) and is refilled on each successful query.
        workOrderStatusAdapter = new WorkOrderStatusAdapter(null);
        mOrderstatusListView.setAdapter(workOrderStatusAdapter);
        mSearchText.addTextChangedListener(textWatcher);
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send covers soft keyboards and the Enter check covers hardware keys, where event
                // is non-null. Returning true stops further handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    search();
                    return true; // 消耗掉事件
                }
                return false;
            }
        });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.search_menu:
                search();
                break;
        }
    }

    private void search() {
        // mMenuSuffix mirrors mSearchText through the watcher, so this is the typed query. An
        // empty query can still be sent through Enter.
        String msg = mMenuSuffix.getText().toString();
        mSearchMenu.setVisibility(View.GONE);
        hideSoftInputFromWindow();
        getPresenter().queryWorkOrderStatus(msg);
    }

    @Override
    protected void initListener() {
        mSearchMenu.setOnClickListener(this);
        // Row clicks are registered here, whereas SearchAccountShopActivity registers them in
        // initData.
        mOrderstatusListView.setOnItemClickListener(this);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Rereads the whole field. For example, "12" sets the suffix to "12" and shows the
            // menu, while "" hides it.
            String temp = mSearchText.getText().toString();
            mMenuSuffix.setText(temp);
            if (temp.length() != 0) {
                mSearchMenu.setVisibility(View.VISIBLE);
            } else {
                mSearchMenu.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /*隐藏软件盘*/
    private void hideSoftInputFromWindow() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(mSearchText.getWindowToken(), 0);
    }

    @Override
    public void queryWorkOrderStatusSuccess(OrderStatus orderStatus) {
        // Only the list part of the response is shown, and it replaces the previous rows.
        workOrderStatusAdapter.setDataAndRefresh(orderStatus.list);
    }

    @Override
    public void queryWorkOrderStatusError(ApiHttpException e) {
        // The exception's message is shown as-is as a toast.
        toast(e.getMessage());
    }

    //clicklistener
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, OrderStatusDetailsActivity.class);
        // A null row item opens nothing.
        OrderStatus.ListBean data = (OrderStatus.ListBean) parent.getAdapter().getItem(position);
        if (data != null) {
            // Concatenating with "" stores the shop id as a String extra, whatever type shopid
            // has.
            intent.putExtra("shop_id", "" + data.shopid);
            intent.putExtra("status", data.status);
            intent.putExtra("shop_name", data.shopname);
            startActivity(intent);
        }
    }
}
