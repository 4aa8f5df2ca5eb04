/*
 * Fills item_select_shop rows with TeamInfo entries, writing each entry's groupname into
 * SelectShopHolder's text view. The holder type and layout are shared with the shop pickers, so a
 * change to that layout affects this list too.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.TeamInfo;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class SelectTeamAdapter extends DDBaseAdapter<TeamInfo, SelectShopHolder> {
    public SelectTeamAdapter(List<TeamInfo> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, TeamInfo listEntity, int position) {
        holder.mSsiShopName.setText(listEntity.groupname);
    }
}
