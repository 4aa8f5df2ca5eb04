/*
 * Loads project types for a given int taleTag. The view gets a List of ProjectType on success or
 * an ApiHttpException on failure.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ProjectType;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface SelectProjectTypeContract {
    interface ISelectProjectTypePresenter extends IPresenter {
        /**
         * This contract fixes no range for taleTag, so which values are accepted is left to the
         * implementation.
         */
        void  queryProjectItemList(int taleTag);
    }

    interface ISelectProjectTypeView extends BaseView{
        void queryProjectItemListSuccess(List<ProjectType> projectTypeList);
        void queryProjectItemListError(ApiHttpException e);
    }
}
