/*
 * Holds the two text views of one list row, a time string and a status. initView finds both by
 * resource id in the row's root view, so a binder can fill them without searching the view tree
 * again.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class AbsentworlHolder extends BaseHolder {
    public TextView mTimestr;
    public TextView mStatus;

    public AbsentworlHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mTimestr = (TextView) mRootView.findViewById(R.id.timestr);
        mStatus = (TextView) mRootView.findViewById(R.id.status);
    }
}
