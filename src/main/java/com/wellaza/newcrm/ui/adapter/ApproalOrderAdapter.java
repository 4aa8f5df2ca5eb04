/*
 * Adapter for the order approval list: each row shows a shop's name, one text block with its
 * contact, bank and market details, and three photos loaded from the row's URLs. dataBindView
 * fills the holder from one ListBean and wires five click handlers back to the same bean. The
 * reject and approve buttons hand the whole bean to their listeners, and each photo hands its own
 * URL to the image listener. The three listener fields start null and are set by the public
 * setters, which may be called before or after rows are bound.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ApproalOrderInfo;
import com.wellaza.newcrm.ui.holder.ApproalOrderHolder;
import com.wellaza.newcrm.utils.ImageLoadUtil;

import java.util.List;

public class ApproalOrderAdapter extends DDBaseAdapter<ApproalOrderInfo.ListBean, ApproalOrderHolder> {
    /**
     * One loader instance is shared by every row's image loads.
     */
    ImageLoadUtil mImageLoadUtil = ImageLoadUtil.builder();
    private OnOneApproalOrderRejectButtonClickListener mRejectListener;
    private OnOneApproalOrderAgreeButtonClickListener mAgreeListener;
    private OnImageClickListener mImageClickListener;

    public ApproalOrderAdapter(List<ApproalOrderInfo.ListBean> mData) {
        super(mData);
    }

    @Override
    public ApproalOrderHolder getHolder() {
        return new ApproalOrderHolder(R.layout.item_approal_order);
    }

    @Override
    protected void dataBindView(ApproalOrderHolder holder, final ApproalOrderInfo.ListBean listEntity, int position) {
        holder.mSsShopName.setText(listEntity.shopname);
        String address = listEntity.address + "\n";
        String bossName = "负责人：   " + listEntity.bossname + "\n";
        String bossphone = "手机号：   " + listEntity.telephoneno + "\n";
        String areaName = "商    区：   " + listEntity.areaname + "\n";
        String bankRate = "费    率：   " +listEntity.bankrate+ "%\n";
        String bank = "开户行：   " + listEntity.bank + "\n";
        String bankBranch = "开户支行： " + listEntity.bankbranch + "\n";
        String accountName = "名    称：   " + listEntity.accountname + "\n";
        String bankID = "账    号：   " + listEntity.accountno + "\n";

        String memberName = "市场人员：   " + listEntity.marketname + "\n";
        String memberPhone = "市场电话：   " + listEntity.marketmobile + "\n";
        String remark = "备    注：   " + listEntity.memo + "\n";
        String allMessage = address + bossName + bossphone + areaName + bankRate + bank + bankBranch + accountName + bankID + memberName+memberPhone + remark;
        holder.mOloItemTv.setText(allMessage);

        // The button labels (reject, approve) are set on every bind rather than taken from the
        // layout.
        holder.mRejectBtn.setText("驳回");
        holder.mAgreeBtn.setText("通过");
        mImageLoadUtil.loadNetImage(listEntity.identityurl,holder.mImageIdentity);
        mImageLoadUtil.loadNetImage(listEntity.accounturl,holder.mImageAccount);
        mImageLoadUtil.loadNetImage(listEntity.registrationurl,holder.mImageRegistration);

        // The handlers read the listener fields when clicked, not when bound, so a listener set
        // after binding still receives clicks; a null listener makes the click do nothing.
        holder.mRejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRejectListener!=null){
                    mRejectListener.OnClick(listEntity);
                }
            }
        });
        holder.mAgreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAgreeListener!=null){
                    mAgreeListener.OnClick(listEntity);
                }
            }
        });
        // Each photo passes its own URL, identity, account or registration, so the receiver can
        // tell which image was tapped.
        holder.mImageIdentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImageClickListener!=null){
                    mImageClickListener.onImageClick(listEntity.identityurl);
                }
            }
        });
        holder.mImageAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImageClickListener!=null){
                    mImageClickListener.onImageClick(listEntity.accounturl);
                }
            }
        });
        holder.mImageRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImageClickListener!=null){
                    mImageClickListener.onImageClick(listEntity.registrationurl);
                }
            }
        });
    }

    public void setImageClickListener(OnImageClickListener l) {
        this.mImageClickListener=l;
    }

    /**
     * Receives the URL of whichever of the three row photos was clicked.
     */
    public interface OnImageClickListener{
        void onImageClick(String url);
    }
    public void setOnOneApproalOrderRejectButtonClickListener(OnOneApproalOrderRejectButtonClickListener listener){
        this.mRejectListener = listener;
    }
    public interface OnOneApproalOrderRejectButtonClickListener{
        void OnClick(ApproalOrderInfo.ListBean listEntity);
    }
    public void setOnOneApproalOrderAgreeButtonClickListener(OnOneApproalOrderAgreeButtonClickListener listener){
        this.mAgreeListener = listener;
    }
    public interface OnOneApproalOrderAgreeButtonClickListener{
        void OnClick(ApproalOrderInfo.ListBean listEntity);
    }
}
