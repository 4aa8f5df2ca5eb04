/*
 * Fills each TaskCustomHolder row with an AreaUser's name and sets its checkbox from isCheck. No
 * listener is attached here, so the checkbox only mirrors the bean's flag at bind time.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.AreaUser;
import com.wellaza.newcrm.ui.holder.TaskCustomHolder;

import java.util.List;

/**
 * 完成任务的自定义 列表适配器
 */
public class NodeUserAdapter extends DDBaseAdapter<AreaUser, TaskCustomHolder> {

    public NodeUserAdapter(List<AreaUser> data) {
        super(data);
    }

    @Override
    public TaskCustomHolder getHolder() {
        return new TaskCustomHolder(R.layout.item_task_cunstom);
    }

    @Override
    protected void dataBindView(TaskCustomHolder holder, AreaUser listEntity, int position) {
        holder.mTaskCustomName.setText(listEntity.name);

        // This runs on every bind, so a reused row shows the current user's flag rather than the
        // last one.
        holder.mTaskSelect.setChecked(listEntity.isCheck);
    }
}
