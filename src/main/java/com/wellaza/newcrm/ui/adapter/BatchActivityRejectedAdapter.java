/*
 * Lists rejected batch activities. Each row shows the topic name, a multi-line summary of target,
 * discount and user type with start and end dates, and the rejection reason. The hosting screen
 * registers two callbacks: one for the resubmit button and one for tapping the summary to open
 * details. Both callbacks receive the row's ListBean.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.ui.holder.BatchActivityRejectedHolder;
import com.wellaza.newcrm.utils.DateUtil;

import java.util.List;

/**
 * desc 批量活动审批的被驳回的列表
 */

public class BatchActivityRejectedAdapter extends DDBaseAdapter<BatchActivityInfo.ListBean, BatchActivityRejectedHolder> {
    private CommitClickListener mOnClickListener;
    private DetailButtonClickListener mListener;

    public BatchActivityRejectedAdapter(List<BatchActivityInfo.ListBean> data) {
        super(data);
    }

    @Override
    public BatchActivityRejectedHolder getHolder() {
        return new BatchActivityRejectedHolder(R.layout.item_batch_activity_reject);
    }

    @Override
    protected void dataBindView(BatchActivityRejectedHolder holder, BatchActivityInfo.ListBean listEntity, int position) {
        holder.mShopName.setText(listEntity.topicname);
        // Each part ends in a newline, so the summary shows one labelled field per line, with the
        // end date last and no trailing newline.
        String objtype = "目标类型：" + listEntity.getObjtype() + "\n";
        String bentype = "优惠类型：" + listEntity.getBentype() + "\n";
        String usertype = "用户类型：" + listEntity.getUsertype() + "\n";
        // Each date passes through DateUtil twice: it is parsed from the stored value into a date,
        // then formatted for display.
        String date = "开始日期：" + DateUtil.defDateFormatD(DateUtil.getDateD(listEntity.begindate)) + "\n";
        date += "截止日期：" + DateUtil.defDateFormatD(DateUtil.getDateD(listEntity.enddate));
        holder.mItemTv.setText(objtype + bentype + usertype + date);
        // Set visible on every bind because the same holder layout is also used by the unsubmitted
        // list, which hides this line.
        holder.mRejectSubmitReason.setVisibility(View.VISIBLE);
        holder.mRejectSubmitReason.setText("驳回原因：" + listEntity.memo);
        // The commit listener is called without a null check, so setCommitOnclickListener must be
        // called before a user can tap submit.
        holder.mRejectSubmit.setOnClickListener(v -> mOnClickListener.onClick(listEntity));
        holder.mItemTv.setOnClickListener(v -> {
            // The detail callback is optional; with none registered, the tap does nothing.
            if (mListener != null) {
                mListener.OnClick(listEntity);
            }

        });
    }

    public void setCommitOnclickListener(CommitClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    public void setDetailButtonClickListener(DetailButtonClickListener listener) {
        mListener = listener;
    }

    public interface CommitClickListener {
        void onClick(BatchActivityInfo.ListBean listEntity);
    }

    public interface DetailButtonClickListener {
        void OnClick(BatchActivityInfo.ListBean listEntity);
    }
}
