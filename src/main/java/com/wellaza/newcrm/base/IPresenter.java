package com.wellaza.newcrm.base;

/**
 * MVP 中 Presenter 的基础接口
 */
public interface IPresenter {

    /**
     * 从服务器加载界面数据，界面加载失败点击重试时也会调用
     */
    void loadDataFromServer();

    /**
     * 取消所有未完成的请求，界面销毁时调用
     */
    void unSubscribe();
}
