/*
 * Searches messages by text and opens a tapped result in MessageDetailActivity. Each edit copies
 * the query into mMenuSuffix and shows mSearchMenu while text is present. Tapping that menu, or
 * pressing send or Enter, calls search, which hides the menu and keyboard and passes the query to
 * the presenter. The list gets no adapter until the presenter calls searchMessageSuccess, which
 * builds a new adapter around the results and configures the RecyclerView. Row taps come back
 * through onClick from that adapter.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.MessageInfoB;
import com.wellaza.newcrm.ui.adapter.MessageSearchAdapterB;
import com.wellaza.newcrm.ui.contract.SearchMessageContract;
import com.wellaza.newcrm.ui.presenter.SearchMessagePresenter;
import com.wellaza.newcrm.widget.MyDecoration;

import java.util.List;

/**
 * 搜索消息
 */

public class SearchMessageActivity extends BaseActivity<SearchMessageContract.ISearchMessagePresenter> implements SearchMessageContract.ISearchMessageView,MessageSearchAdapterB.MyItemClickListener {

    /**
     * Filled by SearchMessageActivity$$ViewInjector, which needs these fields to be non-private.
     */
    @InjectView(R.id.search_text)
    EditText mSearchText;
    @InjectView(R.id.search_menu)
    RelativeLayout mSearchMenu;
    @InjectView(R.id.menu_suffix)
    TextView mMenuSuffix;
    @InjectView(R.id.list_result)
    RecyclerView MListResult;

    /**
     * Null until the first search result arrives; each later result replaces it with a new
     * instance.
     */
    private MessageSearchAdapterB mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_message;
    }

    @Override
    protected SearchMessageContract.ISearchMessagePresenter setPresenter() {
        return new SearchMessagePresenter(this);
    }

    @Override
    protected void initData(SearchMessageContract.ISearchMessagePresenter iSearchMessagePresenter) {
        // Unlike the other search screens, no adapter is set here, so the list stays without one
        // until a search succeeds.
        mSearchText.addTextChangedListener(textWatcher);
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction (TextView v,int actionId, KeyEvent event){
                // Send covers soft keyboards and the Enter check covers hardware keys, where event
                // is non-null. Returning true stops further handling.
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
        // mMenuSuffix holds the same text as mSearchText because the watcher copies each change.
        // An empty query can still be sent through Enter.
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
            // Rereads the whole field. A non-empty result shows the search menu, and an empty one
            // hides it.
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
    public void searchMessageSuccess(List<MessageInfoB> info) {
        // The activity is passed as the click listener, so row taps reach onClick below. Each call
        // builds a fresh adapter over the new list.
        mAdapter = new MessageSearchAdapterB(getApplicationContext(), info, this);
        MListResult.setAdapter(mAdapter);
        // Tells RecyclerView that content changes do not alter its own size, so it need not
        // remeasure itself for them.
        MListResult.setHasFixedSize(true);
        MListResult.setLayoutManager(new LinearLayoutManager(this));
        MListResult.setItemAnimator(new DefaultItemAnimator());
        // The list is shown explicitly once results are bound.
        MListResult.setVisibility(View.VISIBLE);
        MListResult.addItemDecoration(new MyDecoration(this));
    }

    @Override
    public void onClick(View v, int position, MessageInfoB infoB) {
        // The detail screen reads the message's title, memo and realcreatetime under the keys
        // topic, content and time.
        Intent intent = new Intent(this, MessageDetailActivity.class);
        intent.putExtra("topic", infoB.title);
        intent.putExtra("content", infoB.memo);
        intent.putExtra("time", infoB.realcreatetime);
        startActivity(intent);
    }
}
