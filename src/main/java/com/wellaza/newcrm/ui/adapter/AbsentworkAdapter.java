/*
 * Binds each AbsentInfo to an item_absent_work row. The row shows the time string and a
 * commit-status label. Taps on that label go to the single registered listener, along with the
 * row's record.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.AbsentInfo;
import com.wellaza.newcrm.ui.holder.AbsentworlHolder;
import com.wellaza.newcrm.utils.ColorUtil;

import java.util.List;

public class AbsentworkAdapter extends DDBaseAdapter<AbsentInfo, AbsentworlHolder> {

    public AbsentworkAdapter(List<AbsentInfo> data) {
        super(data);
    }

    @Override
    public AbsentworlHolder getHolder() {
        return new AbsentworlHolder(R.layout.item_absent_work);
    }

    @Override
    protected void dataBindView(AbsentworlHolder holder, AbsentInfo absentInfo, int position) {
        holder.mTimestr.setText(absentInfo.timeStr);
        // Status 0 is drawn in the lan colour and any other status in gray. Both branches set the
        // colour, so a recycled row never keeps the previous item's colour.
        if (absentInfo.commit_status == 0) {
            holder.mStatus.setTextColor(ColorUtil.getColor(R.color.lan));
        } else {
            holder.mStatus.setTextColor(ColorUtil.getColor(R.color.gray));
        }
        holder.mStatus.setText(absentInfo.getCommitStatus(absentInfo.commit_status));
        holder.mStatus.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnClick(absentInfo);
            }
        });
    }

    /**
     * Null until setClickListener is called, and taps are ignored until then.
     */
    private Listenter mListener;
    public void setClickListener(Listenter l) {
        mListener = l;
    }

    public interface Listenter {
        void OnClick(AbsentInfo info);
    }
}
