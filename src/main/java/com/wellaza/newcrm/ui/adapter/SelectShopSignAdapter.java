/*
 * Shows AreaSignShop.ListEntity entries in item_select_shop rows, setting the holder's single text
 * view to each entry's shopname. No click handling or other fields of the entry are bound here, so
 * the rest of the entry never reaches the view.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.AreaSignShop;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

/**
 * @desc 根据片区获取签约门店
 */
public class SelectShopSignAdapter extends DDBaseAdapter<AreaSignShop.ListEntity, SelectShopHolder> {


    public SelectShopSignAdapter(List<AreaSignShop.ListEntity> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, AreaSignShop.ListEntity listEntity, int position) {
        holder.mSsiShopName.setText(listEntity.shopname);
    }
}
