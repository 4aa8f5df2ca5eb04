/*
 * Caches one entry of an order's status history: its time, operator, operator mobile and status.
 * initView finds all four TextViews by resource id. The status id is the same one AbsentworlHolder
 * uses for its status view.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class OrderStatusDetailsHolder extends BaseHolder {
    public TextView mOrderTime;
    public TextView mOrderOper;
    public TextView mOrderOperMobile;
    public TextView mStatus;

    public OrderStatusDetailsHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mOrderTime = (TextView) mRootView.findViewById(R.id.order_time);
        mOrderOper = (TextView) mRootView.findViewById(R.id.order_oper);
        mOrderOperMobile = (TextView) mRootView.findViewById(R.id.order_oper_mobile);
        mStatus = (TextView) mRootView.findViewById(R.id.status);
    }
}
