/*
 * Pairs a presenter of lookup queries with a view that has success and ApiHttpException-error
 * callbacks for three of them: areas by a String user id, batch-activity areas by an int user id,
 * and batch-activity shops by an int user id plus an area id. Each of those success callbacks
 * receives a list of ShopOrAreas.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ShopOrAreas;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface ObjectTypeContract {
    interface IObjectTypeView extends BaseView{

        void queryAreaSuccess(List<ShopOrAreas> shopOrAreas);
        void queryAreaError(ApiHttpException e);

        void queryBatchActivityAreasByUserIdSuccess(List<ShopOrAreas> shopOrAreas);
        void queryBatchActivityAreasByUserIdError(ApiHttpException e);

        void queryBatchActivityShopsByUserIdSuccess(List<ShopOrAreas> shopOrAreas);
        void queryBatchActivityShopsByUserIdError(ApiHttpException e);
    }

    interface IObjectTypePresenter extends IPresenter{
        void queryArea(String userId);
        void queryBatchActivityAreasByUserId(int userId);
        void queryBatchActivityShopsByUserId(int userId, String areaId);

        void queryExtendsNode(String nodeId);
        void queryTradeArea(String tradeAreaId);
        void queryTradeDistrict(String districtId);
    }
}
