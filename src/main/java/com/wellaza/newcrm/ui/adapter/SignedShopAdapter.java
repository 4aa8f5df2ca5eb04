/*
 * Shows signed shops as list rows and passes row taps back to whoever owns the adapter. For each
 * entry, dataBindView writes the shop fields into a SignedShopHolder and attaches handlers to the
 * protocol view, the work-order button and the address. The three listener fields are read only
 * when a tap happens, so they can be set before or after rows are bound, and a null listener makes
 * its tap do nothing.
 */
package com.wellaza.newcrm.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.ui.holder.SignedShopHolder;
import com.wellaza.newcrm.utils.ColorUtil;
import com.wellaza.newcrm.utils.StringUtil;

import java.util.List;

public class SignedShopAdapter extends DDBaseAdapter<SignShopInfo.ListEntity,SignedShopHolder> {
    /**
     * Receives the whole entry when the work-order button of a not-yet-submitted row is tapped.
     */
    private OnSubmitClickListener mListener;

    /**
     * Receives only the address string when the underlined address is tapped.
     */
    private ButtonClickListener mListener1;

    /**
     * Receives shop id, sign id and the tapped protocol view.
     */
    private ProtocolClickListener mListener2;

    public SignedShopAdapter(List<SignShopInfo.ListEntity> data) {
        super(data);
    }

    @Override
    public SignedShopHolder getHolder() {
        return new SignedShopHolder(R.layout.item_shop_signed);
    }

    @Override
    protected void dataBindView(final SignedShopHolder holder,final SignShopInfo.ListEntity listEntity, int position) {

        holder.mSsShopName.setText(listEntity.shopname);

        holder.mSsBossname.setText("负责人：" + listEntity.bossname);

        holder.mSsPhoneNumber.setText("手机号：" + listEntity.telephoneno);

        holder.mSsShopAddress.setText(Html.fromHtml("<u>"+listEntity.address+"</u>"));

        holder.mSsShopArea.setText("商    区：" + listEntity.areaname);

        // Both date rows are shown and the rent row is hidden on every bind, so a reused holder
        // keeps no visibility set elsewhere.
        holder.mOrderDate.setVisibility(View.VISIBLE);

        holder.mSignDate.setVisibility(View.VISIBLE);

        holder.mRentedMoney.setVisibility(View.GONE);

        // An empty online date still shows its label, just with no value after it; the sign date
        // below follows the same rule.
        if (StringUtil.isEmpty(listEntity.onlinedate)){
            holder.mOrderDate.setText("上线时间： ");
        }else {
            holder.mOrderDate.setText("上线时间： "+listEntity.onlinedate);
        }

        if (StringUtil.isEmpty(listEntity.signdate)){
            holder.mSignDate.setText("签约时间： ");
        }else {
            holder.mSignDate.setText("签约时间： "+listEntity.signdate);
        }

        holder.mProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener2!=null){
                    mListener2.OnClick(listEntity.shopid,listEntity.signid,holder.mProtocol);
                }
            }
        });

        // Only a null isonline counts as not submitted and gets the white create-order button with
        // a live handler; any non-null value shows the submitted state.
        if (listEntity.isonline == null){
            holder.mSsAddOrder.setText("创建工单");
            holder.mSsAddOrder.setBackgroundResource(R.drawable.shape_iss_add_order);
            holder.mSsAddOrder.setTextColor(Color.WHITE);

            holder.mSsAddOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        mListener.OnClick(listEntity);
                    }
                }
            });

        }else {
            holder.mSsAddOrder.setText("已提交工单");
            holder.mSsAddOrder.setBackground(new ColorDrawable(ColorUtil.getColor(R.color.transparent)));
            holder.mSsAddOrder.setTextColor(ColorUtil.getColor(R.color.title_bg));
            // Clearing the handler stops a handler left from an earlier unsubmitted entry in this
            // holder from firing for this row.
            holder.mSsAddOrder.setOnClickListener(null);
        }
        holder.mSsShopAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener1 != null){
                    mListener1.OnClick(listEntity.address);
                }
            }
        });
    }

    public void setOnButtonClickListener(OnSubmitClickListener listener){
        this.mListener = listener;
    }

    public void setButtonClickListener(ButtonClickListener listener){
        this.mListener1 = listener;
    }

    public void setProtocolClickListener(ProtocolClickListener listener){
        this.mListener2 = listener;
    }

    public interface ButtonClickListener{
        void OnClick(String address);
    }

    public interface OnSubmitClickListener{
        void OnClick(SignShopInfo.ListEntity entity);
    }

    public interface ProtocolClickListener{
        void OnClick(String shopId,String signId,View view);
    }

}
