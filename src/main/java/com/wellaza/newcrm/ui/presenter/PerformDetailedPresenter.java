/*
 * Loads an analysis list for a city, type and keyword and drives the view's display state around
 * the request. The view is set to state 3 before the call, then to 1 on error, to 0 for a
 * non-empty list or to 2 for a null or empty one. After the state is set, onNext always hands the
 * list to the view.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Analyze;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.PerformDetailedContract.IPerformDetailedPresenter;
import com.wellaza.newcrm.ui.contract.PerformDetailedContract.IPerformDetailedView;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class PerformDetailedPresenter extends
		RxPresenter<IPerformDetailedView> implements
		IPerformDetailedPresenter {

	public PerformDetailedPresenter(IPerformDetailedView view) {
		super(view);
	}

	@Override
	public void loadDataFromServer() {

	}

	@Override
	public void queryShopOrderDetailAnalyze(int cityId, int type, String keyWord) {
		// Set before subscribing, so the view changes state even if the request fails at once.
		view.showView(3);
		HttpSubscriber<List<Analyze>> httpSubscriber = new HttpSubscriber<List<Analyze>>() {

			@Override
			protected void onError(ApiHttpException ex) {
				view.showView(1);
			}

			@Override
			public void onNext(List<Analyze> response) {
				// An empty or null list still reaches queryShopOrderDetailAnalyzeSuccess below, so
				// that callback must accept both.
				if ((response != null) && (response.size() > 0)) {
					view.showView(0);
				} else {
					view.showView(2);
				}
				view.queryShopOrderDetailAnalyzeSuccess(response);
			}
		};
		// The scheduler transform is applied to the Response stream first. handleResult then turns
		// Response<List<Analyze>> into List<Analyze>, the type the subscriber expects.
		HttpRequest.getInstance().queryShopOrderDetailAnalyze(cityId, type, keyWord)
						.compose(RxUtil.<Response<List<Analyze>>> rxSchedulerHelper(300))
						.compose(RxUtil.<List<Analyze>> handleResult())
						.subscribe(httpSubscriber);
		addSubscribe(httpSubscriber);
	}
}
