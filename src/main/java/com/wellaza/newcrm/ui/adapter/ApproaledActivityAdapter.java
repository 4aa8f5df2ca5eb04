/*
 * Adapter for the list of approved shop activities: each row shows the shop name and one text
 * block built from the address, user type, discount type and date range. Numeric codes are turned
 * into Chinese labels in dataBindView, and a details button hands the whole entry to one listener
 * unless the entry's status is 2.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ApproalActivityInfo;
import com.wellaza.newcrm.ui.holder.ApproaledActivityHolder;

import java.util.List;

public class ApproaledActivityAdapter extends DDBaseAdapter<ApproalActivityInfo.ListBean, ApproaledActivityHolder> {

    private OnOneApproalButtonClickListener mListener;

    public ApproaledActivityAdapter(List<ApproalActivityInfo.ListBean> mData) {
        super(mData);
    }

    @Override
    public ApproaledActivityHolder getHolder() {
        return new ApproaledActivityHolder(R.layout.item_approaled_activity);
    }

    @Override
    protected void dataBindView(ApproaledActivityHolder holder, final ApproalActivityInfo.ListBean listEntity, int position) {
        holder.mApproalShopName.setText(listEntity.shopname);
        // The lines are built in a fixed order. Each line except the last ends in a newline, so
        // the text never ends with an empty line.
        StringBuilder builder = new StringBuilder();
        builder.append(listEntity.address + "\n");
        // usertype 0, 1 and 2 map to unlimited, new user and old user; any other value appends no
        // line at all, so the block then has one line fewer.
        if (listEntity.usertype == 0) {
            builder.append("用户类型：  无限制" + "\n");
        } else if (listEntity.usertype == 1) {
            builder.append("用户类型：  新用户" + "\n");
        } else if (listEntity.usertype == 2) {
            builder.append("用户类型：  老用户" + "\n");
        }
        // bentype 0 is an instant discount and 1 is a random discount; any other value drops the
        // line, as with usertype.
        if (listEntity.bentype == 0) {
            builder.append("优惠类型：  立减" + "\n");
        } else if (listEntity.bentype == 1) {
            builder.append("优惠类型：  随机" + "\n");
        }
        builder.append("开始日期：  " + listEntity.begindate + "\n");
        builder.append("截止日期：  " + listEntity.enddate);

        holder.mApproalItemTv.setText(builder.toString());

        // Status 2 hides the details button. Both branches set visibility, so a holder that is
        // bound again never keeps the state from an earlier entry.
        if (listEntity.status == 2) {
            holder.mApproalDetails.setVisibility(View.GONE);
        }else {
            holder.mApproalDetails.setVisibility(View.VISIBLE);
        }

        // The listener is read at click time; with none set the click is ignored.
        holder.mApproalDetails.setOnClickListener(new View.OnClickListener() {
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
        void OnClick(ApproalActivityInfo.ListBean listEntity);
    }

}
