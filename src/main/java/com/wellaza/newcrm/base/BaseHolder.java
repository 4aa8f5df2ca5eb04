package com.wellaza.newcrm.base;

import android.view.View;

/**
 * 列表条目的 ViewHolder：保存布局 id，由 DDBaseAdapter 填充布局后调用 initView 查找控件
 */
public abstract class BaseHolder {

    public final int mLayoutId;
    public View mRootView;

    public BaseHolder(int layoutId) {
        mLayoutId = layoutId;
    }

    public abstract void initView(View mRootView);
}
