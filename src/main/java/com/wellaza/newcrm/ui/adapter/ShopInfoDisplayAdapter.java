/*
 * Renders each ShopInfoDetails entry as a block of labeled fields in item_shop_info_display, with
 * one text view per field and a Chinese label in front of each value.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ShopInfoDetails;
import com.wellaza.newcrm.ui.holder.ShopInfoDisplayHolder;

import java.util.List;

public class ShopInfoDisplayAdapter extends DDBaseAdapter<ShopInfoDetails, ShopInfoDisplayHolder> {
    public ShopInfoDisplayAdapter(List<ShopInfoDetails> data) {
        super(data);
    }

    @Override
    public ShopInfoDisplayHolder getHolder() {
        return new ShopInfoDisplayHolder(R.layout.item_shop_info_display) ;
    }

    @Override
    protected void dataBindView(ShopInfoDisplayHolder holder, ShopInfoDetails info, int position) {
        // Each line is built by string concatenation, so a null field shows as the text null after
        // its label. The shop name appears twice: once in this header, for example shopname A
        // gives 基本信息（A）, and once on the merchant-name line.
        holder.mInfoName.setText("基本信息（"+ info.shopname +"）");
        holder.mShopName.setText("商家名："+info.shopname);
        holder.mShopId.setText("商家ID："+info.shopid);
        holder.mUserName.setText("负责人："+info.bossname);
        holder.mUserPhone.setText("负责人电话："+info.telephoneno);
        holder.mUserProvince.setText("省份："+info.province);
        holder.mUserCity.setText("城市："+info.city);
        holder.mAreaDistract.setText("地址："+info.address);
        holder.mArea.setText("商区："+info.sqname);
        holder.mSignDate.setText("签约日期："+info.signdate);
        holder.mMarketUser.setText("市场负责人："+info.name);
        holder.mMarketUserPhone.setText("手机号："+info.mobile);
    }
}
