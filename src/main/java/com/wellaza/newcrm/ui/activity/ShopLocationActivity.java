/*
 * Shows a paged list of shop locations with pull-to-refresh and load-more, leaving all fetching to
 * the presenter and drawing whatever it reports back. initData attaches an empty adapter and asks
 * for the first page. The presenter answers through the success or error callbacks, which replace
 * or append the adapter's list and pass the page to the list's footer. A bus registration made in
 * init and dropped in destroy lets a "shop_location_refresh" message reload the data. Tapping a
 * location opens a map screen for that shop.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.ShopLocationInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.ShopLocationAdapter;
import com.wellaza.newcrm.ui.contract.ShopLocationContract;
import com.wellaza.newcrm.ui.presenter.ShopLocationPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopLocationActivity extends BaseActivity<ShopLocationContract.IShopLocationPresenter> implements ShopLocationContract.IShopLocationView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {


    @InjectView(R.id.shop_location_listview)
    LoadMoreListView mShopLocationListView;
    @InjectView(R.id.shop_location_ptr)
    PullRefreshFrameLayout mShopLocationPtr;
    private ShopLocationAdapter mAdapter;

    @Override
    protected View setSuccessView() {
        return mShopLocationPtr;
    }

    @Override
    protected void init() {
        super.init();
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String message) {
        if (message.equals("shop_location_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_location;
    }

    @Override
    protected void initListener() {
        mShopLocationListView.setRetryListener(this);
        mShopLocationListView.setLoadMoreListener(this);
        // A pull gesture asks the presenter for fresh data. The spinner stops only when
        // reFreshComplete runs from the refresh success or error callback.
        mShopLocationPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });

        // mAdapter is created in initData, so this line needs initData to have run before
        // initListener.
        mAdapter.setOnLocationClickListener(new ShopLocationAdapter.OnLocationClickListener() {
            @Override
            public void OnClick(ShopLocationInfo.ListBean info) {
                Intent intent = new Intent(getBaseContext(), LocationMapActivity.class);
                intent.putExtra("latitude", info.latitude);
                intent.putExtra("longitude", info.longitude);
                intent.putExtra("shopname", info.shopname);
                // Concatenating with an empty string turns shopid into text, so the map screen
                // receives it as a String extra.
                intent.putExtra("shopid", info.shopid + "");
                startActivity(intent);
            }
        });

    }

    @Override
    protected ShopLocationContract.IShopLocationPresenter setPresenter() {
        return new ShopLocationPresenter(this);
    }

    @Override
    protected void initData(ShopLocationContract.IShopLocationPresenter presenter) {
        mAdapter = new ShopLocationAdapter(null);
        mShopLocationListView.setAdapter(mAdapter);
        getPresenter().loadDataFromServer();
    }

    @Override
    public void loadSuccess(ShopLocationInfo shopSignedInfo) {
        // A first load replaces the whole list, and the same page is also passed to the list's
        // footer through updateFoodView.
        mAdapter.setDataAndRefresh(shopSignedInfo.list);
        mShopLocationListView.updateFoodView(shopSignedInfo.list);

    }

    @Override
    public void loadMoreSuccess(ShopLocationInfo shopLocationInfo) {
        mAdapter.loadMore(shopLocationInfo.list);
        mShopLocationListView.updateFoodView(shopLocationInfo.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {

        toast(e.getMessage());
        // No page arrived, so the footer is updated with null after the error message is shown.
        mShopLocationListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(ShopLocationInfo shopLocationInfo) {
        // Stops the refresh indicator first, then replaces the list with the new page.
        reFreshComplete();
        mAdapter.setDataAndRefresh(shopLocationInfo.list);
        mShopLocationListView.updateFoodView(shopLocationInfo.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        toast(e.getMessage());
        reFreshComplete();
    }

    public void reFreshComplete() {
        mShopLocationPtr.refreshComplete();
    }


    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }

    @Override
    public void retry(int position) {
        getPresenter().loadMore();
    }
}
