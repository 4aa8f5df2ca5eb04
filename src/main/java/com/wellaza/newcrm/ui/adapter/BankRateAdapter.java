/*
 * Shows each BankRate as a selectable row whose text is the rate followed by a percent sign, in
 * the select-shop row layout.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.BankRate;
import com.wellaza.newcrm.ui.holder.BankRateHolder;

import java.util.List;

public class BankRateAdapter extends DDBaseAdapter<BankRate, BankRateHolder> {
    public BankRateAdapter(List<BankRate> data) {
        super(data);
    }

    @Override
    public BankRateHolder getHolder() {
        return new BankRateHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(BankRateHolder holder, BankRate shop, int position) {
        // A bankrate of 4.35 is shown as 4.35%; no rounding or formatting is applied here.
        holder.mSsiShopName.setText(shop.bankrate + "%");
    }
}
