/*
 * Shows ManageAreaInfo entries by name. It uses ShopAreaHolder but inflates the same
 * item_select_shop layout as the other pickers, so that holder must find its mSsiShopName view
 * inside that layout.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ManageAreaInfo;
import com.wellaza.newcrm.ui.holder.ShopAreaHolder;

import java.util.List;

public class ShopAreaAdapter extends DDBaseAdapter<ManageAreaInfo, ShopAreaHolder> {
    public ShopAreaAdapter(List<ManageAreaInfo> data) {
        super(data);
    }

    @Override
    public ShopAreaHolder getHolder() {
        return new ShopAreaHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(ShopAreaHolder holder, ManageAreaInfo manageAreaInfo, int position) {
        holder.mSsiShopName.setText(manageAreaInfo.name);
    }
}
