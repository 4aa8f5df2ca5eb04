/*
 * Empty task manager view and presenter interfaces that only extend BaseView and IPresenter.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;

/**
 * 任务管理契约
 */

public interface TaskManagerContract {
    interface ITaskManagerView extends BaseView {

    }

    interface ITaskManagerPresenter extends IPresenter {

    }
}
