/*
 * Lists remittance shops in the item_select_shop layout, each row showing the shop with its area
 * name and shop id.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.RemittanceShopInfo;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class SelectRemittanceShopAdapter extends DDBaseAdapter<RemittanceShopInfo.ListEntity, SelectShopHolder> {
    public SelectRemittanceShopAdapter(List<RemittanceShopInfo.ListEntity> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, RemittanceShopInfo.ListEntity listEntity, int position) {
        // The text is built as shopname(areaname   shopid)  with three spaces inside the
        // parentheses and two after them, so a shop named A in area B with id 7 shows as "A(B   7)
        // ".
        holder.mSsiShopName.setText(listEntity.shopname + "(" + listEntity.areaname + "   " + listEntity.shopid + ")  ");

    }
}
