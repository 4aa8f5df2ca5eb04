/*
 * Caches the single device item TextView of a list row, which initView finds by its resource id.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class DevicesHolder extends BaseHolder {
    public TextView mDeviceItem;

    public DevicesHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mDeviceItem = (TextView) mRootView.findViewById(R.id.device_item);
    }
}
