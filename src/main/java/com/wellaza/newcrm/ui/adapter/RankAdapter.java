/*
 * Lists RankData rows in the item_rank layout: the name, sign count, order count, rank and today's
 * order count, with each number shown as text.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.RankData;
import com.wellaza.newcrm.ui.holder.RankHolder;

import java.util.List;

public class RankAdapter extends DDBaseAdapter<RankData, RankHolder> {
    public RankAdapter(List<RankData> data) {
        super(data);
    }

    @Override
    public RankHolder getHolder() {
        return new RankHolder(R.layout.item_rank);
    }

    @Override
    protected void dataBindView(RankHolder holder, RankData rankData, int position) {

        holder.mName.setText(rankData.name);
        // Each numeric field is concatenated with "" so that setText receives a String rather than
        // an int resource id.
        holder.mNewSign.setText(rankData.signNum + "");
        holder.mOrderNum.setText(rankData.orderNum + "");
        holder.mRank.setText(rankData.rank + "");
        holder.todayOrderNum.setText(rankData.todayOrderNum + "");
    }
}
