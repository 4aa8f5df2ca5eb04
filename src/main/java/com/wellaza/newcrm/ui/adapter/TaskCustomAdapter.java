/*
 * Binds each TaskUser to a row with its name and a checkbox. The checkbox is set from isCheck on
 * every bind, so a row shows the list data and not the check state the holder had before.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.ui.holder.TaskCustomHolder;

import java.util.List;

public class TaskCustomAdapter extends DDBaseAdapter<TaskUser,TaskCustomHolder> {

    public TaskCustomAdapter(List<TaskUser> data) {
        super(data);
    }

    @Override
    public TaskCustomHolder getHolder() {
        return new TaskCustomHolder(R.layout.item_task_cunstom);
    }

    @Override
    protected void dataBindView(TaskCustomHolder holder, TaskUser listEntity, int position) {
        holder.mTaskCustomName.setText(listEntity.name);
        holder.mTaskSelect.setChecked(listEntity.isCheck);

    }

}
