/*
 * Declares the bunds approval screen, which supplies only its layout id; every contract callback
 * and setup hook is empty, so it loads and shows no data.
 */
package com.wellaza.newcrm.ui.fragment;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.ApproaledBundsContract;

public class ApproaledBundsFragment extends BaseFragment<ApproaledBundsContract.IApproaledBundsPresenter> implements ApproaledBundsContract.IApproaledBundsView {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_approal_bunds;
    }

    @Override
    protected ApproaledBundsContract.IApproaledBundsPresenter setPresenter() {
        // No presenter backs this screen; nothing here calls getPresenter, and initData ignores
        // its argument.
        return null;
    }

    @Override
    public void initData(ApproaledBundsContract.IApproaledBundsPresenter presenter) {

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
