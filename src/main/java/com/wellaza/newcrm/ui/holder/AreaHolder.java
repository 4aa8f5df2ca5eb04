/*
 * Caches three views of one list row: an area's name, its subordinate text and an edit image.
 * initView finds the two TextViews and the ImageView in the root view by resource id.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class AreaHolder extends BaseHolder {

    public TextView mAreaName;
    public TextView mSubordinate;
    public ImageView mMoreEdit;

    public AreaHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mAreaName = (TextView) mRootView.findViewById(R.id.area_name);
        mSubordinate = (TextView) mRootView.findViewById(R.id.subordinate);
        mMoreEdit = (ImageView) mRootView.findViewById(R.id.more_edit);
    }
}
