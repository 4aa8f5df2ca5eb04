/*
 * Caches the views of one rejected row in the batch activity list. It uses the same resource ids
 * as ActivityRejectedHolder except the place view, so a layout without a place id is enough.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class BatchActivityRejectedHolder extends BaseHolder {

    public TextView mShopName;
    public TextView mItemTv;
    public TextView mRejectSubmit;
    public TextView mRejectSubmitReason;
    public LinearLayout mRejectDetails;


    public BatchActivityRejectedHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mShopName = (TextView) mRootView.findViewById(R.id.activity_reject_shop_name);
        mItemTv = (TextView) mRootView.findViewById(R.id.activity_reject_item_tv);
        mRejectSubmit = (TextView) mRootView.findViewById(R.id.activity_reject_submit);
        mRejectSubmitReason = (TextView) mRootView.findViewById(R.id.activity_reject_item_reason);
        // The details container must be a LinearLayout in the layout, or this cast throws
        // ClassCastException.
        mRejectDetails = (LinearLayout) mRootView.findViewById(R.id.reject_details);
    }
}
