/*
 * Pairs an area-management view with a presenter that reads and edits area trees. Two queries
 * return lists of AreaInfo, one by areaId and one without arguments; deleteNode takes a node id,
 * and mergeDistract and mergeArea each take a source id and a target id. Every call has a success
 * callback and an ApiHttpException error callback on the view.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface FunctionalAreaContract {
    interface IFunctionalAreaView extends BaseView {

        void queryAreaTreeSuccess(List<AreaInfo> info);
        void queryAreaTreeError(ApiHttpException e);

        void queryAreaTreeByUserIdSuccess(List<AreaInfo> info);
        void queryAreaTreeByUserIdError(ApiHttpException e);

        void deleteNodeSuccess();
        void deleteNodeError(ApiHttpException e);

        void mergeDistractSuccess();
        void mergeDistractError(ApiHttpException e);

        void mergeAreaSuccess();
        void mergeAreaError(ApiHttpException e);
    }

    interface IFunctionalAreaPresenter extends IPresenter {

        void queryAreaTree(String areaId);

        void queryAreaTreeByUserId();

        void deleteNode(String nodeId);

        void mergeDistract(String sourceId,String targetId);

        void mergeArea(String sourceId,String targetId);
    }
}
