/*
 * Lists provinces in the item_select_info row layout, one row per ProvinceInfo, showing only
 * province_name.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ProvinceInfo;
import com.wellaza.newcrm.ui.holder.ProvinceHolder;

import java.util.List;

public class ProvinceAdapter extends DDBaseAdapter<ProvinceInfo, ProvinceHolder> {
    public ProvinceAdapter(List<ProvinceInfo> data) {
        super(data);
    }

    @Override
    public ProvinceHolder getHolder() {
        return new ProvinceHolder(R.layout.item_select_info);
    }

    @Override
    protected void dataBindView(ProvinceHolder holder, ProvinceInfo provinceInfo, int position) {
        // Nothing is shown besides the province name, so any id stays in the data list for the
        // caller.
        holder.mTextView.setText(provinceInfo.province_name);
    }
}
