/*
 * Lists the status history of an order, one ListBean per row, with time, operator name, operator
 * mobile and status detail text. Tapping the mobile number passes that number to the
 * OnMobileClickListener, if one is registered.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.OrderStatusDetail;
import com.wellaza.newcrm.ui.holder.OrderStatusDetailsHolder;

import java.util.List;

public class OrderStatusDetailsAdapter extends DDBaseAdapter<OrderStatusDetail.ListBean, OrderStatusDetailsHolder> {
    public OrderStatusDetailsAdapter(List<OrderStatusDetail.ListBean> data) {
        super(data);
    }

    @Override
    public OrderStatusDetailsHolder getHolder() {
        return new OrderStatusDetailsHolder(R.layout.item_status_detail);
    }

    @Override
    protected void dataBindView(OrderStatusDetailsHolder holder, final OrderStatusDetail.ListBean listEntity, int position) {
        holder.mOrderTime.setText(listEntity.time);
        holder.mOrderOper.setText(listEntity.name);
        holder.mOrderOperMobile.setText(listEntity.mobile);
        holder.mStatus.setText(listEntity.detail);


        // The lambda captures this row's listEntity, so the number passed is the one shown. A null
        // listener makes the tap a no-op.
        holder.mOrderOperMobile.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.OnClick(listEntity.mobile);
            }
        });
    }


    /**
     * Read at click time, so registering it after binding still takes effect.
     */
    private OnMobileClickListener mListener;

    public interface OnMobileClickListener {
        void OnClick(String mobile);
    }

    public void setMobileButtonClickListener(OnMobileClickListener listener) {
        this.mListener = listener;
    }


}
