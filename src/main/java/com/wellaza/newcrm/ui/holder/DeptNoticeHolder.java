/*
 * Caches the views of one department notice row: a user picture, name, title, time and the item's
 * container. initView resolves them from the root view by resource id. It casts the container to
 * LinearLayout, so the layout must declare one at that id.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class DeptNoticeHolder extends BaseHolder {
    public ImageView mUserPic;
    public TextView mName;
    public TextView mTittle;
    public TextView mTime;
    public LinearLayout mItemLl;

    public DeptNoticeHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mUserPic = (ImageView) mRootView.findViewById(R.id.user_picture);
        mName = (TextView) mRootView.findViewById(R.id.name);
        mTittle = (TextView) mRootView.findViewById(R.id.tittle);
        mTime = (TextView) mRootView.findViewById(R.id.time);
        mItemLl = (LinearLayout) mRootView.findViewById(R.id.item_ll);

    }
}
