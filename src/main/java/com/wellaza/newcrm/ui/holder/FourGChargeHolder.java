/*
 * Caches the item text and shop name views of one list row. initView finds each of them by
 * resource id in the root view.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class FourGChargeHolder extends BaseHolder {
    public TextView mItemTv;
    public TextView mShopName;

    public FourGChargeHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mItemTv = (TextView) mRootView.findViewById(R.id.item_tv);
        mShopName = (TextView) mRootView.findViewById(R.id.ss_shop_name);
    }
}
