/*
 * Lists CityInfo entries in the same item_select_info row and ProvinceHolder as the bet type list,
 * setting only the text view to each city's city_name; no click handling is attached here.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.CityInfo;
import com.wellaza.newcrm.ui.holder.ProvinceHolder;

import java.util.List;

public class CityAdapter extends DDBaseAdapter<CityInfo, ProvinceHolder> {
    public CityAdapter(List<CityInfo> list) {
        super(list);
    }

    @Override
    public ProvinceHolder getHolder() {
        return new ProvinceHolder(R.layout.item_select_info);
    }

    @Override
    protected void dataBindView(ProvinceHolder holder, CityInfo cityInfo, int position) {
        holder.mTextView.setText(cityInfo.city_name);
    }
}
