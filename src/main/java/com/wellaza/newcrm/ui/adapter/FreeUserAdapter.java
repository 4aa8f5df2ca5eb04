/*
 * Shows each FreeUser in an item_select_shop row as a single line of real name followed by user
 * name in brackets, e.g. realName "A" and userName "a01" give "A(a01)".
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.FreeUser;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class FreeUserAdapter extends DDBaseAdapter<FreeUser, SelectShopHolder> {

    public FreeUserAdapter(List<FreeUser> mDatas) {
        super(mDatas);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, FreeUser listEntity, int position) {
        holder.mSsiShopName.setText(listEntity.realName + "(" + listEntity.userName + ")");
    }
}
