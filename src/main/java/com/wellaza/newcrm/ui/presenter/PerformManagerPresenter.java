/*
 * Fetches the cities tied to the current user and passes them, or the failure, to its view. The
 * subscriber forwards the unwrapped list to queryCitisOnUserIdSuccess without checking it for null
 * or emptiness. It is registered with the RxPresenter base after subscribing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.City;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.PerformancemanagerContract.IPerformancemanagerPresenter;
import com.wellaza.newcrm.ui.contract.PerformancemanagerContract.IPerformancemanagerView;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class PerformManagerPresenter extends
		RxPresenter<IPerformancemanagerView> implements
		IPerformancemanagerPresenter {

	public PerformManagerPresenter(IPerformancemanagerView view) {
		super(view);
	}

	@Override
	public void loadDataFromServer() {

	}

	@Override
	public void queryCitisOnUserId() {
		HttpSubscriber<List<City>> httpSubscriber = new HttpSubscriber<List<City>>() {

			@Override
			protected void onError(ApiHttpException ex) {
				view.queryCitisOnUserIdError(ex);
			}

			@Override
			public void onNext(List<City> response) {
				view.queryCitisOnUserIdSuccess(response);
			}
		};
		// handleResult unwraps Response<List<City>> into List<City>, so onNext sees only the
		// payload and no response code.
		HttpRequest.getInstance().queryCitisOnUserId()
						.compose(RxUtil.<Response<List<City>>> rxSchedulerHelper(300))
						.compose(RxUtil.<List<City>> handleResult())
						.subscribe(httpSubscriber);
		addSubscribe(httpSubscriber);
	}

}
