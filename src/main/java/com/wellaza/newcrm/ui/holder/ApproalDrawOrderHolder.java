/*
 * Caches four views of one row in an order approval list: the shop name, the item text, the place
 * and an agree control. initView resolves each of them from the root view by its resource id and
 * casts it to TextView.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class ApproalDrawOrderHolder extends BaseHolder {

    public TextView mSsShopName;
    public TextView mOloItemTv;
    public TextView agree_order;

    public TextView mPlace;

    public ApproalDrawOrderHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mSsShopName = (TextView) mRootView.findViewById(R.id.ss_shop_name);
        mOloItemTv = (TextView) mRootView.findViewById(R.id.olo_item_tv);
        agree_order = (TextView) mRootView.findViewById(R.id.agree_order);
        mPlace = (TextView) mRootView.findViewById(R.id.place);
    }
}
