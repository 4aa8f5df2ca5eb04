/*
 * Caches the views of one order awaiting approval: shop name, item text, reject and agree
 * controls, and three image views. initView resolves all seven from the given root view by
 * resource id. It casts the three images to ImageView and the other four to TextView, so each id
 * in the layout must hold a view of that type.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class ApproalOrderHolder extends BaseHolder {

    public TextView mSsShopName;
    public TextView mOloItemTv;
    public TextView mRejectBtn;
    public TextView mAgreeBtn;
    public ImageView mImageIdentity;
    public ImageView mImageAccount;
    public ImageView mImageRegistration;

    public ApproalOrderHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mSsShopName = (TextView) mRootView.findViewById(R.id.approal_order_shop_name);
        mOloItemTv = (TextView) mRootView.findViewById(R.id.approal_order_item_tv);
        mRejectBtn = (TextView) mRootView.findViewById(R.id.reject_btn);
        mAgreeBtn = (TextView) mRootView.findViewById(R.id.agree_btn);
        mImageIdentity = (ImageView) mRootView.findViewById(R.id.image_identity);
        mImageAccount = (ImageView) mRootView.findViewById(R.id.image_account);
        mImageRegistration = (ImageView) mRootView.findViewById(R.id.image_registration);
    }
}
