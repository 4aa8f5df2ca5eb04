/*
 * Supplies a layout resource and nothing more. setPresenter returns null, and initData,
 * initListener and all five view callbacks have empty bodies, so no data is loaded and
 * SignShopInfo pages and errors passed in are dropped. Only the layout id returned by setLayoutId
 * affects what appears on screen.
 */
package com.wellaza.newcrm.ui.fragment;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.ApproalRejectBundsContract;

public class ApproaledRejectBundsFragment extends BaseFragment<ApproalRejectBundsContract.IApproalRejectBundsPresenter>  implements ApproalRejectBundsContract.IApproalRejectBundsView {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_approal_reject_bunds;
    }

    @Override
    protected ApproalRejectBundsContract.IApproalRejectBundsPresenter setPresenter() {
        // Returns null, so this fragment has no presenter, and the loadSuccess, loadMoreSuccess
        // and reFreshSuccess callbacks do nothing with the pages passed to them.
        return null;
    }

    @Override
    public void initData(ApproalRejectBundsContract.IApproalRejectBundsPresenter presenter) {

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
