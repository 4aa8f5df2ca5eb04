/*
 * Shows each ShopOrAreas entry by its objname in an item_custom_list row and passes taps on the
 * row's delete view to a registered DeleteButtonClickListener as the row position. This class
 * never removes data itself, so the listener has to change the list.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ShopOrAreas;
import com.wellaza.newcrm.ui.holder.CustomListHolder;

import java.util.List;

public class BatchShopListAdapter extends DDBaseAdapter<ShopOrAreas, CustomListHolder> {

    private DeleteButtonClickListener mListener;

    public BatchShopListAdapter(List<ShopOrAreas> list) {
        super(list);
    }

    @Override
    public CustomListHolder getHolder() {
        return new CustomListHolder(R.layout.item_custom_list);
    }

    @Override
    protected void dataBindView(CustomListHolder holder, ShopOrAreas info, int position) {
        holder.mCusName.setText(info.objname);
        // The lambda captures the position from this bind, so a recycled row reports the position
        // it was last bound with. A tap does nothing while no listener is set.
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
