package com.wellaza.newcrm.base;

import android.view.View;

/**
 * 列表条目的 ViewHolder：保存布局 id（或现成的根 View），由 DDBaseAdapter 准备好根 View 后调用 initView 查找控件
 */
public abstract class BaseHolder {

    public final int mLayoutId;
    public View mRootView;

    public BaseHolder(int layoutId) {
        mLayoutId = layoutId;
    }

    /**
     * mLayoutId stays 0 here and is never inflated, because the adapter inflates only when
     * mRootView is null.
     */
    public BaseHolder(View rootView) {
        mLayoutId = 0;
        mRootView = rootView;
    }

    public abstract void initView(View mRootView);
}
