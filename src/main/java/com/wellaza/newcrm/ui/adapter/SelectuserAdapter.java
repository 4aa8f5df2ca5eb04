/*
 * Lists TaskTeam entries by their name field in the shared item_select_shop row, reusing
 * SelectShopHolder. Every bind sets that one text, replacing whatever an earlier entry left there.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.TaskTeam;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class SelectuserAdapter extends DDBaseAdapter<TaskTeam, SelectShopHolder> {

    public SelectuserAdapter(List<TaskTeam> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, TaskTeam listEntity, int position) {
        holder.mSsiShopName.setText(listEntity.name);
    }
}
