/*
 * Caches one customer row, which has a name TextView and a delete ImageView. initView finds both
 * by resource id in the root view.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class CustomListHolder extends BaseHolder {
    public TextView mCusName;
    public ImageView mCusDelete;

    public CustomListHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mCusName = (TextView) mRootView.findViewById(R.id.cus_name);
        mCusDelete = (ImageView) mRootView.findViewById(R.id.cus_delete);
    }
}
