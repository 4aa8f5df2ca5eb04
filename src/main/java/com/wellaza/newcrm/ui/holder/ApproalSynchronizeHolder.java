/*
 * Caches the shop name, item text, and reject and agree controls of one row in a synchronize
 * approval list. It reads the same four resource ids as ApproalOrderHolder but keeps no image
 * views, so its layout need not contain them.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class ApproalSynchronizeHolder extends BaseHolder {

    public TextView mSsShopName;
    public TextView mOloItemTv;
    public TextView mRejectBtn;
    public TextView mAgreeBtn;

    public ApproalSynchronizeHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mSsShopName = (TextView) mRootView.findViewById(R.id.approal_order_shop_name);
        mOloItemTv = (TextView) mRootView.findViewById(R.id.approal_order_item_tv);
        mRejectBtn = (TextView) mRootView.findViewById(R.id.reject_btn);
        mAgreeBtn = (TextView) mRootView.findViewById(R.id.agree_btn);
    }
}
