/*
 * Shows searched shops from SearchShopStatus.ListBean in the item_sm_online row. Each row has the
 * name with its id, a contact block, three order counters, and an online or offline label chosen
 * from isOnLine.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.SearchShopStatus;
import com.wellaza.newcrm.ui.holder.ShopOnLineHolder;

import java.util.List;

/**
 * @desc 搜索的门店信息
 */
public class ShopSearchAdapter extends DDBaseAdapter<SearchShopStatus.ListBean, ShopOnLineHolder> {
    public ShopSearchAdapter(List<SearchShopStatus.ListBean> data) {
        super(data);
    }

    @Override
    public ShopOnLineHolder getHolder() {
        return new ShopOnLineHolder(R.layout.item_sm_online);
    }

    @Override
    protected void dataBindView(ShopOnLineHolder holder, SearchShopStatus.ListBean shopOnLine, int position) {
        holder.mIsmoShopName.setText(shopOnLine.shopname+"("+shopOnLine.shop_id+")");
        String address = shopOnLine.address+"\n";
        String people = "负责人：  "+shopOnLine.bossname+"\n";
        String phone = "手机号：  "+shopOnLine.telephoneno;
        holder.mIsmoShopInfo.setText(address+people+phone);
        holder.mIsmoTodayOrder.setText(shopOnLine.orderno+"");
        holder.mIsmoNewUser.setText(shopOnLine.newuserno+"");
        holder.mIsmoOldUser.setText(shopOnLine.olduserno+"");
        // Made visible on each bind because the online and offline adapters hide this label on the
        // same holder type.
        holder.mOpenStatus.setVisibility(View.VISIBLE);
        // An isOnLine of 0 shows 在线 and 1 shows 离线. Calling equals on the literal means a null
        // isOnLine does not throw, and any value other than 0 or 1 sets no status text.
        if ("0".equals(shopOnLine.isOnLine)){
            holder.mOpenStatus.setText("在线");
        }else if ("1".equals(shopOnLine.isOnLine)){
            holder.mOpenStatus.setText("离线");
        }
    }
}
