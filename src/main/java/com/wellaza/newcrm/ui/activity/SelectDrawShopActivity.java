package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.VisitShop;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.SelectVisitShopAdapter;
import com.wellaza.newcrm.ui.contract.SelectVisitShopContract;
import com.wellaza.newcrm.ui.presenter.SelectDrawShopPresenter;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 选择撤店商户界面：返回所选商户的名称和ID（结果码 400）
 */
public class SelectDrawShopActivity extends BaseActivity<SelectVisitShopContract.ISelectVisitShopPresenter> implements SelectVisitShopContract.ISelectVisitShopView, AdapterView.OnItemClickListener, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

	@InjectView(R.id.ass_listView)
	LoadMoreListView mAssListView;
	@InjectView(R.id.ass_ptr)
	PullRefreshFrameLayout mAssPtr;


	private SelectVisitShopAdapter mAdapter;
	
	@Override
	protected int setLayoutId() {
		return R.layout.activity_select_shop;
	}

	@Override
	protected View setSuccessView() {
		return mAssPtr;
	}

	@Override
	protected SelectVisitShopContract.ISelectVisitShopPresenter setPresenter() {
		return new SelectDrawShopPresenter(this);
	}

	@Override
	protected void initData(SelectVisitShopContract.ISelectVisitShopPresenter presenter) {
		mAdapter = new SelectVisitShopAdapter(null);
		mAssListView.setAdapter(mAdapter);
		presenter.loadDataFromServer();
	}


	@Override
	protected void initListener() {
		mAssListView.setOnItemClickListener(this);
		mAssListView.setRetryListener(this);
		mAssListView.setLoadMoreListener(this);
		mAssPtr.setPtrHandler(new SimpPtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				getPresenter().reFresh();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		VisitShop.ListBean item = (VisitShop.ListBean) parent.getAdapter().getItem(position);
		if (item != null) {
			intent.putExtra("sign_shop_name", item.shopname);
			intent.putExtra("boss_name", item.bossname);
			intent.putExtra("boss_phone", item.telphone);
			Bundle bundle = new Bundle();
			bundle.putInt("sign_shop_id", item.shopid);
			intent.putExtras(bundle);
			setResult(400, intent);
			finish();
		}
	}

	/**
	 * 加载数据成功
	 *
	 * @param signShopList
	 */
	@Override
	public void loadSuccess(VisitShop signShopList) {
		mAdapter.loadMore(signShopList.list);
		mAssListView.updateFoodView(signShopList.list);
	}

	/**
	 * 刷新成功
	 *
	 * @param signShopList
	 */
	@Override
	public void reFreshSuccess(VisitShop signShopList) {
		reFreshComplete();
		mAdapter.setDataAndRefresh(signShopList.list);
		mAssListView.updateFoodView(signShopList.list);
	}

	/**
	 * 刷新失败
	 *
	 * @param e
	 */
	@Override
	public void reFreshError(ApiHttpException e) {
		toast(e.getMessage());
		reFreshComplete();
	}

	public void reFreshComplete() {
		mAssPtr.refreshComplete();
	}

	/**
	 * 加载更多成功
	 *
	 * @param signShopList
	 */
	@Override
	public void loadMoreSuccess(VisitShop signShopList) {
		mAdapter.loadMore(signShopList.list);
		mAssListView.updateFoodView(signShopList.list);
	}

	/**
	 * 加载更多失败
	 *
	 * @param e
	 */
	@Override
	public void loadMoreError(ApiHttpException e) {
		toast(e.getMessage());
		mAssListView.updateFoodView(null);
	}

	/**
	 * 加载更多时listview的重试事件
	 */
	@Override
	public void retry(int position) {
		getPresenter().loadMore();
	}


	/**
	 * 加载更多时listview滑动到底部的事件
	 */
	@Override
	public void onLoadMore(int currentState) {
		getPresenter().loadMore();
	}
}
