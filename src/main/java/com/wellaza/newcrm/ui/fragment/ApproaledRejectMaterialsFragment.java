/*
 * Supplies a layout resource and nothing more. setPresenter returns null, and initData,
 * initListener and all five view callbacks have empty bodies, so no data is loaded and
 * SignShopInfo pages and errors passed in are ignored. The only code with an effect is
 * setLayoutId, which picks the materials layout.
 */
package com.wellaza.newcrm.ui.fragment;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.ApproalRejectMaterialsContract;

public class ApproaledRejectMaterialsFragment  extends BaseFragment<ApproalRejectMaterialsContract.IApproalRejectMaterialsPresenter>  implements ApproalRejectMaterialsContract.IApproalRejectMaterialsView{
    @Override
    protected int setLayoutId() {
        return R.layout.activity_approal_reject_materials;
    }

    @Override
    protected ApproalRejectMaterialsContract.IApproalRejectMaterialsPresenter setPresenter() {
        // Returns null, so this fragment has no presenter, and the load, load-more and refresh
        // callbacks do nothing with the data or errors passed to them.
        return null;
    }

    @Override
    public void initData(ApproalRejectMaterialsContract.IApproalRejectMaterialsPresenter presenter) {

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
