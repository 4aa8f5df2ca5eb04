/*
 * Covers submitting a late or early-leave record and checking its approval. The presenter sends a
 * parameter map or an approval form id. The view is told of success, an ApiHttpException, or the
 * approvers as a list of Approaler.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.Approaler;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;
import java.util.Map;

/**
 * 迟到早退契约
 */
public interface SubmitAbsentContract {
    interface ISubmitAbsentView extends BaseView {

        public void submitAbsentRecordSuccess();

        public void submitAbsentRecordError(ApiHttpException e);

        public void queryAbsentApproalStatusError(ApiHttpException e);

        public void queryAbsentApproalStatusSuccess(List<Approaler> info);

    }

    interface ISubmitAbsentPresenter extends IPresenter {

        public void submitAbsentRecord(Map<String, Object> param);

        public void queryAbsentApproalStatus(String approalFormId);

    }

}
