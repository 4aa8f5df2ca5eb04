/*
 * Caches the shop name and ana item TextViews of one details row. initView finds both by resource
 * id in the root view.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class PerformDetailsHolder extends BaseHolder {
    public TextView mShopName;
    public TextView mAnaItem;


    public PerformDetailsHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mShopName = (TextView) mRootView.findViewById(R.id.shop_name);
        mAnaItem = (TextView) mRootView.findViewById(R.id.ana_item);
    }
}
