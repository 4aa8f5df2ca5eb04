/*
 * Lists SignShop entries by shop name alone in the item_select_shop layout, through
 * SelectShopHolder.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class SelectDeviceShopAdapter extends DDBaseAdapter<SignShop, SelectShopHolder> {
    public SelectDeviceShopAdapter(List<SignShop> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, SignShop listEntity, int position) {
        // The shop name is shown by itself here, with no area added beside it.
        holder.mSsiShopName.setText(listEntity.shopname);
    }
}
