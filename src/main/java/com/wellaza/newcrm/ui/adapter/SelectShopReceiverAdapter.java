/*
 * Shows Joinperson entries by their name field, reusing the item_select_shop row and
 * SelectShopHolder that the shop pickers use, so only the holder's one text view is filled.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class SelectShopReceiverAdapter extends DDBaseAdapter<Joinperson, SelectShopHolder> {

    public SelectShopReceiverAdapter(List<Joinperson> data) {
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
