/*
 * Shows one order's status and shop in a WorkOrderStatusHolder. Status codes 0 to 3 each map to a
 * bracketed label with its own text colour, and the shop line shows the name followed by the id in
 * full-width parentheses.
 */
package com.wellaza.newcrm.ui.adapter;

import android.graphics.Color;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.OrderStatus;
import com.wellaza.newcrm.ui.holder.WorkOrderStatusHolder;

import java.util.List;

public class WorkOrderStatusAdapter extends DDBaseAdapter<OrderStatus.ListBean,WorkOrderStatusHolder>{
    public WorkOrderStatusAdapter(List<OrderStatus.ListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public WorkOrderStatusHolder getHolder() {
        return new WorkOrderStatusHolder(R.layout.item_order_status);
    }

    @Override
    protected void dataBindView(WorkOrderStatusHolder holder, final OrderStatus.ListBean listBean, int position) {
            // Colours are parsed from hex strings on each bind; for example, status 1 gets the
            // label 已上线 in #4F9B4E.
            if (listBean.status==0) {
                holder.mStatus.setText("【待上线】");
                holder.mStatus.setTextColor(Color.parseColor("#960041"));
            } else if (listBean.status==1) {
                holder.mStatus.setText("【已上线】");
                holder.mStatus.setTextColor(Color.parseColor("#4F9B4E"));
            } else if (listBean.status==2) {
                holder.mStatus.setText("【待审批】");
                holder.mStatus.setTextColor(Color.parseColor("#FF9D00"));
            }else if (listBean.status==3) {
                holder.mStatus.setText("【未提交】");
                holder.mStatus.setTextColor(Color.parseColor("#ED1E11"));
            }

        // Full-width parentheses are used here, so shop A with id 12 shows as A（12）.
        holder.mShopName.setText(listBean.shopname+"（"+listBean.shopid+"）");
    }
}
