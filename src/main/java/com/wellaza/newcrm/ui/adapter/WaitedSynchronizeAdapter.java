/*
 * Binds each pending synchronization row into an ApproalSynchronizeHolder. The title shows the
 * shop name with the shop id in parentheses, and a single text block holds the address, bank,
 * branch, account name and number, submit and approval times, and the notification mobile. The
 * holder's reject and agree buttons are hidden on every bind, and the adapter offers no listener,
 * so its rows are read-only.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.SynchronizeInfo;
import com.wellaza.newcrm.ui.holder.ApproalSynchronizeHolder;

import java.util.List;

public class WaitedSynchronizeAdapter extends DDBaseAdapter<SynchronizeInfo.ListBean,ApproalSynchronizeHolder> {
    public WaitedSynchronizeAdapter(List<SynchronizeInfo.ListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public ApproalSynchronizeHolder getHolder() {
        return new ApproalSynchronizeHolder(R.layout.item_waited_synchronize);
    }

    @Override
    protected void dataBindView(ApproalSynchronizeHolder holder, final SynchronizeInfo.ListBean listEntity, int position) {
        // A shop named A with shopid 12 gets the title A(12).
        holder.mSsShopName.setText(listEntity.shopname +"("+listEntity.shopid+")");
        String address = listEntity.address+"\n";
        String bank = "开户行 ：   "+listEntity.bank+"\n";
        String bankbranch = "开户支行："+"   "+listEntity.bankbranch+"\n";
        String accountname = "姓名："+"   "+listEntity.accountname+"\n";
        String accountno = "账号："+"   "+listEntity.accountno+"\n";
        String createtime = "提交时间："+"   "+listEntity.createtime+"\n";
        String lastupdatetime = "审批时间："+"   "+listEntity.last_update_time+"\n";
        String notifymobile = "短信手机号： "+listEntity.notifymobile +"\n";
        // Each part ends in \n, so the block ends with a trailing line break after the mobile.
        holder.mOloItemTv.setText(address+bank+bankbranch+accountname+accountno+createtime+lastupdatetime+notifymobile);
        holder.mRejectBtn.setVisibility(View.GONE);
        holder.mAgreeBtn.setVisibility(View.GONE);

    }


}
