/*
 * Ties the approved-materials view contract to its layout. setPresenter returns null and initData,
 * initListener and every load and refresh callback have empty bodies, so the fragment shows
 * activity_approal_materials without requesting or displaying any SignShopInfo data.
 */
package com.wellaza.newcrm.ui.fragment;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.ApproaledMaterialsContract;

public class ApproaledMaterialsFragment extends BaseFragment<ApproaledMaterialsContract.IApproaledMaterialsPresenter>
		implements ApproaledMaterialsContract.IApproaledMaterialsView {

	@Override
	protected int setLayoutId() {
		return R.layout.activity_approal_materials;
	}

	@Override
	protected ApproaledMaterialsContract.IApproaledMaterialsPresenter setPresenter() {
		return null;
	}

	@Override
	public void initData(ApproaledMaterialsContract.IApproaledMaterialsPresenter presenter) {

	}

	@Override
	protected void initListener() {

	}

	@Override
	public void loadSuccess(SignShopInfo signShopInfo) {

	}

	@Override
	public void loadMoreSuccess(SignShopInfo signShopInfo) {

	}

	@Override
	public void loadMoreError(ApiHttpException e) {

	}

	@Override
	public void reFreshSuccess(SignShopInfo signShopInfo) {

	}

	@Override
	public void reFreshError(ApiHttpException e) {

	}

}
