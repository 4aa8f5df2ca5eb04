/*
 * Shows TaskUser names in item_custom_list rows. The delete view appears only while the static
 * flag DDApplication.DELETE is true, and taps on it go to a DeleteButtonClickListener as row
 * positions.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.ui.holder.CustomListHolder;

import java.util.List;

public class CustomListAdapter extends DDBaseAdapter<TaskUser, CustomListHolder> {

    private DeleteButtonClickListener mListener;

    public CustomListAdapter(List<TaskUser> list) {
        super(list);
    }

    @Override
    public CustomListHolder getHolder() {
        return new CustomListHolder(R.layout.item_custom_list);
    }

    @Override
    protected void dataBindView(CustomListHolder holder, TaskUser info, int position) {
        holder.mCusName.setText(info.name);
        // The flag is read at bind time, so changing it affects only rows bound afterwards. Both
        // branches set visibility, so a recycled row never keeps its old state.
        if (DDApplication.DELETE) {
            holder.mCusDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mCusDelete.setVisibility(View.GONE);
        }
        // The listener is attached even when the view is gone, and it reports the position
        // captured in this bind.
        holder.mCusDelete.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.OnClick(position);
            }
        });
    }

    public void setDeleteButtonClickListener(DeleteButtonClickListener listener) {
        this.mListener = listener;
    }

    public interface DeleteButtonClickListener {
        void OnClick(int position);
    }
}
