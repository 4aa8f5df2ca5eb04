/*
 * Keeps a stack of area codes in mPath and reloads the list from SelectShopAreaPresenter whenever
 * the top changes. initData pushes the root code and queries it, the sub-button listener pushes
 * and queries a child code, and onBackPressed pops and re-queries the new top. Each reply replaces
 * the adapter's rows. initListener uses mAdapter, so initData has to run before it.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.SelectShopAreaAdapter;
import com.wellaza.newcrm.ui.contract.SelectShopAreaContract;
import com.wellaza.newcrm.ui.presenter.SelectShopAreaPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Area tree picker for ShopInfoQueryActivity. Starts at the root (code "0"); a row's sub button
 * opens that area's children, back goes up one level, and tapping a row returns it as the
 * serializable extra "info" with result code 100.
 */
public class SelectShopAreaActivity extends BaseActivity<SelectShopAreaContract.ISelectShopAreaPresenter> implements SelectShopAreaContract.ISelectShopAreaView, AdapterView.OnItemClickListener {

    @InjectView(R.id.shop_area_listview)
    ListView mAreaListView;

    private SelectShopAreaAdapter mAdapter;
    /**
     * Codes of the levels opened so far; the last one is the level on show.
     */
    private final List<String> mPath = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.shop_select_area;
    }

    @Override
    protected SelectShopAreaContract.ISelectShopAreaPresenter setPresenter() {
        return new SelectShopAreaPresenter(this);
    }

    @Override
    protected void initData(SelectShopAreaContract.ISelectShopAreaPresenter presenter) {
        mAdapter = new SelectShopAreaAdapter(null);
        mAreaListView.setAdapter(mAdapter);
        // Pushing "0" first keeps mPath non-empty, which onBackPressed relies on when it reads the
        // last element.
        mPath.add("0");
        presenter.queryAreaTree("0");
    }

    @Override
    protected void initListener() {
        mAreaListView.setOnItemClickListener(this);
        mAdapter.setSubButtonClickListener(info -> {
            // Pushed together with the query, so the top of mPath names the level just requested.
            mPath.add(info.code);
            getPresenter().queryAreaTree(info.code);
        });
    }

    @Override
    public void onBackPressed() {
        // Example: with mPath ["0", c], back removes c and queries "0". With mPath ["0"] only the
        // root is left, so the normal back press finishes the activity with no result set.
        if (mPath.size() > 1) {
            mPath.remove(mPath.size() - 1);
            getPresenter().queryAreaTree(mPath.get(mPath.size() - 1));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void queryAreaTreeSuccess(List<AreaInfo> areaInfos) {
        mAdapter.setDataAndRefresh(areaInfos);
    }

    @Override
    public void queryAreaTreeError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row may be at any depth, not only the root; the caller receives whichever
        // AreaInfo was tapped on the level on show.
        AreaInfo info = (AreaInfo) parent.getAdapter().getItem(position);
        if (info != null) {
            Intent data = new Intent();
            data.putExtra("info", info);
            setResult(100, data);
            finish();
        }
    }
}
