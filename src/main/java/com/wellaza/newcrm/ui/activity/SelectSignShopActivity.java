/*
 * Pages AreaSignShop results from SelectSignShopPresenter into a LoadMoreListView under a
 * pull-to-refresh frame. initData binds an empty SelectShopSignAdapter and calls
 * loadDataFromServer. Reaching the end of the list and retry both call loadMore, and pulling down
 * calls reFresh. Every reply carries a whole AreaSignShop, but only its list field goes to the
 * adapter and to updateFoodView.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.AreaSignShop;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.SelectShopSignAdapter;
import com.wellaza.newcrm.ui.contract.SelectSignShopContract;
import com.wellaza.newcrm.ui.presenter.SelectSignShopPresenter;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 选择活动商家：列出本片区的签约门店，选中的门店以 "shop_info" 和结果码 200 返回
 */
public class SelectSignShopActivity extends BaseActivity<SelectSignShopContract.ISelectSignShopPresenter> implements SelectSignShopContract.ISelectSignShopView, AdapterView.OnItemClickListener, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {
    /**
     * Package-private so SelectSignShopActivity$$ViewInjector can assign it.
     */
    @InjectView(R.id.activity_mgr_shop_listView)
    LoadMoreListView mListView;
    @InjectView(R.id.activity_mgr_shop_ptr)
    PullRefreshFrameLayout mPtr;

    private SelectShopSignAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mgr_select_sign_shop;
    }

    @Override
    protected View setSuccessView() {
        return mPtr;
    }

    @Override
    protected SelectSignShopContract.ISelectSignShopPresenter setPresenter() {
        return new SelectSignShopPresenter(this);
    }

    @Override
    protected void initData(SelectSignShopContract.ISelectSignShopPresenter presenter) {
        mAdapter = new SelectShopSignAdapter(null);
        mListView.setAdapter(mAdapter);
        // Needs mListView injected and mAdapter set on it before the request, since every callback
        // below writes through both.
        presenter.loadDataFromServer();
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(this);
        mListView.setRetryListener(this);
        mListView.setLoadMoreListener(this);
        mPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AreaSignShop.ListEntity item = (AreaSignShop.ListEntity) parent.getAdapter().getItem(position);
        if (item != null) {
            Intent intent = new Intent();
            // The whole ListEntity goes into the Intent, so it must be Serializable or Parcelable
            // for a putExtra overload to accept it.
            intent.putExtra("shop_info", item);
            setResult(200, intent);
            finish();
        }
    }

    @Override
    public void loadSuccess(AreaSignShop areaSignShop) {
        // Appends the first page to the adapter that initData created empty; reFreshSuccess is the
        // callback that replaces rows.
        mAdapter.loadMore(areaSignShop.list);
        mListView.updateFoodView(areaSignShop.list);
    }

    @Override
    public void loadMoreSuccess(AreaSignShop areaSignShop) {
        mAdapter.loadMore(areaSignShop.list);
        mListView.updateFoodView(areaSignShop.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        toast(e.getMessage());
        // Null is passed instead of a page so the list reflects the failed load; retry below then
        // calls loadMore again.
        mListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(AreaSignShop areaSignShop) {
        mPtr.refreshComplete();
        mAdapter.setDataAndRefresh(areaSignShop.list);
        mListView.updateFoodView(areaSignShop.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        // Here the toast comes before refreshComplete, and refreshComplete runs on both refresh
        // outcomes.
        toast(e.getMessage());
        mPtr.refreshComplete();
    }

    @Override
    public void retry(int position) {
        // Retry and end-of-list take the same path, and no position or page is sent from here.
        getPresenter().loadMore();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }
}
