/*
 * Binds a list of SignShop entries to rows inflated from item_select_shop, with getHolder creating
 * each SelectShopHolder and dataBindView writing only the entry's shopname into the holder's
 * single text view.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

/**
 * @desc 有关门店的适配器
 */
public class SelectShopAdapter extends DDBaseAdapter <SignShop, SelectShopHolder> {


    public SelectShopAdapter(List<SignShop> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder,  SignShop listEntity, int position) {
        holder.mSsiShopName.setText(listEntity.shopname);
    }

}
