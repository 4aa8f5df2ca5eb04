/*
 * Reuses the visit-shop picker and changes only two things: the presenter it builds and the extras
 * it puts on the result.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellaza.newcrm.entity.VisitShop;
import com.wellaza.newcrm.ui.contract.SelectVisitShopContract;
import com.wellaza.newcrm.ui.presenter.SelectDrawShopPresenter;

/**
 * 选择撤店商户界面：返回所选商户的名称、ID 和负责人及其电话（结果码 400）。列表、刷新和加载更多与选择执行任务商户界面相同，
 * 其视图注入也沿用该界面的。
 */
public class SelectDrawShopActivity extends SelectVisitShopActivity {

	@Override
	protected SelectVisitShopContract.ISelectVisitShopPresenter setPresenter() {
		return new SelectDrawShopPresenter(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast assumes the inherited adapter yields VisitShop.ListBean rows, and any other row
		// type throws ClassCastException here. The name and id keys match the ones
		// SelectShopActivity sends to CommitShopInfoActivity.
		VisitShop.ListBean item = (VisitShop.ListBean) parent.getAdapter().getItem(position);
		if (item != null) {
			setResult(400, new Intent().putExtra("sign_shop_name", item.shopname).putExtra("sign_shop_id", item.shopid)
					.putExtra("boss_name", item.bossname).putExtra("boss_phone", item.telphone));
			finish();
		}
	}
}
