/*
 * Pairs a view that reports project creation success or ApiHttpException failure with a presenter
 * that offers two creation calls: one takes a map plus an OkHttp RequestBody, the other takes only
 * the map.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

import okhttp3.RequestBody;

public interface NewProjectContract {

    interface INewProjectView extends BaseView{
        void createNewProjectSuccess();
        void createNewProjectError(ApiHttpException e);
    }

    interface INewProjectPresenter extends IPresenter{
        void createNewProject(Map<String,Object> map, RequestBody requestBody);
        void createNewProject1(Map<String,Object> map);
    }


}
