/*
 * Shows VisitShop.ListBean entries by shopname in the shared item_select_shop row. getHolder
 * creates a SelectShopHolder for each row, and dataBindView writes only the name, so the entry's
 * other fields never reach the view.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.VisitShop;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

/**
 * @desc 选择拜访门店
 */
public class SelectVisitShopAdapter extends DDBaseAdapter<VisitShop.ListBean, SelectShopHolder> {

    public SelectVisitShopAdapter(List<VisitShop.ListBean> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, VisitShop.ListBean listEntity, int position) {
        holder.mSsiShopName.setText(listEntity.shopname);
    }
}
