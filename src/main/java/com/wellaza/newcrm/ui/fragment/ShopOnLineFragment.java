/*
 * Shows a paged list backed by ShopOnLineAdapter inside a pull-to-refresh frame. initData sets an
 * empty adapter and requests the first page. A pull requests a refresh, and both load-more and
 * retry from the list view request the next page. Each response either replaces or extends the
 * adapter data and goes to the list view's updateFoodView too; a failed page sends null there.
 * Resuming posts "shop_on_off" and logs an analytics event.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.ShopOnLineInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.ShopOnLineAdapter;
import com.wellaza.newcrm.ui.contract.ShopOnLineContract;
import com.wellaza.newcrm.ui.presenter.ShopOnLinePresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShopOnLineFragment extends BaseFragment<ShopOnLineContract.IShopOnLinePresenter> implements ShopOnLineContract.IShopOnLineView, LoadMoreListView.OnLoadMoreListener, LoadMoreListView.OnRetryListener {

    @InjectView(R.id.fso_listView)
    LoadMoreListView mFsoListView;
    @InjectView(R.id.fso_ptr)
    PullRefreshFrameLayout mFsoPtr;
    private ShopOnLineAdapter mShopOnLineAdapter;

    @Override
    protected View setSuccessView() {
        return mFsoPtr;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop_online;
    }

    @Override
    protected ShopOnLineContract.IShopOnLinePresenter setPresenter()
    {
        return new ShopOnLinePresenter(this);
    }

    @Override
    public void initData(ShopOnLineContract.IShopOnLinePresenter presenter) {
        // A null-data adapter is attached at once so that the list view has an adapter before any
        // response arrives.
        mShopOnLineAdapter = new ShopOnLineAdapter(null);
        mFsoListView.setAdapter(mShopOnLineAdapter);
        presenter.loadDataFromServer();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Posted on every resume, not only the first one.
        EventHelper.post("shop_on_off");
        MobclickAgent.onEvent(mActivity, "0040");
    }

    @Override
    protected void initListener()
    {
        mFsoListView.setLoadMoreListener(this);
        mFsoListView.setRetryListener(this);
        mFsoPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                getPresenter().reFresh();
            }
        });
    }

    @Override
    public void loadSuccess(ShopOnLineInfo info)
    {
        // Replaces whatever the adapter holds with the first page, then gives the list view the
        // same list.
        mShopOnLineAdapter.setDataAndRefresh(info.list);
        mFsoListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreSuccess(ShopOnLineInfo info)
    {
        // Adds the page after the rows already shown and passes it on to the list view.
        mShopOnLineAdapter.loadMore(info.list);
        mFsoListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e)
    {
        ToastUtil.toastS(e.getMessage());
        // Passing null marks the page as failed for the list view; a retry then calls loadMore
        // again.
        mFsoListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(ShopOnLineInfo info)
    {
        // The refresh indicator is stopped first, then the adapter data is replaced with the fresh
        // page.
        refreshComplete();
        mShopOnLineAdapter.setDataAndRefresh(info.list);
        mFsoListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e)
    {
        // A failed refresh stops the indicator and shows the error, keeping the rows already
        // shown.
        refreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void onLoadMore(int currentState)
    {
        getPresenter().loadMore();
    }

    @Override
    public void retry(int position)
    {
        getPresenter().loadMore();
    }

    public void refreshComplete() {
        mFsoPtr.refreshComplete();
    }

}
