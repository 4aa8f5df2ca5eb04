/*
 * Pages signed shops from SelectShopPresenter into a LoadMoreListView inside a pull-to-refresh
 * frame. initData binds an empty adapter and calls loadDataFromServer. Reaching the end of the
 * list or tapping retry calls loadMore, and pulling down calls reFresh. Each successful reply
 * updates the adapter first and then passes the same page to mListView.updateFoodView.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.SelectShopAdapter;
import com.wellaza.newcrm.ui.contract.SelectShopContract;
import com.wellaza.newcrm.ui.presenter.SelectShopPresenter;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 选择已签约商家界面：选中后打开该商家的商户信息（上线工单）页面
 */
public class SelectShopActivity extends BaseActivity<SelectShopContract.ISelectShopPresenter> implements SelectShopContract.ISelectShopView, AdapterView.OnItemClickListener, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

	@InjectView(R.id.online_select_shop_list)
	LoadMoreListView mListView;
	@InjectView(R.id.online_select_shop_ptr)
	PullRefreshFrameLayout mPtr;

	private SelectShopAdapter mAdapter;

	@Override
	protected int setLayoutId() {
		return R.layout.online_activity_select_shop;
	}

	@Override
	protected View setSuccessView() {
		return mPtr;
	}

	@Override
	protected SelectShopContract.ISelectShopPresenter setPresenter() {
		return new SelectShopPresenter(this);
	}

	@Override
	protected void initData(SelectShopContract.ISelectShopPresenter presenter) {
		mAdapter = new SelectShopAdapter(null);
		mListView.setAdapter(mAdapter);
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
		SignShop item = (SignShop) parent.getAdapter().getItem(position);
		if (item != null) {
			Intent intent = new Intent(this, CommitShopInfoActivity.class);
			intent.putExtra("sign_shop_name", item.shopname);
			intent.putExtra("sign_shop_id", item.shopid);
			// Starts the next screen and then finishes this one, so going back from
			// CommitShopInfoActivity skips this picker; nothing is returned through setResult.
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void loadSuccess(List<SignShop> list) {
		// The first page replaces the adapter's rows, while loadMoreSuccess appends.
		mAdapter.setDataAndRefresh(list);
		mListView.updateFoodView(list);
	}

	@Override
	public void loadMoreSuccess(List<SignShop> list) {
		mAdapter.loadMore(list);
		mListView.updateFoodView(list);
	}

	@Override
	public void loadMoreError(ApiHttpException e) {
		toast(e.getMessage());
		// Null is passed instead of a page so the list reflects the failed load; retry then calls
		// loadMore again.
		mListView.updateFoodView(null);
	}

	@Override
	public void reFreshSuccess(List<SignShop> list) {
		mPtr.refreshComplete();
		mAdapter.setDataAndRefresh(list);
		mListView.updateFoodView(list);
	}

	@Override
	public void reFreshError(ApiHttpException e) {
		// refreshComplete runs on both refresh outcomes so the pull gesture is released either
		// way.
		mPtr.refreshComplete();
		toast(e.getMessage());
	}

	@Override
	public void retry(int position) {
		// Retry and end-of-list both take this path, and no position or page number is passed from
		// here.
		getPresenter().loadMore();
	}

	@Override
	public void onLoadMore(int currentState) {
		getPresenter().loadMore();
	}
}
