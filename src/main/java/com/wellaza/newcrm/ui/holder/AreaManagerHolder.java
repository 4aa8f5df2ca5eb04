/*
 * Caches one node row of the area manager list, which has a node label and its edit image.
 * initView looks up both by resource id.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class AreaManagerHolder extends BaseHolder {

    public TextView mNode;
    public ImageView mNodeEdit;

    public AreaManagerHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mNode = (TextView) mRootView.findViewById(R.id.node);
        mNodeEdit = (ImageView) mRootView.findViewById(R.id.node_edit);
    }
}
