package com.wellaza.newcrm.base;

/**
 * MVP 中 View 的基础接口
 */
public interface BaseView {

    /**
     * 切换界面状态：Constants.SUCCESS、ERROR、EMPTY、LOADING
     */
    void showView(int state);
}
