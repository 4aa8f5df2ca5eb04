/*
 * Binds each FourGRechange.ListBean to an item_fourg_charge row: a title made of the shop name
 * with its ID in full-width brackets, and a text block with the charge date, expiry date, amount
 * and remaining data.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.FourGRechange;
import com.wellaza.newcrm.ui.holder.FourGChargeHolder;

import java.util.List;

public class FourGChargeAdapter extends DDBaseAdapter<FourGRechange.ListBean, FourGChargeHolder> {

    private DevicesAdapter mAdapter;

    public FourGChargeAdapter(List<FourGRechange.ListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public FourGChargeHolder getHolder() {
        return new FourGChargeHolder(R.layout.item_fourg_charge);
    }

    @Override
    protected void dataBindView(FourGChargeHolder holder, FourGRechange.ListBean listBean, int position) {
        holder.mShopName.setText(listBean.shopname + "（" + listBean.shopid + "）");
        // Every appended line ends in a newline, including the last. The amount and remaining
        // values get unit text after them, e.g. chargeamount 50 shows "充值金额：50元".
        StringBuffer buffer = new StringBuffer();
        buffer.append("充值日期：" + listBean.createtime + "\n");
        buffer.append("有效截止日期：" + listBean.expdate + "\n");
        buffer.append("充值金额：" + listBean.chargeamount + "元\n");
        buffer.append("剩余流量：" + listBean.remain + "G\n");
        holder.mItemTv.setText(buffer.toString());
    }
}
