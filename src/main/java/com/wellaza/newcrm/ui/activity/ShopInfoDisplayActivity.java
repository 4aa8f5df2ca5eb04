/*
 * Shows shop details that match an area id and a shop name taken from the starting intent's extras
 * areaId and shopName. initData passes both to the presenter's queryShopInfo. On success the
 * adapter's data is replaced with the returned list; on failure a toast shows the error message.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.ShopInfoDetails;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.ShopInfoDisplayAdapter;
import com.wellaza.newcrm.ui.contract.ShopInfoDisplayContract;
import com.wellaza.newcrm.ui.presenter.ShopInfoDisplayPresenter;

import java.util.List;

public class ShopInfoDisplayActivity extends BaseActivity<ShopInfoDisplayContract.IShopInfoQueryPresenter> implements ShopInfoDisplayContract.IShopInfoQueryView {

    @InjectView(R.id.shop_info_listview)
    ListView mShopInfoListview;

    private ShopInfoDisplayAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_info_display;
    }

    @Override
    protected ShopInfoDisplayContract.IShopInfoQueryPresenter setPresenter() {
        return new ShopInfoDisplayPresenter(this);
    }

    @Override
    protected void initData(ShopInfoDisplayContract.IShopInfoQueryPresenter presenter) {
        // Either extra is null when the caller did not set it, and it is passed on as it is.
        String areaId = getIntent().getStringExtra("areaId");
        String shopName = getIntent().getStringExtra("shopName");
        getPresenter().queryShopInfo(areaId, shopName);
        mAdapter = new ShopInfoDisplayAdapter(null);
        mShopInfoListview.setAdapter(mAdapter);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void queryShopInfoSuccess(List<ShopInfoDetails> list) {
        mAdapter.setDataAndRefresh(list);
    }

    @Override
    public void queryShopInfoError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    protected View setSuccessView() {
        // The list view is what the base activity shows as loaded content.
        return mShopInfoListview;
    }
}
