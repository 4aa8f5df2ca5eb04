/*
 * Shows UnusualOrder entries in a list with pull-to-refresh and load-more paging, driven by an
 * UnusualOrderePresenter that reports results back through the load, load-more and refresh
 * callbacks. First loads and refreshes replace the adapter data, load-more appends a page, and
 * successful loads plus load-more errors are passed to updateFoodView. It subscribes to no events,
 * so only initData and user gestures start loads.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.UnusualOrder;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.UnusualOrderAdapter;
import com.wellaza.newcrm.ui.contract.UnusaulOrderContract;
import com.wellaza.newcrm.ui.presenter.UnusualOrderePresenter;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 异常交易单
 */
public class UnusualOrderFragment extends BaseFragment<UnusaulOrderContract.IUnusaulOrderPresenter>
        implements UnusaulOrderContract.IUnusaulOrderView, LoadMoreListView.OnLoadMoreListener, LoadMoreListView.OnRetryListener {

    @InjectView(R.id.fsol_listView)
    LoadMoreListView mFsolListView;
    @InjectView(R.id.fsol_ptr)
    PullRefreshFrameLayout mFsolPtr;
    private UnusualOrderAdapter mAdapter;

    @Override
    protected View setSuccessView() {
        return mFsolPtr;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop_offline;
    }

    @Override
    protected UnusaulOrderContract.IUnusaulOrderPresenter setPresenter() {
        return new UnusualOrderePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a Umeng analytics event on every resume.
        MobclickAgent.onEvent(mActivity,"0042");
    }

    @Override
    public void initData(UnusaulOrderContract.IUnusaulOrderPresenter presenter) {
        //1.设置适配器
        mAdapter = new UnusualOrderAdapter(null);
        // The adapter exists before the request starts, so a loadSuccess callback never meets a
        // null mAdapter.
        mFsolListView.setAdapter(mAdapter);
        //2.加载数据
        presenter.loadDataFromServer();
    }

    @Override
    protected void initListener() {
        mFsolListView.setLoadMoreListener(this);
        mFsolListView.setRetryListener(this);

        // Pull-down calls reFresh; reFreshSuccess and reFreshError both close the indicator
        // through refreshComplete.
        mFsolPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });
    }

    @Override
    public void loadSuccess(UnusualOrder unusualOrder) {
        mAdapter.setDataAndRefresh(unusualOrder.list);
        mFsolListView.updateFoodView(unusualOrder.list);
    }

    @Override
    public void loadMoreSuccess(UnusualOrder unusualOrder) {
        // Appends the page to existing rows; loadMoreError gives updateFoodView null instead of a
        // page.
        mAdapter.loadMore(unusualOrder.list);
        mFsolListView.updateFoodView(unusualOrder.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        mFsolListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(UnusualOrder unusualOrder) {
        // Closes the indicator first, then replaces all rows with the refreshed list.
        refreshComplete();
        mAdapter.setDataAndRefresh(unusualOrder.list);
        mFsolListView.updateFoodView(unusualOrder.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        refreshComplete();
        // On failure the current rows stay as they are; only the message is shown.
        ToastUtil.toastS(e.getMessage());
    }


    @Override
    public void onLoadMore(int currentState) {
        // Load-more and retry both fetch the next page; currentState and position are not used.
        getPresenter().loadMore();
    }

    @Override
    public void retry(int position) {
        getPresenter().loadMore();
    }

    public void refreshComplete() {
        mFsolPtr.refreshComplete();
    }
}
