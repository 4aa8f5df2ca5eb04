/*
 * Lists PicInfo entries as simple text rows by reusing the province selection row layout and
 * holder.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.PicInfo;
import com.wellaza.newcrm.ui.holder.ProvinceHolder;

import java.util.List;

public class PicAdapter extends DDBaseAdapter<PicInfo, ProvinceHolder> {
    public PicAdapter(List<PicInfo> data) {
        super(data);
    }

    @Override
    public ProvinceHolder getHolder() {
        return new ProvinceHolder(R.layout.item_select_info);
    }

    @Override
    protected void dataBindView(ProvinceHolder holder, PicInfo listEntity, int position) {
        // Only province_name is shown. No other PicInfo field reaches the row.
        holder.mTextView.setText(listEntity.province_name);
    }
}
