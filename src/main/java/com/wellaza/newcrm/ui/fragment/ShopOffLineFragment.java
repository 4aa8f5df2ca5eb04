/*
 * Shows a paged list backed by ShopOffLineAdapter inside a pull-to-refresh frame. initData
 * attaches an empty adapter and asks the presenter for the first page. Pulling down asks for a
 * refresh, and the list view's load-more and retry callbacks both ask for the next page. Each
 * result replaces or extends the adapter data and is also passed to the list view's
 * updateFoodView, with null passed after a failed page.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.ShopOffLineInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.ShopOffLineAdapter;
import com.wellaza.newcrm.ui.contract.ShopOffLineContract;
import com.wellaza.newcrm.ui.presenter.ShopOffLinePresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShopOffLineFragment extends BaseFragment<ShopOffLineContract.IShopOffLinePresenter> implements ShopOffLineContract.IShopOffLineView, LoadMoreListView.OnLoadMoreListener, LoadMoreListView.OnRetryListener {


    @InjectView(R.id.fsol_listView)
    LoadMoreListView mFsolListView;
    @InjectView(R.id.fsol_ptr)
    PullRefreshFrameLayout mFsolPtr;
    private ShopOffLineAdapter mAdapter;

    @Override
    protected View setSuccessView() {
        return mFsolPtr;
    }

    @Override
    protected int setLayoutId()
    {
        return R.layout.fragment_shop_offline;
    }

    @Override
    protected ShopOffLineContract.IShopOffLinePresenter setPresenter()
    {
        return new ShopOffLinePresenter(this);
    }

    /**
     * Each time the fragment resumes it posts "shop_on_off" on the bus and logs an analytics event
     * with a fixed id.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        EventHelper.post("shop_on_off");
        MobclickAgent.onEvent(mActivity, "0041");
    }

    @Override
    public void initData(ShopOffLineContract.IShopOffLinePresenter presenter) {
        // The adapter starts with no data so that the list already has an adapter before the first
        // response.
        mAdapter = new ShopOffLineAdapter(null);
        mFsolListView.setAdapter(mAdapter);
        presenter.loadDataFromServer();
    }

    @Override
    protected void initListener() {
        mFsolListView.setLoadMoreListener(this);
        mFsolListView.setRetryListener(this);
        mFsolPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });
    }

    @Override
    public void loadSuccess(ShopOffLineInfo info) {
        // The first page replaces the adapter data, and the same list goes to the list view.
        mAdapter.setDataAndRefresh(info.list);
        mFsolListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreSuccess(ShopOffLineInfo info) {
        // Appends the page, then passes that page to the list view as well.
        mAdapter.loadMore(info.list);
        mFsolListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // Null tells the list view that no page arrived; its retry callback then asks for the page
        // again.
        mFsolListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(ShopOffLineInfo info) {
        // The indicator stops before the data is swapped in.
        refreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mFsolListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        // On error the indicator stops, the message is shown, and the current list is left as it
        // is.
        refreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void onLoadMore(int currentState) {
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
