/*
 * Renders completed tasks in the item_task_list layout as a topic line plus one multi-line text
 * block built from the task's fields. The holder's button and mTaskLl area are hidden, so rows
 * show text only.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.TaskListInfo;
import com.wellaza.newcrm.ui.holder.TaskListHolder;

import java.util.List;

public class CompletedTaskListAdapter extends DDBaseAdapter<TaskListInfo.ListBean, TaskListHolder> {

    public CompletedTaskListAdapter(List<TaskListInfo.ListBean> list) {
        super(list);
    }

    @Override
    public TaskListHolder getHolder() {
        return new TaskListHolder(R.layout.item_task_list);
    }

    @Override
    protected void dataBindView(TaskListHolder holder, TaskListInfo.ListBean listEntity, int position) {

        holder.mTaskTopic.setText("任务主题：" + listEntity.tasktopic);

        // Each line is a label, three spaces, the value and a newline, in the fixed order
        // publisher, create time, deadline, finish time, description, remark. String concatenation
        // prints a null field as the word null.
        String taskContent = "发布人：" + "   " + listEntity.publishName + "\n";
        taskContent += "发布时间：" + "   " + listEntity.createtime + "\n";
        taskContent += "截止时间：" + "   " + listEntity.limittime + "\n";
        taskContent += "完成时间：" + "   " + listEntity.finishtime + "\n";
        taskContent += "任务描述：" + "   " + listEntity.memo + "\n";
        taskContent += "备注：" + "   " + listEntity.remark + "\n";

        holder.mTaskContentTv.setText(taskContent);

        // Visibility is set on every bind rather than left to the layout, so any holder, reused or
        // new, ends up with both views gone.
        holder.mTaskButton.setVisibility(View.GONE);
        holder.mTaskLl.setVisibility(View.GONE);

    }
}
