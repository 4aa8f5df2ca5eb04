/*
 * Lists BetType entries as single lines of text in the item_select_info layout, each row showing
 * the entry's type field through the same ProvinceHolder text view that the city list uses.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.BetType;
import com.wellaza.newcrm.ui.holder.ProvinceHolder;

import java.util.List;

public class BetTypeAdapter extends DDBaseAdapter<BetType, ProvinceHolder> {
    public BetTypeAdapter(List<BetType> list) {
        super(list);
    }

    @Override
    public ProvinceHolder getHolder() {
        return new ProvinceHolder(R.layout.item_select_info);
    }

    @Override
    protected void dataBindView(ProvinceHolder holder, BetType betType, int position) {
        holder.mTextView.setText(betType.type);
    }
}
