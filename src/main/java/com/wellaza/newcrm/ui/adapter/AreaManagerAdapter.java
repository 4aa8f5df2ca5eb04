/*
 * Adapter for visit records that supplies a holder inflated from item_area_manager for each entry.
 * Its binding step is empty, so the entry and position passed in are never read.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.VisitRecordInfo;
import com.wellaza.newcrm.ui.holder.AreaManagerHolder;

import java.util.List;

public class AreaManagerAdapter extends DDBaseAdapter<VisitRecordInfo.ListBean, AreaManagerHolder> {

    public AreaManagerAdapter(List<VisitRecordInfo.ListBean> mData) {
        super(mData);
    }

    @Override
    public AreaManagerHolder getHolder() {
        return new AreaManagerHolder(R.layout.item_area_manager);
    }

    @Override
    protected void dataBindView(AreaManagerHolder holder, VisitRecordInfo.ListBean listBean, int position) {
    }
}
