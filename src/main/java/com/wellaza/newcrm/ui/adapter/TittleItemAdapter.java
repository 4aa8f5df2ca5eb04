/*
 * Shows a row of Ptittles names where one position is highlighted in title_bg and the rest are
 * black text on white.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.Ptittles;
import com.wellaza.newcrm.ui.holder.TittleItemHolder;
import com.wellaza.newcrm.utils.SpUtil;

import java.util.List;

public class TittleItemAdapter extends DDBaseAdapter<Ptittles,TittleItemHolder> {

    /**
     * Starts at 0, so the first item is highlighted until another position is chosen.
     */
    private int selectedPosition = 0;


    public TittleItemAdapter(List data) {
        super(data);
    }

    @Override
    public TittleItemHolder getHolder() {
        return new TittleItemHolder(R.layout.item_tittle_type);
    }

    @Override
    protected void dataBindView(TittleItemHolder holder, Ptittles ptittles,int position) {

        holder.mName.setText(ptittles.name);

        if (selectedPosition==position){
            holder.mName.setTextColor(SpUtil.getResources().getColor(R.color.title_bg));
            holder.mColor.setBackgroundColor(SpUtil.getResources().getColor(R.color.title_bg));
        }else {
            holder.mName.setTextColor(SpUtil.getResources().getColor(R.color.black));
            holder.mColor.setBackgroundColor(SpUtil.getResources().getColor(R.color.white));
        }

    }

    /**
     * Only stores the index. Rows change color when they are next bound, and a position past the
     * end leaves no row highlighted.
     */
    public void setSelectedPosition(int position){
        selectedPosition=position;
    }



}
