/*
 * Lists the areas the presenter loads from the server and returns the tapped one to the caller
 * under the extra info, with result code 101. The adapter starts empty, and loadSuccess replaces
 * its data with the whole list.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.ManageAreaInfo;
import com.wellaza.newcrm.ui.adapter.ShopAreaAdapter;
import com.wellaza.newcrm.ui.contract.ShopAreaContract;
import com.wellaza.newcrm.ui.presenter.ShopAreaPresenter;

import java.util.List;

public class ShopAreaActivity extends BaseActivity<ShopAreaContract.IShopAreaPresenter> implements ShopAreaContract.IShopAreaView, AdapterView.OnItemClickListener {

	@InjectView(R.id.sa_listView)
	ListView mSaListView;

	private ShopAreaAdapter mAdapter;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_shop_area;
	}

	@Override
	protected View setSuccessView() {
		// The list itself is the view the base activity treats as loaded content.
		return mSaListView;
	}

	@Override
	protected ShopAreaContract.IShopAreaPresenter setPresenter() {
		return new ShopAreaPresenter(this);
	}

	@Override
	protected void initData(ShopAreaContract.IShopAreaPresenter presenter) {
		// loadSuccess writes to mAdapter, so the result must arrive after this method has assigned
		// it below.
		presenter.loadDataFromServer();
		mAdapter = new ShopAreaAdapter(null);
		mSaListView.setAdapter(mAdapter);
	}

	@Override
	protected void initListener() {
		mSaListView.setOnItemClickListener(this);
	}

	/**
	 * 加载数据成功
	 *
	 * @param list
	 */
	@Override
	public void loadSuccess(List<ManageAreaInfo> list) {
		mAdapter.setDataAndRefresh(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		ManageAreaInfo item = (ManageAreaInfo) parent.getAdapter().getItem(position);
		if (item != null) {
			// Sends the item object itself as the extra, so ManageAreaInfo must be Serializable or
			// Parcelable for this overload to apply.
			intent.putExtra("info", item);
			setResult(101, intent);
			finish();
		}
	}
}
