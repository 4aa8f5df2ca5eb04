/*
 * Shows a list of ShopOrAreas entries, each with its name and, only when its flag is "Y", a button
 * for drilling into subordinate areas. It fills AreaHolder views through the base adapter's
 * getHolder and dataBindView hooks. A click on that button is passed, with the entry it belongs
 * to, to the one SubButtonClickListener registered on the adapter.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ShopOrAreas;
import com.wellaza.newcrm.ui.holder.AreaHolder;
import com.wellaza.newcrm.utils.LogUtil;

import java.util.List;

public class ObjectTypeAreaAdapter extends DDBaseAdapter<ShopOrAreas, AreaHolder> {
    public ObjectTypeAreaAdapter(List<ShopOrAreas> data) {
        super(data);
    }

    @Override
    public AreaHolder getHolder() {
        return new AreaHolder(R.layout.item_object_area);
    }

    @Override
    protected void dataBindView(AreaHolder holder, final ShopOrAreas listEntity, int position) {
        holder.mAreaName.setText(listEntity.objname);
        // The constant comes first, so a null flag counts as not "Y" and the button is hidden
        // rather than throwing.
        if ("Y".equals(listEntity.flag)) {
            holder.mSubordinate.setVisibility(View.VISIBLE);

        } else {
            holder.mSubordinate.setVisibility(View.GONE);

        }

        // The listener is attached again on each bind and captures this call's listEntity, so a
        // click always reports the entry shown in that row. With no listener registered, the click
        // does nothing.
        holder.mSubordinate.setOnClickListener(view -> {
            LogUtil.i("===========2=");
            if (mSubListener != null) {
                LogUtil.i("===========3=");
                mSubListener.OnClick(listEntity);
            }

        });

    }

    /**
     * The listener is read only when a click happens, so it can be set after rows are bound.
     */
    private SubButtonClickListener mSubListener;

    public interface SubButtonClickListener {
        void OnClick(ShopOrAreas string);
    }

    public void setSubButtonClickListener(SubButtonClickListener listener) {
        this.mSubListener = listener;
    }

}
