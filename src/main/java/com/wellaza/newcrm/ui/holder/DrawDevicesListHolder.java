/*
 * Caches one row of a device draw list: name, count, an existing count, and add and de controls.
 * It reads the same device_name and device_num ids as DevicesNewListHolder plus three more, and
 * initView casts all five to TextView.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class DrawDevicesListHolder extends BaseHolder {
    public TextView mDevicenName;
    public TextView mDevicenNum;
    public TextView mExistDevicenNum;
    public TextView mAdd;
    public TextView mDe;

    public DrawDevicesListHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mDevicenName = (TextView) mRootView.findViewById(R.id.device_name);
        mDevicenNum = (TextView) mRootView.findViewById(R.id.device_num);
        mExistDevicenNum = (TextView) mRootView.findViewById(R.id.exist_device_num);
        mAdd = (TextView) mRootView.findViewById(R.id.add);
        mDe = (TextView) mRootView.findViewById(R.id.de);
    }
}
