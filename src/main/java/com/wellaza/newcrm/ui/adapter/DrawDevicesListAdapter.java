/*
 * Binds each DrawDevice to a row built from item_draw_device_list, showing its name, currentnum
 * and rentqty, and passes taps on the row's two buttons to listeners the caller registers. The
 * base adapter gets rows from getHolder and fills them through dataBindView. The two listener
 * fields are shared by every row and are read only when a tap happens, so a listener set after
 * binding still gets later taps.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.DrawDevice;
import com.wellaza.newcrm.ui.holder.DrawDevicesListHolder;

import java.util.List;

public class DrawDevicesListAdapter extends DDBaseAdapter<DrawDevice, DrawDevicesListHolder> {

    private DeButtonClickListener mListener;
    private AddButtonClickListener mAddListener;

    public DrawDevicesListAdapter(List<DrawDevice> mDatas) {
        super(mDatas);
    }

    @Override
    public DrawDevicesListHolder getHolder() {
        return new DrawDevicesListHolder(R.layout.item_draw_device_list);
    }

    @Override
    protected void dataBindView(DrawDevicesListHolder holder, DrawDevice listBean, int position) {
        holder.mDevicenName.setText(listBean.name);
        // A null currentnum is shown as "0"; otherwise concatenation with "" turns the number into
        // text, e.g. 5 becomes "5".
        if (listBean.currentnum == null) {
            holder.mDevicenNum.setText("0");
        } else {
            holder.mDevicenNum.setText(listBean.currentnum + "");
        }
        holder.mExistDevicenNum.setText(listBean.rentqty + "");
        // Each lambda keeps the position it was bound with and does nothing when no listener has
        // been set.
        holder.mDe.setOnClickListener(view -> {
            if (mListener != null)
                mListener.OnClick(position);
        });
        holder.mAdd.setOnClickListener(view -> {
            if (mAddListener != null)
                mAddListener.OnClick(position);
        });
    }

    public void setAddButtonClickListener(AddButtonClickListener listener) {
        this.mAddListener = listener;
    }

    public void setDeButtonClickListener(DeButtonClickListener listener) {
        this.mListener = listener;
    }


    public interface DeButtonClickListener {
        void OnClick(int position);
    }

    public interface AddButtonClickListener {
        void OnClick(int position);
    }


}
