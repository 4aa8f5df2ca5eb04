/*
 * Shows each unusual-order entry in an item_exception_order row, writing the shop name and a
 * three-line block of order time, paid amount and customer phone. These rows have no click
 * handling.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.UnusualOrder;
import com.wellaza.newcrm.ui.holder.ShopOnLineHolder;

import java.util.List;

public class UnusualOrderAdapter extends DDBaseAdapter<UnusualOrder.ListBean, ShopOnLineHolder> {

    public UnusualOrderAdapter(List<UnusualOrder.ListBean> data) {
        super(data);
    }

    @Override
    public ShopOnLineHolder getHolder() {
        return new ShopOnLineHolder(R.layout.item_exception_order);
    }

    @Override
    protected void dataBindView(ShopOnLineHolder mHolder, UnusualOrder.ListBean mData, int position) {
        mHolder.mIsmoShopName.setText(mData.shopname);
        String mTextX = "下单时间：" + mData.ordertime + "\n";
        String mTextY = "支付金额：" + mData.pay_price + "\n";
        String mTextZ = "消费者联系电话：" + mData.mobile + "\n";
        // Every part ends in a newline, so the block carries a trailing empty line.
        mHolder.mIsmoShopInfo.setText(mTextX + mTextY + mTextZ );
    }

}
