/*
 * Caches the single shop name view of a row. initView reads it from the root view by its resource
 * id.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class BankRateHolder extends BaseHolder {

    public TextView mSsiShopName;

    public BankRateHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mSsiShopName = (TextView) mRootView.findViewById(R.id.ssi_shop_name);
    }
}
