/*
 * Queries an area tree from one string argument. On success it hands back a List of AreaInfo, the
 * same entity type SelectAreaContract uses, and on failure an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface SelectShopAreaContract {
    interface  ISelectShopAreaPresenter extends IPresenter{
        void queryAreaTree(String str);
    }
    interface ISelectShopAreaView  extends BaseView{
        void queryAreaTreeSuccess(List<AreaInfo> areaInfos);
        void queryAreaTreeError(ApiHttpException e);
    }
}
