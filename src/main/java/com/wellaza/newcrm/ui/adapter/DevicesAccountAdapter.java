/*
 * Shows a shop's equipment in item_device_account rows: the device name plus its rented and bought
 * quantities in separate columns, with no click handling.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ShopDevice;
import com.wellaza.newcrm.ui.holder.DevicesAccountHolder;

import java.util.List;

public class DevicesAccountAdapter extends DDBaseAdapter<ShopDevice.ShopEquipmentInfosBean, DevicesAccountHolder> {

    public DevicesAccountAdapter(List<ShopDevice.ShopEquipmentInfosBean> list) {
        super(list);
    }

    @Override
    public DevicesAccountHolder getHolder() {
        return new DevicesAccountHolder(R.layout.item_device_account);
    }

    @Override
    protected void dataBindView(DevicesAccountHolder holder, ShopDevice.ShopEquipmentInfosBean listBean, int position) {
        holder.mDeviceName.setText(listBean.name);
        // The empty-string concatenation turns the quantities into text, so setText never takes a
        // numeric value as a resource id.
        holder.mDeviceRent.setText(listBean.rentqty + "");
        holder.mDeviceBuy.setText(listBean.buyqty + "");
    }
}
