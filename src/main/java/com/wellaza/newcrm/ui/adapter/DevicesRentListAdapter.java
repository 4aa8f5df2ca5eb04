/*
 * Uses the same row layout and binding as the buy device list: a name and a tappable number per
 * Devices entry. Taps on the number are reported by position to the listener given to
 * setRentNumButtonClickListener. Its NumButtonClickListener is a separate nested type, so a buy
 * list listener cannot be passed here.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.Devices;
import com.wellaza.newcrm.ui.holder.DevicesNewListHolder;

import java.util.List;

public class DevicesRentListAdapter extends DDBaseAdapter<Devices, DevicesNewListHolder> {

    private NumButtonClickListener mListener;

    public DevicesRentListAdapter(List<Devices> list) {
        super(list);
    }

    @Override
    public DevicesNewListHolder getHolder() {
        return new DevicesNewListHolder(R.layout.item_new_device_list);
    }

    @Override
    protected void dataBindView(DevicesNewListHolder holder, Devices listBean, int position) {
        holder.mDevicenName.setText(listBean.name);
        holder.mDevicenNum.setText(listBean.num + "");
        // A tap is ignored while no listener is set, and the position reported is the one captured
        // when this row was last bound.
        holder.mDevicenNum.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.OnClick(position);
            }
        });
    }

    public void setRentNumButtonClickListener(NumButtonClickListener listener) {
        this.mListener = listener;
    }

    public interface NumButtonClickListener {
        void OnClick(int position);
    }

}
