/*
 * Lists batch activities that were submitted for approval and, once approved, offers a button to
 * switch each activity on or off. Each row shows the topic and the same labelled summary as the
 * other batch lists. billstatus chooses between the approved state, which has the toggle button,
 * and the unapproved state, which has none. status chooses which way the toggle points. Taps go to
 * one of two listeners, one for enabling and one for disabling, which the host registers through
 * the overloaded setters.
 */
package com.wellaza.newcrm.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.other.Colors;
import com.wellaza.newcrm.ui.holder.BatchActivitySubmitHolder;
import com.wellaza.newcrm.utils.DateUtil;

import java.util.List;

/**
 * desc 批量活动审批的提交成功的列表
 */
public class BatchActivitySubmitedAdapter extends DDBaseAdapter<BatchActivityInfo.ListBean, BatchActivitySubmitHolder> {
    /**
     * Both button backgrounds are loaded once per adapter instance and shared by every row.
     */
    private final Drawable mOffDrawable = DDApplication.getInstance().getResources().getDrawable(R.drawable.shape_ias_off_activity);
    private final Drawable mOnDrawable = DDApplication.getInstance().getResources().getDrawable(R.drawable.shape_iss_add_order);

    private EnableClickListener mOnClickListener;//开启活动时的点击监听
    private DisEnableClickListener mOnClickListener1;//关闭活动时的点击监听

    public BatchActivitySubmitedAdapter(List<BatchActivityInfo.ListBean> data) {
        super(data);
    }

    @Override
    public BatchActivitySubmitHolder getHolder() {
        return new BatchActivitySubmitHolder(R.layout.item_batch_activity_submit);
    }

    @Override
    protected void dataBindView(BatchActivitySubmitHolder holder, BatchActivityInfo.ListBean listEntity, int position) {
        holder.mShopName.setText(listEntity.topicname);
        String objtype = "目标类型：" + listEntity.getObjtype() + "\n";
        String bentype = "优惠类型：" + listEntity.getBentype() + "\n";
        String usertype = "用户类型：" + listEntity.getUsertype() + "\n";
        String date = "开始日期：" + DateUtil.defDateFormatD(DateUtil.getDateD(listEntity.begindate)) + "\n";
        date += "截止日期：" + DateUtil.defDateFormatD(DateUtil.getDateD(listEntity.enddate));
        holder.mOloItemTv.setText(objtype + bentype + usertype + date);
        // Only billstatus 3 counts as approved. Any other value hides the toggle and shows the red
        // not-approved label.
        if (listEntity.billstatus == 3) {//表示活动已经审批完成，可以启动活动
            holder.mActivitySubmitStatus.setText("已审批");
            holder.mActivitySubmitStatus.setTextColor(Colors.TITLE_BG);
            holder.mActivityStartActivity.setVisibility(View.VISIBLE);
            User user = DDApplication.getInstance().getUser_2();
            user = User.getUserInfo();
            String tex;
            // A status of 1 means the activity is on, so the button offers to close it and calls
            // the disable listener. Any other status offers to open it and calls the enable
            // listener. The matching listener must be registered before the button is tapped.
            if (listEntity.status == 1) {
                holder.mActivityStartActivity.setBackground(mOffDrawable);
                tex = "关闭活动";
                holder.mActivityStartActivity.setText(tex);
                holder.mActivityStartActivity.setOnClickListener(v -> {//执行点击操作
                    mOnClickListener1.onClick(listEntity);
                });
            } else {
                tex = "开启活动";
                holder.mActivityStartActivity.setBackground(mOnDrawable);
                holder.mActivityStartActivity.setText(tex);
                holder.mActivityStartActivity.setOnClickListener(v -> {//执行点击操作
                    mOnClickListener.onClick(listEntity);
                });
            }
        } else {//表示活动审批仍然未通过
            holder.mActivityStartActivity.setVisibility(View.GONE);
            holder.mActivitySubmitStatus.setText("未审批");
            holder.mActivitySubmitStatus.setTextColor(Color.RED);
        }

    }

    /**
     * The two setters share a name and differ only by parameter type. Both interfaces have the
     * same method shape, so a caller passing a lambda must give it an explicit type, such as a
     * cast or a typed variable.
     */
    public void setCommitOnclickListener(EnableClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    public void setCommitOnclickListener(DisEnableClickListener clickListener) {
        mOnClickListener1 = clickListener;
    }

    public interface EnableClickListener {
        void onClick(BatchActivityInfo.ListBean listEntity);
    }

    public interface DisEnableClickListener {
        void onClick(BatchActivityInfo.ListBean listEntity);
    }
}
