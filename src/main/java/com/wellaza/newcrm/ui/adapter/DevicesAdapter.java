/*
 * Lists the equipment entries of one returned-device record as single lines of name, colon and
 * quantity; for example, name X with qty 3 shows as X: 3. DeviceRentOrBuyAdapter uses it for the
 * nested list in its rows.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.DeviceBackInfo;
import com.wellaza.newcrm.ui.holder.DevicesHolder;

import java.util.List;

public class DevicesAdapter extends DDBaseAdapter<DeviceBackInfo.ListBean.EquipmentsBean, DevicesHolder> {

    public DevicesAdapter(List<DeviceBackInfo.ListBean.EquipmentsBean> list) {
        super(list);
    }

    @Override
    public DevicesHolder getHolder() {
        return new DevicesHolder(R.layout.item_device);
    }

    @Override
    protected void dataBindView(DevicesHolder holder, DeviceBackInfo.ListBean.EquipmentsBean listBean, int position) {
        holder.mDeviceItem.setText(listBean.name + ": " + listBean.qty);
    }

}
