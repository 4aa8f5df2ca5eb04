/*
 * Caches the views of one rejected-activity list row: place, shop name, item text, a submit
 * control, the rejection reason and a details container. The constructor passes a layout id on to
 * BaseHolder, and initView resolves each field from the root view it is given, so the fields stay
 * null until initView has run.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class ActivityRejectedHolder extends BaseHolder {
    public TextView mPlace;
    public TextView mShopName;
    public TextView mItemTv;
    public TextView mRejectSubmit;
    public TextView mRejectSubmitReason;
    public LinearLayout mRejectDetails;


    public ActivityRejectedHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mPlace = (TextView) mRootView.findViewById(R.id.place);
        mShopName = (TextView) mRootView.findViewById(R.id.activity_reject_shop_name);
        mItemTv = (TextView) mRootView.findViewById(R.id.activity_reject_item_tv);
        mRejectSubmit = (TextView) mRootView.findViewById(R.id.activity_reject_submit);
        mRejectSubmitReason = (TextView) mRootView.findViewById(R.id.activity_reject_item_reason);
        // The view at this id must be a LinearLayout or a subclass of it, or this cast throws
        // ClassCastException.
        mRejectDetails = (LinearLayout) mRootView.findViewById(R.id.reject_details);
    }
}
