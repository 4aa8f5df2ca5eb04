/*
 * Shows ShopOrAreas entries as checkable shop rows, writing each entry's id, name and sqname into
 * one label and mirroring its isCheck flag in a checkbox.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ShopOrAreas;
import com.wellaza.newcrm.ui.holder.TaskCustomHolder;

import java.util.List;

public class ObjectTypeShopAdapter extends DDBaseAdapter<ShopOrAreas, TaskCustomHolder> {
    public ObjectTypeShopAdapter(List<ShopOrAreas> data) {
        super(data);
    }

    @Override
    public TaskCustomHolder getHolder() {
        return new TaskCustomHolder(R.layout.item_object_shop);
    }

    @Override
    protected void dataBindView(TaskCustomHolder holder, ShopOrAreas listEntity, int position) {


        // For example, objectid 12, objname "A" and sqname "B" give "12" on the first line and
        // "A（B）" on the second, with full-width parentheses.
        holder.mTaskCustomName.setText(listEntity.objectid + "\n" + listEntity.objname + "（" + listEntity.sqname + "）");

        // The checkbox is set on every bind, so it shows only this entry's isCheck and never a
        // value left from an earlier row.
        holder.mTaskSelect.setChecked(listEntity.isCheck);

    }
}
