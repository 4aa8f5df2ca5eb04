/*
 * Lists activities in the item_approaled_activity layout. Each row shows the shop name, and below
 * it one text block made from the address, discount type, user type and the two dates. Tapping the
 * block sends that row's ListBean to a listener set through setOnOneApproalButtonClickListener.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ApproalActivityInfo;
import com.wellaza.newcrm.ui.holder.ApproaledActivityHolder;

import java.util.List;

public class RejectOrderAdapter extends DDBaseAdapter<ApproalActivityInfo.ListBean, ApproaledActivityHolder> {
    private OnOneApproalButtonClickListener mListener;

    public RejectOrderAdapter(List<ApproalActivityInfo.ListBean> data) {
        super(data);
    }

    @Override
    public ApproaledActivityHolder getHolder() {
        return new ApproaledActivityHolder(R.layout.item_approaled_activity);
    }

    @Override
    protected void dataBindView(ApproaledActivityHolder holder, final ApproalActivityInfo.ListBean listEntity, int position) {
        holder.mApproalShopName.setText(listEntity.shopname);
        String address = listEntity.address + "\n";
        // bentype and usertype are printed as raw values, not mapped to labels.
        String bentype = "优惠类型：  " + listEntity.bentype + "\n";
        String usertype = "用户类型：  " + listEntity.usertype + "\n";
        // The start date ends in spaces, not a newline, so the start and end dates share one line,
        // giving four lines in all.
        String begindate = "开始日期：  " + listEntity.begindate + "    ";
        String enddate = "截止日期：  " + listEntity.enddate + "\n";
        holder.mApproalItemTv.setText(address + bentype + usertype + begindate + enddate);
        // mListener is checked at tap time, so a listener registered after binding still receives
        // clicks.
        holder.mApproalItemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnClick(listEntity);
                }
            }
        });
    }


    public void setOnOneApproalButtonClickListener(OnOneApproalButtonClickListener listener) {
        mListener = listener;
    }

    public interface OnOneApproalButtonClickListener {
        void OnClick(ApproalActivityInfo.ListBean listBean);
    }

}
