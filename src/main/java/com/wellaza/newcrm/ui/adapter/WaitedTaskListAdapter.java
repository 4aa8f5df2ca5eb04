/*
 * Binds task rows with a topic line, a block of publisher, publish time, deadline and description,
 * and an action button whose look and clickability depend on whether the deadline has passed. On
 * every bind, DateUtil.getDatef parses the deadline string and the result is compared with the
 * current clock, so a row bound again after its deadline shows the expired style. Taps on open
 * tasks go to an optional CompletedTaskButtonClickListener, which is checked for null only at tap
 * time.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.TaskListInfo;
import com.wellaza.newcrm.ui.holder.TaskListHolder;
import com.wellaza.newcrm.utils.ColorUtil;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.SpUtil;

import java.util.Date;
import java.util.List;

public class WaitedTaskListAdapter extends DDBaseAdapter<TaskListInfo.ListBean, TaskListHolder> {
    private CompletedTaskButtonClickListener mListener;

    public WaitedTaskListAdapter(List<TaskListInfo.ListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public TaskListHolder getHolder() {
        return new TaskListHolder(R.layout.item_task_list);
    }

    @Override
    protected void dataBindView(TaskListHolder holder, final TaskListInfo.ListBean listEntity, int position) {
        holder.mTaskTopic.setText("任务主题："+listEntity.tasktopic);
        String publisherName = "发布人："+ "   "+listEntity.publishName+"\n";
        String createTime =  "发布时间："+ "   "+listEntity.createtime+"\n";
        String limitTime = "截止时间："+ "   "+listEntity.limittime +"\n";
        String memo = "任务描述："+ "   "+listEntity.memo+"\n";

        holder.mTaskContentTv.setText(publisherName+createTime+limitTime+memo);

        holder.mTaskButton.setVisibility(View.VISIBLE);
        // The comparison uses device time in milliseconds and is strict, so a deadline equal to
        // now still counts as open, while one 1 ms earlier counts as expired.
        long nowTime=System.currentTimeMillis();
        Date expiredTime = DateUtil.getDatef(listEntity.limittime);
        if (nowTime > expiredTime.getTime()) {
            // Expired tasks get the grey shape with black text, and their button carries no click
            // handler.
            holder.mTaskButton.setBackground(SpUtil.getResources().getDrawable(R.drawable.shape_iss_gray));
            holder.mTaskButton.setTextColor(ColorUtil.getColor(R.color.black));
            holder.mTaskButton.setOnClickListener(null);
        }else {
            // Open tasks get the add-order shape with white text.
            holder.mTaskButton.setBackground(SpUtil.getResources().getDrawable(R.drawable.shape_iss_add_order));
            holder.mTaskButton.setTextColor(ColorUtil.getColor(R.color.white));
            // The expired branch clears this listener, so a recycled row that was open before
            // does not keep its click handler.
            holder.mTaskButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null){
                        mListener.OnClick(listEntity);
                    }
                }
            });
        }
        // The mTaskLl section is hidden for every row this adapter binds.
        holder.mTaskLl.setVisibility(View.GONE);
    }

    public void setCompletedTaskButtonClickListener(CompletedTaskButtonClickListener listener){
        mListener = listener;
    }
    /**
     * Receives the task row when the button of a task whose deadline has not passed is tapped.
     */
    public interface CompletedTaskButtonClickListener  {
        void OnClick(TaskListInfo.ListBean listEntity);
    }
}
