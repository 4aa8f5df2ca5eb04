/*
 * Supports the task-completion screen. The presenter uploads a picture as an OkHttp RequestBody
 * and saves a parameter map. The view supplies the task text and gets a success or
 * ApiHttpException callback for each of the two steps.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.TaskPicInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 完成任务契约
 */
public interface TaskCompletedContract {
    interface ITaskCompletedView extends BaseView {
        public String getTaskContent();

        public void uploadPicSuccess(TaskPicInfo info);

        public void uploadPicError(ApiHttpException e);

        public void saveSuccess();

        public void saveError(ApiHttpException e);

    }

    interface ITaskCompletedPresenter extends IPresenter {
        public void uploadPic(RequestBody requestBody);

        public void save(Map<String, Object> param);

    }
}
