/*
 * Binds each draw order entry into a row built from item_approal_draworder, showing the shop name,
 * an underlined address and six labelled lines of shop and order fields. The agree button forwards
 * the entry's orderid to the single listener stored by setButtonClickListener, and a tap does
 * nothing while no listener is set.
 */
package com.wellaza.newcrm.ui.adapter;

import android.text.Html;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.ui.holder.ApproalDrawOrderHolder;

import java.util.List;

public class ApproalDrawOrderAdapter extends DDBaseAdapter<DrawOrder.ListBean, ApproalDrawOrderHolder> {

    private ButtonClickListener mListener;

    public ApproalDrawOrderAdapter(List<DrawOrder.ListBean> data) {
        super(data);
    }

    @Override
    public ApproalDrawOrderHolder getHolder() {
        return new ApproalDrawOrderHolder(R.layout.item_approal_draworder);
    }

    @Override
    protected void dataBindView(ApproalDrawOrderHolder holder, DrawOrder.ListBean listEntity, int position) {
        holder.mSsShopName.setText(listEntity.shopname);
        holder.mPlace.setText(Html.fromHtml("<u>" + listEntity.address + "</u>"));
        // The fields are concatenated as they are, so a null field shows up as the text "null" in
        // its line.
        String sb = "商家ID ：   " + listEntity.shopid + "\n" +
                "店铺负责人：   " + listEntity.bossname + "\n" +
                "电话：   " + listEntity.telphone + "\n" +
                "计划撤店日期：   " + listEntity.worktime + "\n" +
                "市    场：   " + listEntity.marketname + "\n" +
                "备注：   " + listEntity.memo;
        holder.mOloItemTv.setText(sb);
        holder.agree_order.setOnClickListener(view -> {
            if (mListener != null) {
                // Only the order id reaches the listener, not the whole entry.
                mListener.OnClick(listEntity.orderid);
            }
        });
    }

    public interface ButtonClickListener {
        void OnClick(String draworder);
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        mListener = listener;
    }
}
