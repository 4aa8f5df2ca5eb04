/*
 * Lists Devices with a name and a tappable number in item_new_device_list rows. A tap on the
 * number reports the row position to the listener set through setBuyNumButtonClickListener, which
 * is left to make any change to the count.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.Devices;
import com.wellaza.newcrm.ui.holder.DevicesNewListHolder;

import java.util.List;

public class DevicesListAdapter extends DDBaseAdapter<Devices, DevicesNewListHolder> {
    private NumButtonClickListener mListener;

    public DevicesListAdapter(List<Devices> list) {
        super(list);
    }

    @Override
    public DevicesNewListHolder getHolder() {
        return new DevicesNewListHolder(R.layout.item_new_device_list);
    }

    @Override
    protected void dataBindView(DevicesNewListHolder holder, Devices listBean, int position) {
        holder.mDevicenName.setText(listBean.name);
        // Concatenation turns num into text. The number view's visibility is left to the layout,
        // unlike in DevicesDefineAdapter, which hides it.
        holder.mDevicenNum.setText(listBean.num + "");
        holder.mDevicenNum.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.OnClick(position);
            }
        });

    }

    public void setBuyNumButtonClickListener(NumButtonClickListener listener) {
        this.mListener = listener;
    }

    public interface NumButtonClickListener {
        void OnClick(int position);
    }
}
