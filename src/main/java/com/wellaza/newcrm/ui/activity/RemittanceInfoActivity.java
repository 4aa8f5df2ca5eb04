/*
 * Lists shops for remittance information with paging and pull-to-refresh; each item opens an edit
 * screen. initData installs an empty adapter and asks the presenter for the first page. The list's
 * load-more and retry listeners request further pages, pulling down requests a refresh, and an
 * event-bus message requests a full reload. Presenter callbacks replace or append the adapter's
 * data and pass the same page to the list view's updateFoodView.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.RemittanceShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.SelectRemittanceShopAdapter;
import com.wellaza.newcrm.ui.contract.RemittanceInfoContract;
import com.wellaza.newcrm.ui.presenter.RemittanceInfoPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemittanceInfoActivity extends BaseActivity<RemittanceInfoContract.IRemittanceInfoPresenter> implements
        RemittanceInfoContract.IRemittanceInfoView,
        LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener,
        AdapterView.OnItemClickListener {
    private SelectRemittanceShopAdapter mAdapter;

    @InjectView(R.id.remittance_listView)
    LoadMoreListView mRemittanceListView;

    @InjectView(R.id.search_text)
    TextView mSearchText;

    @InjectView(R.id.remittance_ptr)
    PullRefreshFrameLayout mRemittancePtr;


    @Override
    protected View setSuccessView() {
        return mRemittancePtr;
    }

    @Override
    protected void init() {
        super.init();
        // Needed so EventVisitReFresh receives posts; destroy unregisters it.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String event) {
        // Only this string triggers a reload. It goes through loadDataFromServer, whose result
        // arrives in loadSuccess and replaces the list.
        if (event.equals("visit_record_location")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_remittance_info;
    }

    @Override
    protected RemittanceInfoContract.IRemittanceInfoPresenter setPresenter() {
        return new RemittanceInfoPresenter(this);
    }

    @Override
    protected void initData(final RemittanceInfoContract.IRemittanceInfoPresenter presenter) {
        // Starts with no data; the first page arrives through loadSuccess.
        mAdapter = new SelectRemittanceShopAdapter(null);
        mRemittanceListView.setAdapter(mAdapter);

        presenter.loadDataFromServer();
    }

    @Override
    protected void initListener() {
        // Search taps are handled by id in processClick.
        mSearchText.setOnClickListener(this);
        mRemittanceListView.setRetryListener(this);
        mRemittanceListView.setLoadMoreListener(this);
        // Pulling down asks the presenter to reload; both reFresh callbacks end the pull animation
        // through reFreshComplete.
        mRemittancePtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });
        mRemittanceListView.setItemClickListener(this);

    }


    @Override
    protected void processClick(View view) {

        switch (view.getId()) {
            case R.id.search_text:
                startActivity(new Intent(RemittanceInfoActivity.this, SearchRemittanceInfoActivity.class));

                break;

            default:
                break;
        }

    }

    @Override
    public void retry(int position) {
        // A retry of a failed page simply asks for the next page again; the position is not used.
        getPresenter().loadMore();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }

    @Override
    public void loadSuccess(RemittanceShopInfo info) {
        // Replaces whatever the adapter held, then lets the list view react to the page it
        // received.
        mAdapter.setDataAndRefresh(info.list);
        mRemittanceListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreSuccess(RemittanceShopInfo info) {
        // Appends to the existing data rather than replacing it.
        mAdapter.loadMore(info.list);
        mRemittanceListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // Null is passed in place of a page when loading more fails.
        mRemittanceListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(RemittanceShopInfo info) {
        // Ends the pull-to-refresh animation before the new data replaces the list.
        reFreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mRemittanceListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        // The animation ends on failure too, and the old list is kept.
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());

    }

    public void reFreshComplete() {
        mRemittancePtr.refreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes the adapter's data list directly.
        RemittanceShopInfo.ListEntity info = mAdapter.mData.get(position);
        Intent intent = new Intent(RemittanceInfoActivity.this, ModShopInfoActivity.class);
        // The chosen entry travels to ModShopInfoActivity as the rs_info extra.
        intent.putExtra("rs_info", info);
        startActivity(intent);
    }
}
