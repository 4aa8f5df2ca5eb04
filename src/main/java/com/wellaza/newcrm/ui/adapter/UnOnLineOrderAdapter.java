/*
 * Fills one row of an online-order list: getHolder builds an OnLineOrderHolder from
 * item_on_line_order, and dataBindView writes the shop name, an underlined address, a multi-line
 * shop and bank block, the memo and the mobile number into it. Four listener fields receive taps
 * on the detail text, the online button, the address and the mobile number, and each field is set
 * through its own setter. Each tap handler reads its field when the tap happens, so a listener set
 * after binding still takes effect, and a tap while its listener is null does nothing.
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

public class UnOnLineOrderAdapter extends DDBaseAdapter<OnLineOrder.ListEntity, OnLineOrderHolder> {

    public UnOnLineOrderAdapter(List<OnLineOrder.ListEntity> data) {
        super(data);
    }

    @Override
    public OnLineOrderHolder getHolder() {
        return new OnLineOrderHolder(R.layout.item_on_line_order);
    }

    private OnOnLineClickListener mListener1;
    private ButtonClickListener mListener2;
    private OnOneDetailClickListener mListener;
    private OnMobileClickListener mListener3;

    @Override
    protected void dataBindView(OnLineOrderHolder mHolder, OnLineOrder.ListEntity mData, int position) {
        mHolder.mSsShopName.setText(mData.shopname);
        // Html.fromHtml renders the address underlined to mark it as a tap target, and any markup
        // characters in the address are parsed as HTML as well.
        mHolder.mPlace.setText(Html.fromHtml("<u>" + mData.address + "</u>")); // 商家地址
        // Each part ends in a newline except the market line, so the ten parts join into ten lines
        // with no trailing blank line. A null field prints as "null" through string concatenation,
        // and bankrate gets a percent sign appended, so 0.38 shows as 0.38%.
        String mTextV = "商家ID ：   " + mData.shopid + "\n";
        String mTextW = "负责人：   " + mData.bossname + "\n";
        String mTextX = "手机号：   " + mData.telephoneno + "\n";
        String mTextY = "商    区：   " + mData.areaname + "\n";
        String mTextZ = "费    率：   " + mData.bankrate + "%\n";
        String mTextA = "开户行：   " + mData.bank + "\n";
        String mTextB = "开户支行： " + mData.bankbranch + "\n";
        String mTextC = "名    称：   " + mData.accountname + "\n";
        String mTextD = "账    号：   " + mData.accountno + "\n";
        String mTextE = "市    场：   " + mData.name;
        mHolder.mOloItemTv.setText(mTextV + mTextW + mTextX + mTextY + mTextZ + mTextA + mTextB + mTextC + mTextD + mTextE);
        // An empty memo still gets the label and its trailing newline, only without content.
        if (StringUtil.isEmpty(mData.memo)) {
            mHolder.mMemo.setText("备    注：   \n");
        } else {
            mHolder.mMemo.setText("备    注：   " + mData.memo + "\n");
        }
        mHolder.mMobile.setText(mData.mobile);
        // On every bind this hides the yw-prefixed views and shows mIoloOnLine, so each row in
        // this adapter offers the online button.
        mHolder.mOloYwItemTv.setVisibility(View.GONE);
        mHolder.mYwMobile.setVisibility(View.GONE);
        mHolder.mYwP.setVisibility(View.GONE);
        mHolder.mIoloOnLine.setVisibility(View.VISIBLE);


        mHolder.mOloItemTv.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.OnClick(mData);
            }
        });

        mHolder.mIoloOnLine.setOnClickListener(view -> {
            if (mListener1 != null) {
                mListener1.OnClick(mData);
            }
        });

        mHolder.mPlace.setOnClickListener(view -> {
            if (mListener2 != null) {
                mListener2.OnClick(mData.address);
            }
        });
        mHolder.mMobile.setOnClickListener(view -> {
            if (mListener3 != null) {
                mListener3.OnClick(mData.mobile);
            }
        });
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        mListener2 = listener;
    }

    public void setOnOneApproalButtonClickListener(OnOneDetailClickListener listener) {
        mListener = listener;
    }

    public void setOnLineButtonClickListener(OnOnLineClickListener listener) {
        mListener1 = listener;
    }

    public void setMobileButtonClickListener(OnMobileClickListener listener) {
        mListener3 = listener;
    }

    public interface OnOnLineClickListener {
        void OnClick(OnLineOrder.ListEntity bean);
    }

    public interface OnMobileClickListener {
        void OnClick(String mobile);
    }

    public interface OnOneDetailClickListener {
        void OnClick(OnLineOrder.ListEntity bean);
    }

    public interface ButtonClickListener {
        void OnClick(String address);
    }

}
