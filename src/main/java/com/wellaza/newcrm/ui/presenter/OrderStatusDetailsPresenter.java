/*
 * Requests the log entries of one work order and reports the outcome to its view.
 * queryWorkOrderLogs builds a subscriber, subscribes it to the HttpRequest call through the RxUtil
 * scheduler transform, and then registers it with the RxPresenter base. The subscriber keeps the
 * whole Response, so it checks the code itself.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.OrderStatusDetail;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.OrderStatusDetailsContract.IOrderStatusDetailsPresenter;
import com.wellaza.newcrm.ui.contract.OrderStatusDetailsContract.IOrderStatusDetailsView;
import com.wellaza.newcrm.utils.RxUtil;

public class OrderStatusDetailsPresenter extends
		RxPresenter<IOrderStatusDetailsView> implements
		IOrderStatusDetailsPresenter {

	public OrderStatusDetailsPresenter(IOrderStatusDetailsView view) {
		super(view);
	}

	@Override
	public void loadDataFromServer() {

	}

	@Override
	public void queryWorkOrderLogs(String orderId) {
		HttpSubscriber<Response<OrderStatusDetail>> httpSubscriber = new HttpSubscriber<Response<OrderStatusDetail>>() {

			@Override
			protected void onError(ApiHttpException ex) {
				view.queryWorkOrderLogsError(ex);
			}

			@Override
			public void onNext(Response<OrderStatusDetail> response) {
				// Code 0 counts as success. Any other code, say 5, is turned into an
				// ApiHttpException carrying the response's message and code and sent through
				// onError, so the view has a single error callback for both cases.
				if (response.code == 0) {
					view.queryWorkOrderLogsSuccess(response);
				} else {
					onError(new ApiHttpException(response.message, response.code));
				}
			}
		};
		// No handleResult step is used because the subscriber is typed on
		// Response<OrderStatusDetail> and needs the code.
		HttpRequest.getInstance().queryWorkOrderLogs(orderId)
				.compose(RxUtil.<Response<OrderStatusDetail>> rxSchedulerHelper(300))
				.subscribe(httpSubscriber);
		addSubscribe(httpSubscriber);
	}

}
