/*
 * Lists ProjectType entries by name in the shared item_select_shop row layout, through
 * SelectShopHolder.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ProjectType;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class SelectProjectTypeAdapter extends DDBaseAdapter<ProjectType, SelectShopHolder> {
    public SelectProjectTypeAdapter(List<ProjectType> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, ProjectType listEntity, int position) {
        // Only the type's name is shown; the ProjectType's other fields are not read.
        holder.mSsiShopName.setText(listEntity.name);
    }
}
