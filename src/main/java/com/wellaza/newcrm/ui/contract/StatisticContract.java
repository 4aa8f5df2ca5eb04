/*
 * Sets up the statistics screen. The presenter loads work statistics for an int type, and the view
 * gets either a StatisticInfo or an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.StatisticInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

/**
 * 统计契约
 */

public interface StatisticContract {
    interface IStatisticView extends BaseView{
        public void loadWorkStatisticInfoSuccess(StatisticInfo result);

        public void loadWorkStatisticInfoError(ApiHttpException e);
    }

    interface IStatisticPresenter extends IPresenter{
        public void loadWorkStatisticInfo(int type);
    }
}
