/*
 * Lists UserType entries in item_select_info rows, reusing ProvinceHolder and writing only each
 * entry's type into its single text view.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.UserType;
import com.wellaza.newcrm.ui.holder.ProvinceHolder;

import java.util.List;

public class UserTypeAdapter extends DDBaseAdapter<UserType, ProvinceHolder> {

    public UserTypeAdapter(List<UserType> data) {
        super(data);
    }

    @Override
    public ProvinceHolder getHolder() {
        return new ProvinceHolder(R.layout.item_select_info);
    }

    @Override
    protected void dataBindView(ProvinceHolder mHolder, UserType mData, int position) {
        // Nothing else from the entry is shown, and no click handling is set here.
        mHolder.mTextView.setText(mData.type);
    }
}
