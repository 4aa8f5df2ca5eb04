/*
 * Lists AreaInfo entries by name and shows a subordinate button only on entries that can be
 * drilled into. A click on that button hands the row's AreaInfo to whatever SubButtonClickListener
 * the caller registered.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.ui.holder.AreaHolder;

import java.util.List;

public class SelectShopAreaAdapter extends DDBaseAdapter<AreaInfo, AreaHolder> {

    public SelectShopAreaAdapter(List<AreaInfo> data) {
        super(data);
    }

    @Override
    public AreaHolder getHolder() {
        return new AreaHolder(R.layout.item_select_area);
    }

    @Override
    protected void dataBindView(AreaHolder holder, AreaInfo listEntity, int position) {
        holder.mAreaName.setText(listEntity.name);

        // The button is hidden for nodetype 6 or when ishavechild is 0; for example, nodetype 3
        // with ishavechild 1 shows it. Both branches set visibility, so a holder bound again never
        // keeps the state from its previous entry.
        if (listEntity.nodetype==6 || listEntity.ishavechild == 0){
            holder.mSubordinate.setVisibility(View.GONE);
        }else {
            holder.mSubordinate.setVisibility(View.VISIBLE);
        }

        // The listener is read when the click happens, not at bind time, so one registered after
        // binding still receives clicks; with none set, clicks do nothing.
        holder.mSubordinate.setOnClickListener(v -> {
            if (mSubListener != null){
                mSubListener.OnClick(listEntity);
            }
        });
    }

    /**
     * Stays null until setSubButtonClickListener is called.
     */
    private SubButtonClickListener mSubListener;

    public interface SubButtonClickListener{
        void OnClick(AreaInfo info);
    }

    public void setSubButtonClickListener(SubButtonClickListener subListener){
       this.mSubListener = subListener;
    }
}
