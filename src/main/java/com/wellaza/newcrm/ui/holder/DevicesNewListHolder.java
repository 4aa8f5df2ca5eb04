/*
 * Caches a device name and a device count for one list row. initView reads both by resource id
 * from the root view.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class DevicesNewListHolder extends BaseHolder {
    public TextView mDevicenName;
    public TextView mDevicenNum;

    public DevicesNewListHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mDevicenName = (TextView) mRootView.findViewById(R.id.device_name);
        mDevicenNum = (TextView) mRootView.findViewById(R.id.device_num);
    }
}
