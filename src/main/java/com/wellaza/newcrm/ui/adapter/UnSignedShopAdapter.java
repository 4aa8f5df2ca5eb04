/*
 * Fills each row of a shop list from item_shop_signed with the shop name, owner, phone, underlined
 * address and area, relabels the action button as 签约, and hides the date, rent and protocol views.
 * Taps on that button pass the whole entry to the OnSubmitClickListener set through
 * setOnButtonClickListener, and taps on the address pass the address string to the
 * ButtonClickListener. Either tap is ignored while its listener is null. Both listeners are read
 * at tap time, so they may be set before or after the list binds.
 */
package com.wellaza.newcrm.ui.adapter;

import android.text.Html;
import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.ui.holder.SignedShopHolder;

import java.util.List;

public class UnSignedShopAdapter extends DDBaseAdapter<SignShopInfo.ListEntity, SignedShopHolder> {

    public UnSignedShopAdapter(List<SignShopInfo.ListEntity> data) {
        super(data);
    }

    @Override
    public SignedShopHolder getHolder() {
        return new SignedShopHolder(R.layout.item_shop_signed);
    }

    private OnSubmitClickListener mListener;
    private ButtonClickListener mListener1;

    @Override
    protected void dataBindView(SignedShopHolder mHolder, SignShopInfo.ListEntity mData, int position) {

        mHolder.mSsShopName.setText(mData.shopname);
        mHolder.mSsBossname.setText("负责人：" + mData.bossname);
        mHolder.mSsPhoneNumber.setText("手机号：" + mData.telephoneno);
        // The address is underlined through Html.fromHtml to mark it as the tap target wired
        // below.
        mHolder.mSsShopAddress.setText(Html.fromHtml("<u>" + mData.address + "</u>"));  // 商家地址
        mHolder.mSsShopArea.setText("商    区：" + mData.areaname);
        mHolder.mSsAddOrder.setText("签约");
        mHolder.mOrderDate.setVisibility(View.GONE);
        mHolder.mSignDate.setVisibility(View.GONE);
        mHolder.mRentedMoney.setVisibility(View.GONE);
        mHolder.mProtocol.setVisibility(View.GONE);

        mHolder.mSsAddOrder.setOnClickListener(view1 -> {
            if (mListener != null) {
                mListener.OnClick(mData);
            }
        });

        mHolder.mSsShopAddress.setOnClickListener(view -> {
            if (mListener1 != null) {
                mListener1.OnClick(mData.address);
            }
        });
    }

    public void setOnButtonClickListener(OnSubmitClickListener listener) {
        mListener = listener;
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        mListener1 = listener;
    }

    public interface OnSubmitClickListener {
        void OnClick(SignShopInfo.ListEntity bean);
    }

    public interface ButtonClickListener {
        void OnClick(String address);
    }

}
