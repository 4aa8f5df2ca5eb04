/*
 * Lists AreaInfo nodes in item_functional_area rows, each with the area name, a more-edit button
 * and a subordinate button. Both buttons hand the whole AreaInfo to the listener registered for
 * them, so the caller acts on that node. Whether the subordinate button shows depends on the
 * node's type and on whether it has children.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.ui.holder.AreaHolder;

import java.util.List;

public class FunctionalAreaAdapter extends DDBaseAdapter<AreaInfo, AreaHolder> {

    private SubButtonClickListener mSubListener;
    private MoreButtonClickListener mMoreListener;

    public FunctionalAreaAdapter(List<AreaInfo> mDatas) {
        super(mDatas);
    }


    @Override
    public AreaHolder getHolder() {
        return new AreaHolder(R.layout.item_functional_area);
    }

    @Override
    protected void dataBindView(AreaHolder holder, AreaInfo listEntity, int position) {
        holder.mAreaName.setText(listEntity.name);
        // The subordinate button shows only when nodetype is not 6 and ishavechild is not 0; e.g.
        // nodetype 6 with ishavechild 1 hides it. Both branches set the visibility, so the result
        // never depends on the holder's earlier state.
        if (listEntity.nodetype != 6 && listEntity.ishavechild != 0) {
            holder.mSubordinate.setVisibility(View.VISIBLE);
        } else {
            holder.mSubordinate.setVisibility(View.GONE);
        }
        // The lambdas capture listEntity; a tap with no listener set is ignored.
        holder.mMoreEdit.setOnClickListener(view -> {
            if (mMoreListener != null)
                mMoreListener.OnClick(listEntity);
        });
        holder.mSubordinate.setOnClickListener(view -> {
            if (mSubListener != null)
                mSubListener.OnClick(listEntity);
        });
    }

    public void setSubButtonClickListener(SubButtonClickListener listener) {
        this.mSubListener = listener;
    }

    public void setMoreButtonClickListener(MoreButtonClickListener listener) {
        this.mMoreListener = listener;
    }

    public interface SubButtonClickListener {
        void OnClick(AreaInfo listEntity);
    }

    public interface MoreButtonClickListener {
        void OnClick(AreaInfo listEntity);
    }
}
