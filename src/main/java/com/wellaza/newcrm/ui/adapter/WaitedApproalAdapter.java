/*
 * Binds each pending synchronize entry to an approval row with reject and agree buttons.
 * DDBaseAdapter builds rows through getHolder and calls dataBindView per entry. Either button
 * hands the entry's shopid as a String to its listener, and a click with no listener set does
 * nothing.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.SynchronizeInfo;
import com.wellaza.newcrm.ui.holder.ApproalSynchronizeHolder;

import java.util.List;

public class WaitedApproalAdapter extends DDBaseAdapter<SynchronizeInfo.ListBean,ApproalSynchronizeHolder> {
    /**
     * Both listeners are read at click time, not at bind time, so a listener set after rows are
     * bound still receives clicks.
     */
    private  OnOneApproalOrderRejectButtonClickListener mRejectListener;
    private  OnOneApproalOrderAgreeButtonClickListener mAgreeListener;
    public WaitedApproalAdapter(List<SynchronizeInfo.ListBean> listEntities) {
        super(listEntities);
    }

    @Override
    public ApproalSynchronizeHolder getHolder() {
        return new ApproalSynchronizeHolder(R.layout.item_waited_synchronize);
    }

    @Override
    protected void dataBindView(ApproalSynchronizeHolder holder, final SynchronizeInfo.ListBean listEntity, int position) {


        // Shown as name(id): shopname Foo and shopid 12 give Foo(12).
        holder.mSsShopName.setText(listEntity.shopname+"("+listEntity.shopid+")");
        // Each piece ends with a newline, so the concatenation below stacks one field per line,
        // with the address first and unlabelled.
        String address = listEntity.address+"\n";
        String bank = "开户行 ："+"   "+listEntity.bank+"\n";
        String bankbranch = "开户支行："+"   "+listEntity.bankbranch+"\n";
        String accountname ="姓名：" +"   "+listEntity.accountname +"\n";
        String accountno ="账号："+"   "+listEntity.accountno +"\n";
        String createtime ="提交时间："+"   "+listEntity.createtime +"\n";
        String notifymobile ="短信手机号："+" "+listEntity.notifymobile+"\n";

        holder.mOloItemTv.setText(address+bank+bankbranch+accountname+accountno+createtime+notifymobile);

        holder.mRejectBtn.setVisibility(View.VISIBLE);
        holder.mAgreeBtn.setVisibility(View.VISIBLE);

        holder.mRejectBtn.setOnClickListener(v -> {
            if(mRejectListener !=null){
                // shopid+"" turns the id into the String the interface takes. Both buttons pass
                // the same id, so only the listener type tells reject from agree.
                mRejectListener.OnClick(listEntity.shopid+"");
            }
        });
        holder.mAgreeBtn.setOnClickListener(v -> {
            if(mAgreeListener !=null){
                mAgreeListener.OnClick(listEntity.shopid+"");
            }
        });
    }

    public void setOnOneApproalOrderRejectButtonClickListener(OnOneApproalOrderRejectButtonClickListener listener){
        mRejectListener = listener;
    }
    public void setOnOneApproalOrderAgreeButtonClickListener(OnOneApproalOrderAgreeButtonClickListener listener){
        mAgreeListener = listener;
    }
    public interface OnOneApproalOrderRejectButtonClickListener{
        void OnClick(String event);
    }
    public interface OnOneApproalOrderAgreeButtonClickListener{
        void OnClick(String event);
    }
}
