/*
 * Searches signed shops by text and returns the chosen shop's id to the calling screen. Each edit
 * copies the query into mMenuSuffix and shows mSearchMenu only while text is present. Tapping that
 * menu, or pressing send or Enter, calls search, which reads the query from mMenuSuffix, hides the
 * menu and keyboard, and asks the presenter. The presenter replies through searchMessageSuccess,
 * which refills the adapter. Tapping a row ends the activity with result code 400 and the shop id.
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
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.ui.adapter.SearchShopAdapter;
import com.wellaza.newcrm.ui.contract.SearchShopContract;
import com.wellaza.newcrm.ui.presenter.SearchShopPresenter;

import java.util.List;

/**
 * 签约商户的搜索
 */

public class SearchAccountShopActivity extends BaseActivity<SearchShopContract.ISearchShopPresenter> implements SearchShopContract.ISearchShopView,AdapterView.OnItemClickListener{

    /**
     * These four fields are filled by SearchAccountShopActivity$$ViewInjector from the ids named
     * here and must stay non-private for it to assign them.
     */
    @InjectView(R.id.search_text)
    EditText mSearchText;
    @InjectView(R.id.search_menu)
    RelativeLayout mSearchMenu;
    @InjectView(R.id.menu_suffix)
    TextView mMenuSuffix;
    @InjectView(R.id.list_result)
    ListView MListResult;

    private SearchShopAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_shop;
    }

    @Override
    protected SearchShopContract.ISearchShopPresenter setPresenter() {
        return new SearchShopPresenter(this);
    }
    @Override
    protected View setSuccessView() {
        return MListResult;
    }
    @Override
    protected void initData(SearchShopContract.ISearchShopPresenter iSearchShopPresenter) {
        // The adapter starts with null data and receives rows only when the presenter reports a
        // result.
        mAdapter = new SearchShopAdapter(null);
        MListResult.setAdapter(mAdapter);
        MListResult.setOnItemClickListener(this);
        mSearchText.addTextChangedListener(textWatcher);
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction (TextView v,int actionId, KeyEvent event){
                // IME_ACTION_SEND covers soft keyboards that report the action id, and the Enter
                // key check covers hardware keys, where event is non-null. Returning true stops
                // further handling of that key.
                if ( actionId == EditorInfo.IME_ACTION_SEND
                        || ( event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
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
        // The query is read from mMenuSuffix rather than mSearchText; the watcher keeps both
        // equal. An empty query can still reach the presenter through Enter, because only the menu
        // is hidden on empty text.
        String msg = mMenuSuffix.getText().toString();
        mSearchMenu.setVisibility(View.GONE);
        hideSoftInputFromWindow();
        getPresenter().searchMessage(msg);
    }
    @Override
    protected void initListener() {
        mSearchMenu.setOnClickListener(this);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The whole field is reread instead of using s. Typing "ab" sets the suffix to "ab"
            // and shows the menu; clearing the field sets it to "" and hides the menu.
            String temp = mSearchText.getText().toString();
            mMenuSuffix.setText(temp);
            if(temp.length() != 0) {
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
    public void searchMessageSuccess(List<SignShop> info) {
        mAdapter.setDataAndRefresh(info);
    }

    //选定商户并返回
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The row object comes from the list's adapter. A null item leaves the screen open with no
        // result set.
        SignShop data = (SignShop) parent.getAdapter().getItem(position);
        if(data != null){
            intent.putExtra("sign_shop_id", data.shopid);
            // The caller must check result code 400 and read the shop id under the key
            // sign_shop_id.
            setResult(400, intent);
            finish();
        }
    }
}
