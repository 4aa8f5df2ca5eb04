/*
 * Caches a device rental record row: a record date, shop name, a nested ListView and a return
 * reason. initView finds each of them by resource id in the root view. The nested ListView shows
 * items only once an adapter has been set on it.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class DeviceRentHolder extends BaseHolder {
    public TextView mDevicerecordDate;
    public TextView mShopName;
    public ListView mDeviceListView;
    public TextView mDeviceBackReason;

    public DeviceRentHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mDevicerecordDate = (TextView) mRootView.findViewById(R.id.device_record_date);
        mShopName = (TextView) mRootView.findViewById(R.id.ss_shop_name);
        mDeviceListView = (ListView) mRootView.findViewById(R.id.device_listviw);
        mDeviceBackReason = (TextView) mRootView.findViewById(R.id.device_back_reason);
    }
}
