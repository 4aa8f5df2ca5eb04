/*
 * Binds a single text view by the ssi_shop_name id, the same id SelectShopHolder looks up.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class ShopAreaHolder extends BaseHolder {

	public ShopAreaHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mSsiShopName;

	@Override
	public void initView(View mRootView) {
		// findViewById searches the root view and its descendants.
		mSsiShopName = (TextView) mRootView.findViewById(R.id.ssi_shop_name);
	}

}
