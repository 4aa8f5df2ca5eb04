/*
 * Binds each task the user has sent into a TaskListHolder row, building one multi-line text block
 * of times, description, target and counts. The numeric usertype string is matched against the
 * taskTeams table to print the target group label, and the code "0" adds the custom user list. A
 * status of 2 switches the row to its cancelled look. Cancel and detail taps go to listeners
 * registered through the two setters.
 */
package com.wellaza.newcrm.ui.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.MySendTaskInfo;
import com.wellaza.newcrm.entity.TaskTeam;
import com.wellaza.newcrm.other.Colors;
import com.wellaza.newcrm.ui.holder.TaskListHolder;
import com.wellaza.newcrm.utils.ColorUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 任务列表界面  item适配器
 */
public class MySendTaskListAdapter extends DDBaseAdapter<MySendTaskInfo.ListBean, TaskListHolder> {
    /**
     * Each entry pairs a target-group label with the numeric code stored in usertype; code 0 means
     * a custom user list.
     */
    private TaskTeam[] taskTeams = {
            new TaskTeam("所有人员", 1),
            new TaskTeam("所有组长", 2),
            new TaskTeam("所有组员(不含组长)", 3),
            new TaskTeam("所有BD(不含兼职)", 4),
            new TaskTeam("所有运维", 5),
            new TaskTeam("所有兼职", 6),
            new TaskTeam("本组所有成员", 7),
            new TaskTeam("自定义用户列表", 0),
    };

    /**
     * A fixed-size list view of the array, used only for the lookup loop in dataBindView.
     */
    private List<TaskTeam> taskTeamList = Arrays.asList(taskTeams);

    /**
     * Cancel-tap receiver; while it is null, taps on the cancel text do nothing.
     */
    private CancelTaskButtonClickListener mListener;
    /**
     * Detail-tap receiver; while it is null, taps on the detail text do nothing.
     */
    private TaskDetailButtonClickListener mListener1;

    public MySendTaskListAdapter(List<MySendTaskInfo.ListBean> data) {
        super(data);
    }

    @Override
    public TaskListHolder getHolder() {
        return new TaskListHolder(R.layout.item_task_list);
    }

    @Override
    protected void dataBindView(TaskListHolder holder, MySendTaskInfo.ListBean listEntity, int position) {

        holder.mTaskTopic.setText("任务主题：" + listEntity.tasktopic);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("发布时间：   " + listEntity.createtime + "\n");
        stringBuilder.append("截止时间：   " + listEntity.requestfinishtime + "\n");
        stringBuilder.append("任务描述：   " + listEntity.memo + "\n");

        // usertype is parsed as an integer and compared with each code; e.g. "4" matches the
        // fourth entry and appends its label, while a null or non-numeric value throws
        // NumberFormatException.
        for (TaskTeam taskteam : taskTeamList) {
            if (Integer.valueOf(listEntity.usertype) == taskteam.num)
                stringBuilder.append("待办对象：   " + taskteam.name + "\n");
        }

        // Code "0" has already added the custom-list label in the loop above; this adds the actual
        // user list after it.
        if (listEntity.usertype.equals("0")) {
            stringBuilder.append("待办对象列表：   " + listEntity.ulist + "\n");
        }

        stringBuilder.append("待办总人数：   " + listEntity.undonum + "\n");
        stringBuilder.append("已完成人数：   " + listEntity.donum + "\n");

        holder.mTaskContentTv.setText(stringBuilder.toString());

        holder.mTaskLl.setVisibility(View.VISIBLE);
        // The lambda captures listEntity, so the tap reports this row's task.
        holder.mQuxiaoTaskTv.setOnClickListener((view) -> {
            if (mListener != null)
                mListener.OnClick(listEntity);
        });

        // Status 2 shows the red cancelled label and greys out the cancel text;
        // setClickable(false) must come after setOnClickListener above, which makes the view
        // clickable again.
        if (listEntity.status == 2) {
            holder.mTaskButton.setVisibility(View.VISIBLE);
            holder.mTaskButton.setText("已取消");
            holder.mTaskButton.setBackground(null);
            holder.mTaskButton.setTextColor(Colors.RED);
            holder.mQuxiaoTaskTv.setClickable(false);
            holder.mQuxiaoTaskTv.setBackground(new ColorDrawable(ColorUtil.getColor(R.color.gray_s2)));
        } else {
            // Every other status resets the label and the cancel text, because the holder may have
            // been used for a cancelled task before.
            holder.mTaskButton.setVisibility(View.GONE);
            holder.mQuxiaoTaskTv.setClickable(true);
            holder.mQuxiaoTaskTv.setBackground(null);
            holder.mQuxiaoTaskTv.setTextColor(ColorUtil.getColor(R.color.gray_s1));
        }

        holder.mTaskDetailTv.setOnClickListener((view) -> {
            if (mListener1 != null)
                mListener1.OnClick(listEntity);
        });
    }

    /**
     * Registers the receiver for cancel taps.
     */
    public void setCacelTaskButtonClickListener(CancelTaskButtonClickListener listener) {
        this.mListener = listener;
    }

    public void setTaskDetailButtonClickListener(TaskDetailButtonClickListener listener) {
        this.mListener1 = listener;
    }

    public interface CancelTaskButtonClickListener {
        void OnClick(MySendTaskInfo.ListBean listEntity);
    }

    public interface TaskDetailButtonClickListener {
        void OnClick(MySendTaskInfo.ListBean listEntity);
    }
}
