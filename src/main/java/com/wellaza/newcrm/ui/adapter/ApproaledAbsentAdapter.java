/*
 * Adapter for the list of approved attendance-correction requests: each row shows the requester's
 * name, the time and the correction reason. The row's button reports only the entry's id to a
 * single listener set through setClickListener, and clicks do nothing while that listener is null.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ApproalAbsentlist;
import com.wellaza.newcrm.ui.holder.ApproaledAbsentHolder;
import com.wellaza.newcrm.utils.StringUtil;

import java.util.List;

public class ApproaledAbsentAdapter extends DDBaseAdapter<ApproalAbsentlist.ListBean, ApproaledAbsentHolder> {

    private Listenter mListener;

    public ApproaledAbsentAdapter(List<ApproalAbsentlist.ListBean> mData) {
        super(mData);
    }

    @Override
    public ApproaledAbsentHolder getHolder() {
        return new ApproaledAbsentHolder(R.layout.item_approaled_absent);
    }

    @Override
    protected void dataBindView(ApproaledAbsentHolder holder, final ApproalAbsentlist.ListBean absentApproal, int position) {
        holder.mApproalUsername.setText(absentApproal.name);
        holder.mApproalTimestr.setText("时间：" + absentApproal.timeStr);
        // When the memo is empty, only the reason label is shown, so nothing is appended after it.
        if (StringUtil.isEmpty(absentApproal.memo)) {
            holder.mApproalReason.setText("补卡原因：");
        } else {
            holder.mApproalReason.setText("补卡原因：" + absentApproal.memo);
        }

        // Only the id is passed on, not the whole entry.
        holder.mApproalAgreebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnClick(absentApproal.id);
                }
            }
        });
    }

    public void setClickListener(Listenter listener) {
        mListener = listener;
    }

    public interface Listenter {
        void OnClick(String id);
    }
}
