/*
 * Caches the shop name, item text and details view of one approved-activity row. initView fetches
 * each of them from the given root view by its resource id and casts it to TextView.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class ApproaledActivityHolder extends BaseHolder {
    public TextView mApproalShopName;
    public TextView mApproalItemTv;
    public TextView mApproalDetails;


    public ApproaledActivityHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mApproalShopName = (TextView) mRootView.findViewById(R.id.approal_shop_name);
        mApproalItemTv = (TextView) mRootView.findViewById(R.id.approal_item_tv);
        mApproalDetails = (TextView) mRootView.findViewById(R.id.approal_details);
    }
}
