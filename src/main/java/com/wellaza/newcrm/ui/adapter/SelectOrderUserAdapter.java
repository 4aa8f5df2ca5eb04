/*
 * Lists TaskUser entries in the item_select_shop layout. The row text depends on the global
 * DDApplication.ORDER flag, which is read again on each bind.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.ui.holder.SelectShopHolder;

import java.util.List;

public class SelectOrderUserAdapter extends DDBaseAdapter<TaskUser, SelectShopHolder> {
    public SelectOrderUserAdapter(List<TaskUser> data) {
        super(data);
    }

    @Override
    public SelectShopHolder getHolder() {
        return new SelectShopHolder(R.layout.item_select_shop);
    }

    @Override
    protected void dataBindView(SelectShopHolder holder, TaskUser listEntity, int position) {
        // With "1", only the name is shown; with "0", the current order count is added in
        // full-width parentheses, as in name（当前工作量：3）. Any other value sets no text at all.
        if (DDApplication.ORDER.equals("1")) {
            holder.mSsiShopName.setText(listEntity.name);
        } else if (DDApplication.ORDER.equals("0")) {
            holder.mSsiShopName.setText(listEntity.name + "（当前工作量：" + listEntity.orderNum + "）");
        }

    }
}
