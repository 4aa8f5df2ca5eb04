/*
 * Lists Joinperson entries by name alone, reusing the item_select_shop row layout and its
 * SelectShopHolder.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class ProjecterAdapter extends DDBaseAdapter<Joinperson, SelectShopHolder> {
    public ProjecterAdapter(List<Joinperson> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, Joinperson listEntity, int position) {
        // Only the name field is shown; the other fields of the entry are not read.
        holder.mSsiShopName.setText(listEntity.name);
    }
}
