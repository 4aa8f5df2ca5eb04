/*
 * Binds ShopOnLineInfo.ListEntity entries into item_sm_online rows. Each row shows the name with
 * its id, an address, owner and phone block, and six counters: today, new users, old users, month,
 * yesterday and open days. The status label is hidden.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ShopOnLineInfo;
import com.wellaza.newcrm.ui.holder.ShopOnLineHolder;

import java.util.List;

public class ShopOnLineAdapter extends DDBaseAdapter<ShopOnLineInfo.ListEntity, ShopOnLineHolder> {
    public ShopOnLineAdapter(List<ShopOnLineInfo.ListEntity> data) {
        super(data);
    }

    @Override
    public ShopOnLineHolder getHolder() {
        return new ShopOnLineHolder(R.layout.item_sm_online);
    }

    @Override
    protected void dataBindView(ShopOnLineHolder holder, ShopOnLineInfo.ListEntity shopOnLine, int position) {
        // Name and id are joined with ASCII parentheses, for example Foo(12), unlike the
        // full-width brackets ShopLocationAdapter uses.
        holder.mIsmoShopName.setText(shopOnLine.shopname+"("+shopOnLine.shop_id+")");

        String address = shopOnLine.address+"\n";
        String people = "负责人：  "+shopOnLine.bossname+"\n";
        String phone = "手机号：  "+shopOnLine.telephoneno;
        // Hidden on each bind because ShopSearchAdapter, which uses this holder type and layout,
        // makes the same label visible.
        holder.mOpenStatus.setVisibility(View.GONE);
        holder.mIsmoShopInfo.setText(address+people+phone);
        // Each counter is turned into text by appending an empty string, so setText gets its text
        // form rather than an int it would read as a resource id.
        holder.mIsmoTodayOrder.setText(shopOnLine.orderno+"");
        holder.mIsmoNewUser.setText(shopOnLine.newuserno+"");
        holder.mIsmoOldUser.setText(shopOnLine.olduserno+"");
        holder.mIsmoMonthOrderno.setText(shopOnLine.monthorderno+"");
        holder.mIsmoYesterdayOrder.setText(shopOnLine.yestorderno+"");
        holder.mIsmoOpenDays.setText(shopOnLine.opendays+"");


    }
}
