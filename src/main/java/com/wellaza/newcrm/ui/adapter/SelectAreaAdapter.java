/*
 * Lists AreaInfo entries by name in the shared item_select_shop row layout, with SelectShopHolder
 * holding the text view.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class SelectAreaAdapter extends DDBaseAdapter<AreaInfo, SelectShopHolder> {
    public SelectAreaAdapter(List<AreaInfo> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, AreaInfo listEntity, int position) {
        // Each row shows only the area's name field.
        holder.mSsiShopName.setText(listEntity.name);
    }
}
