/*
 * Binds a list of BankCode items into single-line rows, using the item_select_info row layout
 * through the shared base adapter.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.BankCode;
import com.wellaza.newcrm.ui.holder.ProvinceHolder;

import java.util.List;

/**
 * e.g 简单的adapter
 */
public class BankCodeAdapter extends DDBaseAdapter<BankCode, ProvinceHolder> {
    public BankCodeAdapter(List<BankCode> data) {
        super(data);
    }

    @Override
    public ProvinceHolder getHolder() {
        return new ProvinceHolder(R.layout.item_select_info);
    }

    @Override
    protected void dataBindView(ProvinceHolder holder, BankCode province, int position) {
        holder.mTextView.setText(province.toString());
    }
}
