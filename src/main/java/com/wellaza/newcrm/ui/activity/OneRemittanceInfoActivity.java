/*
 * Screen for remittance information that gives the base activity only its layout,
 * activity_item_remittance_info. It declares the remittance-info view contract but adds no fields,
 * data loading or click handling of its own.
 */
package com.wellaza.newcrm.ui.activity;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.ui.contract.OneRemittanceInfoContract;

public class OneRemittanceInfoActivity
		extends
		BaseActivity<OneRemittanceInfoContract.IOneRemittanceInfoPresenter>
		implements OneRemittanceInfoContract.IOneRemittanceInfoView {

	@Override
	protected int setLayoutId() {
		return R.layout.activity_item_remittance_info;
	}

	@Override
	protected OneRemittanceInfoContract.IOneRemittanceInfoPresenter setPresenter() {
		return null;
	}

	@Override
	protected void initData(OneRemittanceInfoContract.IOneRemittanceInfoPresenter presenter) {

	}

	@Override
	protected void initListener() {

	}

}
