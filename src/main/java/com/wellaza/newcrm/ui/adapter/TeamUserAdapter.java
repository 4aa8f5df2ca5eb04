/*
 * Lists Joinperson entries by name, reusing the shop-selection holder and the item_select_shop
 * layout. The person's name goes into the view named for a shop name, and no other field of the
 * entry is shown.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class TeamUserAdapter extends DDBaseAdapter<Joinperson,SelectShopHolder> {

    public TeamUserAdapter(List<Joinperson> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, Joinperson listEntity, int position) {
        holder.mSsiShopName.setText(listEntity.name);
    }


}
