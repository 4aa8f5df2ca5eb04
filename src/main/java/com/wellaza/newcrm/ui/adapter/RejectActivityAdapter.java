/*
 * Lists rejected activities in the item_approaled_activity layout. Each row shows the shop name,
 * and below it one text block with the address, user type, discount type, start date and end date.
 * The numeric usertype and bentype codes are turned into fixed labels. Tapping the text block
 * hands that row's whole ListBean to a listener set through setOnOneApproalButtonClickListener.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.RejectApproalActivityInfo;
import com.wellaza.newcrm.ui.holder.ApproaledActivityHolder;

import java.util.List;

public class RejectActivityAdapter extends DDBaseAdapter<RejectApproalActivityInfo.ListBean, ApproaledActivityHolder> {
    private OnOneApproalButtonClickListener mListener;

    public RejectActivityAdapter(List<RejectApproalActivityInfo.ListBean> data) {
        super(data);
    }

    @Override
    public ApproaledActivityHolder getHolder() {
        return new ApproaledActivityHolder(R.layout.item_approaled_activity);
    }

    @Override
    protected void dataBindView(ApproaledActivityHolder holder, final RejectApproalActivityInfo.ListBean listEntity, int position) {
        holder.mApproalShopName.setText(listEntity.shopname);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(listEntity.address + "\n");
        // Only codes 0, 1 and 2 add a user-type line; usertype 3, for example, leaves the block
        // going straight from the address to the discount line.
        if (listEntity.usertype == 0) {
            stringBuilder.append("用户类型：  无限制\n");
        } else if (listEntity.usertype == 1) {
            stringBuilder.append("用户类型：  新用户\n");
        } else if (listEntity.usertype == 2) {
            stringBuilder.append("用户类型：  老用户\n");
        }

        // Only bentype 0 or 1 adds a discount line; any other code leaves that line out.
        if (listEntity.bentype == 0) {
            stringBuilder.append("优惠类型：  立减\n");
        } else if (listEntity.bentype == 1) {
            stringBuilder.append("优惠类型：  随机\n");
        }

        stringBuilder.append("开始日期：  " + listEntity.begindate + "\n");
        stringBuilder.append("截止日期：  " + listEntity.enddate + "\n");
        holder.mApproalItemTv.setText(stringBuilder.toString());
        // The details view is always hidden in this list.
        holder.mApproalDetails.setVisibility(View.GONE);
        // The click listener sits on the text block rather than the whole row; mListener is read
        // at tap time, so a null listener makes the tap do nothing.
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
        void OnClick(RejectApproalActivityInfo.ListBean listBean);
    }

}
