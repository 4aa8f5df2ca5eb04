/*
 * Binds each OnLineOrder.ListEntity to a card showing the shop name, an underlined address, a
 * block of labelled shop, contact and bank details, a memo, and the operator's name and phone.
 * Clicks are sent to two optional listeners. Tapping the address passes the address string to
 * ButtonClickListener. Tapping either phone number passes that number to OnMobileClickListener.
 */
package com.wellaza.newcrm.ui.adapter;

import android.text.Html;
import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.ui.holder.OnLineOrderHolder;
import com.wellaza.newcrm.utils.StringUtil;

import java.util.List;

public class OnLineOrderAdapter extends DDBaseAdapter<OnLineOrder.ListEntity, OnLineOrderHolder> {
    public OnLineOrderAdapter(List<OnLineOrder.ListEntity> data) {
        super(data);
    }

    @Override
    public OnLineOrderHolder getHolder() {
        return new OnLineOrderHolder(R.layout.item_on_line_order);
    }

    @Override
    protected void dataBindView(OnLineOrderHolder holder, final OnLineOrder.ListEntity listEntity, int position) {
        holder.mSsShopName.setText(listEntity.shopname);

        // The address is wrapped in u tags and parsed as HTML, so it shows underlined as a
        // tappable link. Any HTML characters in the address are parsed too.
        holder.mPlace.setText(Html.fromHtml("<u>" + listEntity.address + "</u>"));
        // Each labelled line ends with a newline except the last market line, so the joined text
        // has no trailing blank line.
        String timeType = "商家ID" + " ：   " + listEntity.shopid + "\n";
        String state = "负责人" + "：   " + listEntity.bossname + "\n";
        String time = "手机号" + "：   " + listEntity.telephoneno + "\n";
        String oderType = "商    区" + "：   " + listEntity.areaname + "\n";
        // The rate is printed as stored with a percent sign after it. For example, bankrate 0.6
        // shows as "0.6%".
        String bank = "费    率" + "：   " + listEntity.bankrate + "%\n";
        String bank1 = "开户行" + "：   " + listEntity.bank + "\n";
        String bank2 = "开户支行" + "： " + listEntity.bankbranch + "\n";
        String bank3 = "名    称" + "：   " + listEntity.accountname + "\n";
        String bank4 = "账    号" + "：   " + listEntity.accountno + "\n";
        String sp1 = "市    场" + "：   " + listEntity.name;

        holder.mOloItemTv.setText(timeType + state + time + oderType + bank + bank1 + bank2 + bank3 + bank4 + sp1);

        // An empty memo still shows the label, so the memo row keeps its place.
        if (StringUtil.isEmpty(listEntity.memo)) {
            holder.mMemo.setText("备    注" + "：   " + "\n");
        } else {
            holder.mMemo.setText("备    注" + "：   " + listEntity.memo + "\n");
        }

        holder.mMobile.setText(listEntity.mobile);
        // Both operator views are made visible on every bind, so a row never keeps a hidden state
        // from earlier use.
        holder.mOloYwItemTv.setVisibility(View.VISIBLE);
        holder.mYwMobile.setVisibility(View.VISIBLE);
        holder.mOloYwItemTv.setText("运    维" + "：   " + listEntity.operatorname);
        holder.mYwMobile.setText(listEntity.operatormobile);

        holder.mPlace.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.OnClick(listEntity.address);
            }
        });
        // Both phone views go to mListener3, while the address goes to mListener. Each does
        // nothing while its listener is unset.
        holder.mYwMobile.setOnClickListener(view -> {
            if (mListener3 != null) {
                mListener3.OnClick(listEntity.operatormobile);
            }
        });
        holder.mMobile.setOnClickListener(view -> {
            if (mListener3 != null) {
                mListener3.OnClick(listEntity.mobile);
            }
        });
    }


    /**
     * Set through setButtonClickListener. It receives the address string even though the parameter
     * is named as an id.
     */
    private ButtonClickListener mListener;

    public interface ButtonClickListener {
        void OnClick(String mBespeakId);
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        this.mListener = listener;
    }

    private OnMobileClickListener mListener3;

    public interface OnMobileClickListener {
        void OnClick(String mobile);
    }

    public void setMobileButtonClickListener(OnMobileClickListener listener) {
        this.mListener3 = listener;
    }


}
