/*
 * Shows each ObjectType's type text as one row, using the item_select_info layout in a
 * ProvinceHolder.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ObjectType;
import com.wellaza.newcrm.ui.holder.ProvinceHolder;

import java.util.List;

/**
 * 完成 自定义 列表 中 待办对象父类型 适配器
 */
public class ObjectTypeAdapter extends DDBaseAdapter<ObjectType, ProvinceHolder> {

    public ObjectTypeAdapter(List<ObjectType> data) {
        super(data);
    }

    @Override
    public ProvinceHolder getHolder() {
        return new ProvinceHolder(R.layout.item_select_info);
    }

    @Override
    protected void dataBindView(ProvinceHolder holder, ObjectType objectType, int position) {

        // Only the type field is shown; nothing else in the object reaches the row.
        holder.mTextView.setText(objectType.type);
    }
}
