/*
 * Caches the views of one submitted row in the batch activity list: shop name, item text, submit
 * status, a start control and details. initView reads the same resource ids as
 * ActivitySubmitedHolder except place. It gets each view by calling findViewById on the root view
 * it is passed.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class BatchActivitySubmitHolder extends BaseHolder {

    public TextView mShopName;
    public TextView mOloItemTv;
    public TextView mActivitySubmitStatus;
    public TextView mActivityStartActivity;
    public TextView mSubmitDetails;


    public BatchActivitySubmitHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mShopName = (TextView) mRootView.findViewById(R.id.activity_submit_shop_name);
        mOloItemTv = (TextView) mRootView.findViewById(R.id.activity_submit_item_tv);
        mActivitySubmitStatus = (TextView) mRootView.findViewById(R.id.activity_submit_status);
        mActivityStartActivity = (TextView) mRootView.findViewById(R.id.activity_start_activity);
        mSubmitDetails = (TextView) mRootView.findViewById(R.id.activity_submit_item_tv);
    }
}
