/*
 * Lists Devices by name only in the item_new_device_list layout it shares with the rent and buy
 * device lists. It hides that layout's number view on every bind, so no quantity or tap target for
 * it appears.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.Devices;
import com.wellaza.newcrm.ui.holder.DevicesNewListHolder;

import java.util.List;

public class DevicesDefineAdapter extends DDBaseAdapter<Devices, DevicesNewListHolder> {

    public DevicesDefineAdapter(List<Devices> list) {
        super(list);
    }

    @Override
    public DevicesNewListHolder getHolder() {
        return new DevicesNewListHolder(R.layout.item_new_device_list);
    }

    @Override
    protected void dataBindView(DevicesNewListHolder holder, Devices listBean, int position) {
        holder.mDevicenName.setText(listBean.name);
        holder.mDevicenNum.setVisibility(View.GONE);

    }
}
