/*
 * Pairs a presenter that creates a node, edits a node and looks up area leaders by area id with a
 * view that has a success callback and an ApiHttpException-error callback for each of those three
 * operations. Creation and editing both take a String-to-Object parameter map, and a successful
 * leader lookup delivers a list of AreaUser entries.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.AreaUser;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;
import java.util.Map;

public interface  NewOrEditNodeContract {

    interface INewOrEditNodeView extends BaseView {
        void newNodeSuccess();
        void newNodeError(ApiHttpException e);
        void editNodeSuccess();
        void editNodeError(ApiHttpException e);
        void queryAreaLeaderSuccess(List<AreaUser> list);
        void queryAreaLeaderError(ApiHttpException e);
        String getNodeName();
    }

    interface INewOrEditNodePresenter extends IPresenter {
        void newNode(Map<String,Object> params);
        void editNode(Map<String,Object> params);
        void queryAreaLeader(String areaId);
    }

}
