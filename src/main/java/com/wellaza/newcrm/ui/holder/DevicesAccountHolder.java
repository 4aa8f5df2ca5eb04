/*
 * Caches one device account row: a device name with its rent and buy text. initView finds all
 * three TextViews by resource id in the given root view.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class DevicesAccountHolder extends BaseHolder {
    public TextView mDeviceName;
    public TextView mDeviceRent;
    public TextView mDeviceBuy;

    public DevicesAccountHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mDeviceName = (TextView) mRootView.findViewById(R.id.device_name);
        mDeviceRent = (TextView) mRootView.findViewById(R.id.device_rent);
        mDeviceBuy = (TextView) mRootView.findViewById(R.id.device_buy);
    }
}
