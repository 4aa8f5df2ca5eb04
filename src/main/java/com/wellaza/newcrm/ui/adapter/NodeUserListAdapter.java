/*
 * Lists AreaUser entries by name, each with a delete control. Tapping it reports the row's
 * position to the DeleteButtonClickListener set through setDeleteButtonClickListener.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.AreaUser;
import com.wellaza.newcrm.ui.holder.CustomListHolder;

import java.util.List;

/**
 * 完成任务的 自定义 列表
 */
public class NodeUserListAdapter extends DDBaseAdapter<AreaUser, CustomListHolder> {

    /**
     * While this is null, delete taps are ignored.
     */
    private DeleteButtonClickListener mListener;

    public NodeUserListAdapter(List<AreaUser> data) {
        super(data);
    }

    @Override
    public CustomListHolder getHolder() {
        return new CustomListHolder(R.layout.item_custom_list);
    }

    @Override
    protected void dataBindView(CustomListHolder holder, AreaUser info, int position) {

        holder.mCusName.setText(info.name);

        // The position is captured at bind time, so after removing an entry the caller has to
        // refresh the list for the remaining rows to report their new positions.
        holder.mCusDelete.setOnClickListener((view) -> {
            if (mListener != null)
                mListener.OnClick(position);
        });
    }

    public void setDeleteButtonClickListener(DeleteButtonClickListener listener) {
        this.mListener = listener;
    }

    public interface DeleteButtonClickListener {
        void OnClick(int position);
    }

}
