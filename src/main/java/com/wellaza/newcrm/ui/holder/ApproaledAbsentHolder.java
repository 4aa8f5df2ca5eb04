/*
 * Caches the user name, time string, reason and agree control of one absence entry. initView fills
 * them from the root view by resource id. It uses the same timestr id as AbsentworlHolder, so both
 * row layouts can declare that id.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class ApproaledAbsentHolder extends BaseHolder {
    public TextView mApproalUsername;
    public TextView mApproalTimestr;
    public TextView mApproalReason;
    public TextView mApproalAgreebtn;

    public ApproaledAbsentHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mApproalUsername = (TextView) mRootView.findViewById(R.id.username);
        mApproalTimestr = (TextView) mRootView.findViewById(R.id.timestr);
        mApproalReason = (TextView) mRootView.findViewById(R.id.reason);
        mApproalAgreebtn = (TextView) mRootView.findViewById(R.id.agree_btn);
    }
}
