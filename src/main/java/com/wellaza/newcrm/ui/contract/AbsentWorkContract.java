/*
 * Pairs a view that receives a List of AbsentInfo with a presenter that queries absence records by
 * a string id; no failure callback is declared.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.AbsentInfo;

import java.util.List;

public interface AbsentWorkContract {

    interface IAbsentWorkView extends BaseView {

        void loadSuccess(List<AbsentInfo> absentInfos);

    }

    interface IAbsentWorkPresenter extends IPresenter {

        /*缺勤申请*/
        void queryAbsentRecord(String id);

    }
}
