/*
 * Lists TaskUser entries by name in the item_select_shop layout, sharing SelectShopHolder with the
 * other selection adapters.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class SelectApproalerAdapter extends DDBaseAdapter<TaskUser, SelectShopHolder> {
    public SelectApproalerAdapter(List<TaskUser> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, TaskUser listEntity, int position) {
        // Only the name is shown here; orderNum and the other fields are not read.
        holder.mSsiShopName.setText(listEntity.name);
    }
}
