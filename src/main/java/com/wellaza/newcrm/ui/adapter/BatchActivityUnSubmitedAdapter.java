/*
 * Lists batch activities that can still be submitted for approval. Each row uses the same layout,
 * holder and labelled summary as the rejected list, with the rejection reason hidden. Submit and
 * detail taps go to callbacks typed by the rejected adapter's listener interfaces, so one host
 * implementation can serve both lists.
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
 * desc 批量活动审批可提交的适配器
 */
public class BatchActivityUnSubmitedAdapter extends DDBaseAdapter<BatchActivityInfo.ListBean, BatchActivityRejectedHolder> {
    /**
     * These fields use BatchActivityRejectedAdapter's interfaces rather than the ones nested
     * below, so the setters accept only those types.
     */
    private BatchActivityRejectedAdapter.CommitClickListener mOnClickListener;
    private BatchActivityRejectedAdapter.DetailButtonClickListener mListener;

    public BatchActivityUnSubmitedAdapter(List<BatchActivityInfo.ListBean> data) {
        super(data);
    }

    @Override
    public BatchActivityRejectedHolder getHolder() {
        return new BatchActivityRejectedHolder(R.layout.item_batch_activity_reject);
    }

    @Override
    protected void dataBindView(BatchActivityRejectedHolder holder, BatchActivityInfo.ListBean listEntity, int position) {
        holder.mShopName.setText(listEntity.topicname);
        String objtype = "目标类型：" + listEntity.getObjtype() + "\n";
        String bentype = "优惠类型：" + listEntity.getBentype() + "\n";
        String usertype = "用户类型：" + listEntity.getUsertype() + "\n";
        String date = "开始日期：" + DateUtil.defDateFormatD(DateUtil.getDateD(listEntity.begindate)) + "\n";
        date += "截止日期：" + DateUtil.defDateFormatD(DateUtil.getDateD(listEntity.enddate));
        holder.mItemTv.setText(objtype + bentype + usertype + date);
        // Hidden because the shared layout also carries the reason line that the rejected list
        // shows.
        holder.mRejectSubmitReason.setVisibility(View.GONE);
        // The commit listener is called without a null check, so it must be set before a row's
        // submit button can be tapped. The detail listener below is optional.
        holder.mRejectSubmit.setOnClickListener(v -> mOnClickListener.onClick(listEntity));
        holder.mItemTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnClick(listEntity);
            }

        });
    }

    public void setCommitOnclickListener(BatchActivityRejectedAdapter.CommitClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    public void setDetailButtonClickListener(BatchActivityRejectedAdapter.DetailButtonClickListener listener) {
        mListener = listener;
    }

    public interface CommitClickListener {
        void onClick(BatchActivityInfo.ListBean listEntity);
    }

    public interface DetailButtonClickListener {
        void OnClick(BatchActivityInfo.ListBean listEntity);
    }
}
