/*
 * Adapter for the list of approved batch activities: each row shows the topic name and a text
 * block with the shop count, target type, discount type, user type and date range. The type labels
 * come from the entry's getters, and the dates are reformatted through DateUtil. A tap on the text
 * block hands the whole entry to the single listener set through setDetailButtonClickListener.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.ui.holder.BatchActivitySubmitHolder;
import com.wellaza.newcrm.utils.DateUtil;

import java.util.List;

public class ApproaledBatchActivityAdapter extends DDBaseAdapter<BatchActivityInfo.ListBean, BatchActivitySubmitHolder> {

    private DetailButtonClickListener mListener;

    public ApproaledBatchActivityAdapter(List<BatchActivityInfo.ListBean> mData) {
        super(mData);
    }

    @Override
    public BatchActivitySubmitHolder getHolder() {
        return new BatchActivitySubmitHolder(R.layout.item_approal_batch_activity);
    }

    @Override
    protected void dataBindView(BatchActivitySubmitHolder holder, final BatchActivityInfo.ListBean listEntity, int position) {
        holder.mShopName.setText(listEntity.topicname);
        // The shop count and target type share one line, separated by spaces.
        String num = "总商家数：" + listEntity.shopnum + "     目标类型：" + listEntity.getObjtype() + "\n";
        String type = "优惠类型：" + listEntity.getBentype() + "\n";
        String userType = "用户类型：" + listEntity.getUsertype() + "\n";
        // Each date string is parsed with getDateD and then formatted with defDateFormatD, so the
        // display format is set by DateUtil, not by the raw field.
        String dates = "开始日期：" + DateUtil.defDateFormatD(DateUtil.getDateD(listEntity.begindate)) + "\n截止日期：" +DateUtil.defDateFormatD(DateUtil.getDateD(listEntity.enddate));

        holder.mOloItemTv.setText(num + type + userType + dates);
        // The listener is on the whole text view, so tapping anywhere in the block opens the
        // details; nothing happens while no listener is set.
        holder.mOloItemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnClick(listEntity);
                }
            }
        });
    }

    public void setDetailButtonClickListener(DetailButtonClickListener listener) {
        mListener = listener;
    }

    public interface DetailButtonClickListener {
        void OnClick(BatchActivityInfo.ListBean entity);
    }

}
