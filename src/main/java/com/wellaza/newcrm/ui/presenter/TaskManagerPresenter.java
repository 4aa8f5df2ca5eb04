/*
 * Presenter for the task manager view that does no server work; loadDataFromServer is empty and
 * the constructor only passes the view on.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.TaskManagerContract;

public class TaskManagerPresenter extends RxPresenter<TaskManagerContract.ITaskManagerView>
        implements TaskManagerContract.ITaskManagerPresenter {

    public TaskManagerPresenter(TaskManagerContract.ITaskManagerView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }


}
