/*
 * Caches the views of one submitted-activity list row: place, shop name, item text, submit status,
 * a start control and a details view. initView looks each one up by resource id in the given root
 * view. findViewById yields null for an id that is absent from that layout, and the field then
 * stays null.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class ActivitySubmitedHolder extends BaseHolder {
    public TextView mPlace;
    public TextView mSsShopName;
    public TextView mOloItemTv;
    public TextView mActivitySubmitStatus;
    public TextView mActivityStartActivity;
    public TextView mSubmitDetails;


    public ActivitySubmitedHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mPlace = (TextView) mRootView.findViewById(R.id.place);
        mSsShopName = (TextView) mRootView.findViewById(R.id.activity_submit_shop_name);
        mOloItemTv = (TextView) mRootView.findViewById(R.id.activity_submit_item_tv);
        mActivitySubmitStatus = (TextView) mRootView.findViewById(R.id.activity_submit_status);
        mActivityStartActivity = (TextView) mRootView.findViewById(R.id.activity_start_activity);
        mSubmitDetails = (TextView) mRootView.findViewById(R.id.activity_submit_item_tv);
    }
}
