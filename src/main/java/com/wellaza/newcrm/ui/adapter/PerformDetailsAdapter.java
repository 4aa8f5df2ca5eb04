/*
 * Shows per-shop performance rows, with a "name(id)" heading and a three-line body holding the
 * order count, address and BD name.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.Analyze;
import com.wellaza.newcrm.ui.holder.PerformDetailsHolder;

import java.util.List;

public class PerformDetailsAdapter extends DDBaseAdapter<Analyze, PerformDetailsHolder> {
    public PerformDetailsAdapter(List<Analyze> data) {
        super(data);
    }

    @Override
    public PerformDetailsHolder getHolder() {
        return new PerformDetailsHolder(R.layout.item_perfrom_ana);
    }

    @Override
    protected void dataBindView(PerformDetailsHolder holder, Analyze analyze, int position) {
        holder.mShopName.setText(analyze.shopname + "(" + analyze.shopid + ")");

        // For example, order_number 5, address X and name Y give three lines: the order count
        // label with 5, then X, then "BD：Y".
        String shopinfo = "今日订单数：" + analyze.order_number + "\n" + analyze.address + "\n" + "BD：" + analyze.name;
        holder.mAnaItem.setText(shopinfo);
    }
}
