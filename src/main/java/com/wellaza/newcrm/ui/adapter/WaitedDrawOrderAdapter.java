/*
 * Binds each draw order to a row that shows the shop, an underlined address, the market phone and
 * a labelled detail block, and offers action buttons chosen by the order's progress and
 * assignment. DDBaseAdapter creates holders through getHolder and calls dataBindView for each
 * entry. Four optional listeners, set by the setters, are consulted only when a view is clicked,
 * so an unset one makes that click a no-op. Address and phone clicks pass strings, while the two
 * action buttons pass the whole entry.
 */
package com.wellaza.newcrm.ui.adapter;

import android.text.Html;
import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.ui.holder.OnLineOrderHolder;

import java.util.List;

public class WaitedDrawOrderAdapter extends DDBaseAdapter<DrawOrder.ListBean,OnLineOrderHolder> {
    private  ButtonClickListener mButtonListener;
    private  ButtonOnlineClickListener mOnlineListener;
    private  AppointOrderButtonClickListener mAppointListener;
    private  OnMobileClickListener mMobileListener;
    public WaitedDrawOrderAdapter(List<DrawOrder.ListBean> listEntities) {
        super(listEntities);
    }

    @Override
    public OnLineOrderHolder getHolder() {
        return new OnLineOrderHolder(R.layout.item_on_line_order);
    }

    @Override
    protected void dataBindView(OnLineOrderHolder holder, final DrawOrder.ListBean listEntity, int position) {

        holder.mSsShopName.setText(listEntity.shopname);
        // Html.fromHtml wraps the address in an underline tag. The raw address, not the HTML, goes
        // to the click listener.
        holder.mPlace.setText(Html.fromHtml("<u>" + listEntity.address + "</u>"));

        String shopid = "商家ID ："+"   "+listEntity.shopid+"\n";
        String bossname = "店铺负责人："+"   "+listEntity.bossname+"\n";
        String telphone = "电话："+"   "+listEntity.telphone+"\n";
        String worktime = "计划撤店日期："+"   "+listEntity.worktime+"\n";
        String memo ="备注："+"   "+listEntity.memo +"\n";
        // The last field has no trailing newline, so the text ends without a blank line.
        String marketname ="市    场："+"   "+listEntity.marketname ;
        holder.mOloItemTv.setText(shopid+bossname+telphone+worktime+memo+marketname);
        holder.mOloYwItemTv.setVisibility(View.GONE);
        holder.mYwMobile.setVisibility(View.GONE);
        holder.mYwP.setVisibility(View.GONE);
        holder.mMobile.setText(listEntity.markettel);

        // Both action buttons start visible. The branches below only relabel, disable or hide
        // them.
        holder.mIoloOnLine.setVisibility(View.VISIBLE);
        holder.mIoloAppoint.setVisibility(View.VISIBLE);

        // progress must be a numeric string, since Integer.valueOf throws otherwise. With "0", the
        // row keeps one disabled label and no appoint button. With "1" and isassign "1", it shows
        // two enabled buttons. With "1" and any other isassign, or any other number such as "2",
        // both buttons are hidden.
        if(Integer.valueOf(listEntity.progress)==0){
            holder.mIoloOnLine.setText("待审批");
            holder.mIoloAppoint.setVisibility(View.GONE);
            holder.mIoloOnLine.setEnabled(false);
        }else  if(Integer.valueOf(listEntity.progress)==1){
            if("1".equals(listEntity.isassign)){
                holder.mIoloOnLine.setText("撤店");
                holder.mIoloOnLine.setEnabled(true);
                holder.mIoloAppoint.setText("指派给");
                holder.mIoloAppoint.setEnabled(true);

                // Click handlers for the action buttons are attached only in this branch, where
                // both buttons are visible and enabled.
                holder.mIoloAppoint.setOnClickListener(v -> {
                    if(mAppointListener !=null){
                        mAppointListener.OnClick(listEntity);
                    }
                });
                holder.mIoloOnLine.setOnClickListener(v -> {
                    if(mOnlineListener !=null){
                        mOnlineListener.OnClick(listEntity);
                    }
                });

            }else{
                holder.mIoloOnLine.setVisibility(View.GONE);
                holder.mIoloAppoint.setVisibility(View.GONE);
            }

        }else{
            holder.mIoloOnLine.setVisibility(View.GONE);
            holder.mIoloAppoint.setVisibility(View.GONE);
        }

        holder.mPlace.setOnClickListener(v -> {
            if(mButtonListener !=null){
                mButtonListener.OnClick(listEntity.address);
            }
        });
        holder.mMobile.setOnClickListener(v -> {
            if(mMobileListener !=null){
                mMobileListener.OnClick(listEntity.markettel);
            }
        });
    }

    public void setButtonClickListener(ButtonClickListener listener){
        mButtonListener = listener;
    }
    public void setButtonOnlineClickListener(ButtonOnlineClickListener listener){
        mOnlineListener  = listener;
    }
    public void setAppointOrderButtonClickListener(AppointOrderButtonClickListener listener){
        mAppointListener = listener;
    }
    public void setMobileButtonClickListener(OnMobileClickListener listener){
        mMobileListener  = listener;
    }


    public interface ButtonClickListener{
        void OnClick(String address);
    }
    public interface ButtonOnlineClickListener{
        void OnClick(DrawOrder.ListBean listEntity);
    }
    public interface AppointOrderButtonClickListener{
        void OnClick(DrawOrder.ListBean listEntity);
    }
    public interface OnMobileClickListener{
        void OnClick(String  address);
    }

}
