/*
 * Lists Contract entries in the shared item_select_shop layout through SelectShopHolder, showing
 * each contract's title.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.Contract;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class SelectContractAdapter extends DDBaseAdapter<Contract, SelectShopHolder> {
    public SelectContractAdapter(List<Contract> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, Contract listEntity, int position) {
        // The title field is the only one read; the row's view is labelled as a shop name but
        // holds the contract title.
        holder.mSsiShopName.setText(listEntity.title);
    }
}
