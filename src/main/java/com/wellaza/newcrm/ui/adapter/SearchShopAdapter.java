/*
 * Lists SignShop entries in the item_select_shop layout through ShopAreaHolder, showing each shop
 * name together with its sqname.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.ui.holder.ShopAreaHolder;

import java.util.List;

public class SearchShopAdapter extends DDBaseAdapter<SignShop, ShopAreaHolder> {
    public SearchShopAdapter(List<SignShop> data) {
        super(data);
    }

    @Override
    public ShopAreaHolder getHolder() {
        return new ShopAreaHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(ShopAreaHolder holder, SignShop signShop, int position) {
        // The sqname goes in full-width parentheses after the shop name, as in shopname（sqname）.
        holder.mSsiShopName.setText(signShop.shopname+"（"+signShop.sqname+"）");
    }
}
