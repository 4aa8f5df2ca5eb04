/*
 * Binds each pending online-order row: shop name, an underlined address, one multi-line block of
 * shop, owner, rate, bank and market fields, a memo line, and the shop and operator mobiles. The
 * row's isonline value and the user from User.getUserInfo decide which action buttons appear. A
 * value of 2 shows a disabled pending label and hides the assign button. A value of 0 offers
 * online and assign only to permitted users. Taps go to four optional listeners set through the
 * setters, and each click handler checks its listener for null only when tapped, so listeners may
 * be set before or after rows are bound.
 */
package com.wellaza.newcrm.ui.adapter;

import android.text.Html;
import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.ui.holder.OnLineOrderHolder;
import com.wellaza.newcrm.utils.StringUtil;

import java.util.List;

public class WaitedOnLineOrderAdapter extends DDBaseAdapter<OnLineOrder.ListEntity,OnLineOrderHolder> {
    /**
     * mListener1 gets address taps, mListener2 the online button, mListener the assign button, and
     * mListener3 taps on either mobile view.
     */
    private ButtonClickListener mListener1;
    private ButtonOnlineClickListener mListener2;
    private AppointOrderButtonClickListener mListener;
    private OnMobileClickListener mListener3;

    public WaitedOnLineOrderAdapter(List<OnLineOrder.ListEntity> mDatas) {
        super(mDatas);
    }

    @Override
    public OnLineOrderHolder getHolder() {
        return new OnLineOrderHolder(R.layout.item_on_line_order);
    }

    @Override
    protected void dataBindView(OnLineOrderHolder holder, final OnLineOrder.ListEntity listEntity, int position) {
        holder.mSsShopName.setText(listEntity.shopname);
        // The <u> tag only makes the TextView render the address underlined; the tap handler
        // further down passes the plain address string, not this markup.
        holder.mPlace.setText(Html.fromHtml("<u>" + listEntity.address + "</u>"));
        // Every line but the last (market) ends in \n, so the joined block has ten lines and no
        // trailing blank line.
        String shopid = "商家ID ：   "+listEntity.shopid+"\n";
        String bossname = "负责人：   "+listEntity.bossname+"\n";
        String telphone = "手机号：   "+listEntity.telephoneno+"\n";
        String areaname = "商    区："+"   "+listEntity.areaname+"\n";
        // The rate gets a percent sign appended, so a bankrate of 0.6 shows as 0.6%.
        String bankrate = "费    率："+"   "+listEntity.bankrate+"%"+"\n";
        String bank = "开户行："+"   "+listEntity.bank+"\n";
        String bankbranch = "开户支行："+" "+listEntity.bankbranch+"\n";
        String accountname = "名    称："+"   "+listEntity.accountname+"\n";
        String accountno = "账    号："+"   "+listEntity.accountno+"\n";
        String market = "市    场："+"   "+listEntity.name;
        holder.mOloItemTv.setText(shopid+bossname+telphone+areaname+bankrate+bank+bankbranch+accountname+accountno+market);
        // When StringUtil.isEmpty reports the memo as empty, only the label and line break are
        // shown.
        if (StringUtil.isEmpty(listEntity.memo)){
            holder.mMemo.setText("备    注："+"   "+"\n");
        } else {
            holder.mMemo.setText("备    注："+"   "+listEntity.memo+"\n");
        }
        holder.mMobile.setText(listEntity.mobile);
        // Visibility is set explicitly on each bind instead of relying on the layout's default.
        holder.mOloYwItemTv.setVisibility(View.VISIBLE);
        holder.mYwMobile.setVisibility(View.VISIBLE);
        // With no operator name, only the label shows and the operator mobile text is blanked.
        if(StringUtil.isEmpty(listEntity.operatorname)){
            holder.mOloYwItemTv.setText("运    维："+"   ");
            holder.mYwMobile.setText("");
        }else {
            holder.mOloYwItemTv.setText("运    维："+"   "+listEntity.operatorname);
            holder.mYwMobile.setText(listEntity.operatormobile);
            // A tap on the operator mobile goes to the same OnMobileClickListener that the shop
            // mobile uses, carrying operatormobile.
            holder.mYwMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener3!=null){
                        mListener3.OnClick(listEntity.operatormobile);
                    }
                }
            });
        }

        // Both buttons start visible on every bind and the branches below only hide them, so a
        // holder hidden for one row would otherwise stay hidden when bound again.
        holder.mIoloOnLine.setVisibility(View.VISIBLE);
        holder.mIoloAppoint.setVisibility(View.VISIBLE);
        DDApplication.getInstance().getUser_2();
        // The user supplies dept, userid, str1 and str4 for the permission check below.
        User user = User.getUserInfo();
        // A value of 2 marks the order as awaiting approval: the online button shows the pending
        // label and cannot be pressed, and assign is hidden.
        if (Integer.valueOf(listEntity.isonline).intValue() == 2) {
            holder.mIoloOnLine.setText("待审批");
            holder.mIoloAppoint.setVisibility(View.GONE);
            holder.mIoloOnLine.setEnabled(false);
        }else if(Integer.valueOf(listEntity.isonline).intValue() == 0){
            // Online and assign actions are offered to dept 1, or to the row's own operator when
            // str1 or str4 is "1". Both are compared from the constant side, so a null str1 or str4
            // counts as not "1".
            if(user.dept==1||(user.userid.equals(listEntity.operatorid)&&("1".equals(user.str1)||"1".equals(user.str4)))){
                // For example, a dept 2 user whose userid matches operatorid and whose str4 is "1"
                // gets both buttons, while the same user with str1 and str4 both "0" gets neither.
                holder.mIoloOnLine.setText("上线");
                holder.mIoloOnLine.setEnabled(true);
                holder.mIoloAppoint.setText("指派给");
                holder.mIoloAppoint.setEnabled(true);
                holder.mIoloAppoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null){
                            mListener.OnClick(listEntity);
                        }
                    }
                });
                holder.mIoloOnLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener2 != null){
                            mListener2.OnClick(listEntity);
                        }
                    }
                });
            }else{
                holder.mIoloOnLine.setVisibility(View.GONE);
                holder.mIoloAppoint.setVisibility(View.GONE);
            }
        }


        holder.mPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener1 != null){
                    mListener1.OnClick(listEntity.address);
                }
            }
        });
        holder.mMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener3!=null){
                    mListener3.OnClick(listEntity.mobile);
                }

            }
        });
    }

    public void  setButtonClickListener(ButtonClickListener listener){
        mListener1 = listener;
    }
    /**
     * Receives the shop address string when the address view is tapped.
     */
    public interface ButtonClickListener  {
        void OnClick(String string);
    }

    public void setButtonOnlineClickListener(ButtonOnlineClickListener listener){
        mListener2 = listener;
    }
    /**
     * Receives the whole row when the online button is tapped; that button is wired only while
     * isonline is 0 and the user passes the check.
     */
    public interface ButtonOnlineClickListener  {
        void OnClick(OnLineOrder.ListEntity listEntity);
    }

    public void setAppointOrderButtonClickListener(AppointOrderButtonClickListener listener){
        mListener = listener;
    }
    /**
     * Receives the whole row when the assign button is tapped, under the same condition as the
     * online button.
     */
    public interface AppointOrderButtonClickListener  {
        void OnClick(OnLineOrder.ListEntity listEntity);
    }

    public void setMobileButtonClickListener(OnMobileClickListener listener){
        mListener3 = listener;
    }
    /**
     * Receives the shop mobile or the operator mobile, depending on which view was tapped.
     */
    public interface OnMobileClickListener {
         void OnClick(String mobile);
    }
}
