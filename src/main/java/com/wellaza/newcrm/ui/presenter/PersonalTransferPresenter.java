/*
 * Submits a map of fields to the updateUserGroup request and reports the outcome to its view. The
 * subscriber treats response code 0 as success. Any other code is wrapped in an ApiHttpException,
 * sent to the same error callback and then logged.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.PersonalTransferContract.IPersonalTransferPresenter;
import com.wellaza.newcrm.ui.contract.PersonalTransferContract.IPersonalTransferView;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

public class PersonalTransferPresenter extends
		RxPresenter<IPersonalTransferView> implements
		IPersonalTransferPresenter {

	public PersonalTransferPresenter(IPersonalTransferView view) {
		super(view);
	}

	@Override
	public void loadDataFromServer() {

	}

	@Override
	public void updateShop(Map<String, Object> map) {
		HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {

			@Override
			protected void onError(ApiHttpException ex) {
				view.updateShopError(ex);
			}

			@Override
			public void onNext(Response response) {
				// For example, code 0 calls updateShopSuccess with no arguments, while code 3
				// builds an ApiHttpException from the response's message and code.
				if(response.code==0){
					view.updateShopSuccess();
				}else{
					onError(new ApiHttpException(response.message, response.code));
					// Runs after the view's error callback, so logging follows the view update.
					LogUtil.e(response.toString());
				}
			}
		};
		// The map is passed as given. Since the subscriber is typed on the raw Response,
		// handleResult is not applied.
		HttpRequest.getInstance().updateUserGroup(map)
				.compose(RxUtil.<Response> rxSchedulerHelper(300))
				.subscribe(httpSubscriber);
		addSubscribe(httpSubscriber);
	}

}
