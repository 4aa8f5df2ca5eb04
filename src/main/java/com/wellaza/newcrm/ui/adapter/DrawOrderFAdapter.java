/*
 * Binds each DrawOrder.ListBean to an item_on_line_order row: shop name, underlined address, a
 * multi-line block of order details and a market phone number. Tapping the address or the phone
 * number hands that string to the listener registered for it, so the caller decides what the tap
 * does. The row holder has three extra views that this adapter never fills, and it hides them on
 * every bind.
 */
package com.wellaza.newcrm.ui.adapter;

import android.text.Html;
import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.ui.holder.OnLineOrderHolder;

import java.util.List;

public class DrawOrderFAdapter extends DDBaseAdapter<DrawOrder.ListBean, OnLineOrderHolder> {


    private ButtonClickListener mListener;
    private OnMobileClickListener mMobileListener;

    public DrawOrderFAdapter(List<DrawOrder.ListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public OnLineOrderHolder getHolder() {
        return new OnLineOrderHolder(R.layout.item_on_line_order);
    }


    @Override
    protected void dataBindView(OnLineOrderHolder holder, DrawOrder.ListBean listEntity, int position) {
        holder.mSsShopName.setText(listEntity.shopname);
        // Wrapping the address in u tags and parsing it with Html.fromHtml is what gives the text
        // its underline.
        holder.mPlace.setText(Html.fromHtml("<u>" + listEntity.address + "</u>"));
        // Each label is followed by its field and a newline, except the last (market) line, so the
        // block has no trailing blank line; a null field appears as the text "null" through
        // concatenation.
        String shopId = "商家ID ：   " + listEntity.shopid + "\n";
        String shopMan = "店铺负责人：   " + listEntity.bossname + "\n";
        String shopPhone = "电话：   " + listEntity.telphone + "\n";
        String palce = "计划撤店日期：   " + listEntity.worktime + "\n";
        String cTime = "撤店完成日期：   " + listEntity.completetime + "\n";
        String yw = "撤店运维：   " + listEntity.operatename + "\n";
        String memo = "备注：   " + listEntity.memo + "\n";
        String market = "市    场：   " + listEntity.marketname;
        holder.mOloItemTv.setText(shopId + shopMan + shopPhone + palce + cTime + yw + memo + market);
        holder.mMobile.setText(listEntity.markettel);
        // These are set to GONE on every bind, so the row never shows them, whatever state the
        // holder had before.
        holder.mOloYwItemTv.setVisibility(View.GONE);
        holder.mYwMobile.setVisibility(View.GONE);
        holder.mYwP.setVisibility(View.GONE);
        // The lambdas capture listEntity, so a tap reports the address or market phone number of
        // the item bound to this row; with no listener set the tap is ignored.
        holder.mPlace.setOnClickListener(view -> {
            if (mListener != null)
                mListener.OnClick(listEntity.address);
        });
        holder.mMobile.setOnClickListener(view -> {
            if (mMobileListener != null)
                mMobileListener.OnClick(listEntity.markettel);
        });
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        this.mListener = listener;
    }

    public void setMobileButtonClickListener(OnMobileClickListener listener) {
        this.mMobileListener = listener;
    }

    public interface ButtonClickListener {
        void OnClick(String s);
    }

    public interface OnMobileClickListener {
        void OnClick(String s);
    }
}
