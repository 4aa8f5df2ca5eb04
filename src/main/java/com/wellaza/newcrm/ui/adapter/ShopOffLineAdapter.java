/*
 * Binds ShopOffLineInfo.ListEntity entries into the same item_sm_online row and ShopOnLineHolder
 * used for online shops. It fills the same name, contact block and six order counters, and always
 * hides the open-status label.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ShopOffLineInfo;
import com.wellaza.newcrm.ui.holder.ShopOnLineHolder;

import java.util.List;

public class ShopOffLineAdapter extends DDBaseAdapter<ShopOffLineInfo.ListEntity, ShopOnLineHolder> {
    public ShopOffLineAdapter(List<ShopOffLineInfo.ListEntity> data) {
        super(data);
    }

    @Override
    public ShopOnLineHolder getHolder() {
        return new ShopOnLineHolder(R.layout.item_sm_online);
    }

    @Override
    protected void dataBindView(ShopOnLineHolder holder, ShopOffLineInfo.ListEntity shopOnLine, int position) {
        holder.mIsmoShopName.setText(shopOnLine.shopname+"("+shopOnLine.shop_id+")");

        // Address, owner and phone form one three-line text, with every part but the last ending
        // in a newline.
        String address = shopOnLine.address+"\n";
        String people = "负责人：  "+shopOnLine.bossname+"\n";
        String phone = "手机号：  "+shopOnLine.telephoneno;
        // Hidden on every bind because this list shows no status, while ShopSearchAdapter, which
        // uses the same holder type, makes the label visible.
        holder.mOpenStatus.setVisibility(View.GONE);
        holder.mIsmoShopInfo.setText(address+people+phone);
        // Appending an empty string turns each counter into its text form, which keeps setText
        // from treating a numeric value as a resource id.
        holder.mIsmoTodayOrder.setText(shopOnLine.orderno+"");
        holder.mIsmoNewUser.setText(shopOnLine.newuserno+"");
        holder.mIsmoOldUser.setText(shopOnLine.olduserno+"");
        holder.mIsmoMonthOrderno.setText(shopOnLine.monthorderno+"");
        holder.mIsmoYesterdayOrder.setText(shopOnLine.yestorderno+"");
        holder.mIsmoOpenDays.setText(shopOnLine.opendays+"");
    }
}
