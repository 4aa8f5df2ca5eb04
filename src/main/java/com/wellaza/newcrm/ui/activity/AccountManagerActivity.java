/*
 * Screen that lists user accounts fetched by the presenter. initData starts the load and sets the
 * item click handler, and loadSuccess attaches a new adapter with the result. The title bar button
 * opens NewAccountActivity, a tapped account opens AccountdetailsActivity with that account, and a
 * PERSONALTRANSFER event posted through EventHelper reloads the list.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.UserAccount;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.UserAccountAdapter;
import com.wellaza.newcrm.ui.contract.AccountManagerContract;
import com.wellaza.newcrm.ui.presenter.AccountManagerPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountManagerActivity extends BaseActivity
        <AccountManagerContract.IAccountManagerPresenter> implements AccountManagerContract.IAccountManagerView, AdapterView.OnItemClickListener {
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.account_listview)
    ListView mAccountListview;

    private UserAccountAdapter mAdapter;

    @Override
    protected void init() {
        super.init();
        // Registered in init and unregistered in destroy, so transfer events only trigger reloads
        // while the screen exists.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports an analytics event through MobclickAgent every time the screen comes to the
        // foreground.
        MobclickAgent.onEvent(this, "0048");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String event) {
        // Any other string event is ignored; only the PERSONALTRANSFER constant reloads from the
        // server.
        if (event.equals(EventHelper.PERSONALTRANSFER)) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected AccountManagerContract.IAccountManagerPresenter setPresenter() {
        return new AccountManagerPresenter(this);
    }

    @Override
    protected void initData(AccountManagerContract.IAccountManagerPresenter presenter) {
        mAdapter = new UserAccountAdapter(null);
        getPresenter().loadDataFromServer();
        // The click listener is set here rather than in initListener, and it reads the item from
        // the adapter attached at click time.
        mAccountListview.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {
        mAssButton.setButtonClickListener(v -> startActivity(NewAccountActivity.class));
    }

    @Override
    public void loadSuccess(List<UserAccount> info) {
        // Each successful load builds a fresh adapter, so the list shows only the latest result.
        mAdapter = new UserAccountAdapter(info);
        mAccountListview.setAdapter(mAdapter);
    }

    @Override
    protected View setSuccessView() {
        return mAccountListview;
    }

    @Override
    public void loadError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent(this, AccountdetailsActivity.class);
        UserAccount item = (UserAccount) parent.getAdapter().getItem(position);
        if (item != null) {
            // The account travels as an intent extra, so UserAccount has to be Serializable or
            // Parcelable.
            data.putExtra("account", item);
            startActivity(data);
        }
    }
}
