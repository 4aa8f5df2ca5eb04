/*
 * Serves a performance screen that loads the user's cities and five order analyses, each keyed by
 * order type, group type and group code. Each result or ApiHttpException goes to a matching pair
 * of view callbacks. Every query builds its own subscriber, subscribes it through the RxUtil
 * scheduler transform and registers it with the RxPresenter base, so the calls share no state and
 * can be made in any order. All but queryOrderAnalyze4 unwrap the Response with handleResult. Null
 * payloads for the first two analyses, and null or empty lists for the third, are only logged.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.City;
import com.wellaza.newcrm.entity.MonthOrder;
import com.wellaza.newcrm.entity.NewSignOrder;
import com.wellaza.newcrm.entity.RankData;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.TodayOrder;
import com.wellaza.newcrm.entity.TodayOrderSet;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.PerformancemanagerContract1.IPerformancemanagerPresenter;
import com.wellaza.newcrm.ui.contract.PerformancemanagerContract1.IPerformancemanagerView;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class PerformManagerPresenter1 extends
		RxPresenter<IPerformancemanagerView> implements
		IPerformancemanagerPresenter {

	public PerformManagerPresenter1(IPerformancemanagerView view) {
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
		// handleResult turns Response<List<City>> into the bare list that the subscriber is typed
		// on.
		HttpRequest.getInstance().queryCitisOnUserId()
				.compose(RxUtil.<Response<List<City>>> rxSchedulerHelper(300))
				.compose(RxUtil.<List<City>> handleResult())
				.subscribe(httpSubscriber);
		addSubscribe(httpSubscriber);
	}

	@Override
	public void queryOrderAnalyze1(int orderType, int groupType, String groupCode) {
		HttpSubscriber<TodayOrder> httpSubscriber = new HttpSubscriber<TodayOrder>() {

			@Override
			protected void onError(ApiHttpException ex) {
				view.queryOrderAnalyze1Error(ex);
			}

			@Override
			public void onNext(TodayOrder info) {
				// A null TodayOrder is only logged, and the view gets neither its success nor its
				// error callback.
				if(info!=null){
					view.queryOrderAnalyze1Success(info);
				}else{
					LogUtil.i("获取数据为空");
				}
			}
		};
		// The three parameters are passed to the request unchanged, with no validation in this
		// presenter.
		HttpRequest.getInstance().queryOrderAnalyze1(orderType,groupType,groupCode)
				.compose(RxUtil.<Response<TodayOrder>> rxSchedulerHelper(300))
				.compose(RxUtil.<TodayOrder> handleResult())
				.subscribe(httpSubscriber);
		addSubscribe(httpSubscriber);
	}

	@Override
	public void queryOrderAnalyze2(int orderType, int groupType, String groupCode) {
		HttpSubscriber<NewSignOrder> httpSubscriber = new HttpSubscriber<NewSignOrder>() {

			@Override
			protected void onError(ApiHttpException ex) {
				view.queryOrderAnalyze2Error(ex);
			}

			@Override
			public void onNext(NewSignOrder info) {
				// As with queryOrderAnalyze1, a null NewSignOrder reaches no view callback.
				if(info!=null){
					view.queryOrderAnalyze2Success(info);
				}else{
					LogUtil.i("获取数据为空");
				}
			}
		};
		HttpRequest.getInstance().queryOrderAnalyze2(orderType,groupType,groupCode)
				.compose(RxUtil.<Response<NewSignOrder>> rxSchedulerHelper(300))
				.compose(RxUtil.<NewSignOrder> handleResult())
				.subscribe(httpSubscriber);
		addSubscribe(httpSubscriber);

	}

	@Override
	public void queryOrderAnalyze3(int orderType, int groupType, String groupCode) {
		HttpSubscriber<List<TodayOrderSet>> httpSubscriber = new HttpSubscriber<List<TodayOrderSet>>() {

			@Override
			protected void onError(ApiHttpException ex) {
				view.queryOrderAnalyze3Error(ex);
			}

			@Override
			public void onNext(List<TodayOrderSet> info) {
				// Both null and a list of size 0 are logged instead of passed on, so only a list
				// with at least one entry reaches the view.
				if(info!=null&&info.size()>0){
					view.queryOrderAnalyze3Success(info);
				}else{
					LogUtil.i("获取数据为空");
				}
			}
		};
		HttpRequest.getInstance().queryOrderAnalyze3(orderType,groupType,groupCode)
				.compose(RxUtil.<Response<List<TodayOrderSet>>> rxSchedulerHelper(300))
				.compose(RxUtil.<List<TodayOrderSet>> handleResult())
				.subscribe(httpSubscriber);
		addSubscribe(httpSubscriber);

	}

	@Override
	public void queryOrderAnalyze4(int orderType, int groupType, String groupCode) {
		// Typed on the full Response rather than its payload because this chain skips
		// handleResult. The view receives the code and message as well, and no code check is made
		// here.
		HttpSubscriber<Response<List<MonthOrder>>> httpSubscriber = new HttpSubscriber<Response<List<MonthOrder>>>() {

			@Override
			protected void onError(ApiHttpException ex) {
				view.queryOrderAnalyze4Error(ex);
			}

			@Override
			public void onNext(Response<List<MonthOrder>> info) {
				view.queryOrderAnalyze4Success(info);
			}
		};
		HttpRequest.getInstance().queryOrderAnalyze4(orderType,groupType,groupCode)
				.compose(RxUtil.<Response<List<MonthOrder>>> rxSchedulerHelper(300))
				.subscribe(httpSubscriber);
		addSubscribe(httpSubscriber);

	}

	@Override
	public void queryOrderAnalyze5(int orderType, int groupType, String groupCode) {
		HttpSubscriber<List<RankData>> subscriber= new HttpSubscriber<List<RankData>>() {

			@Override
			protected void onError(ApiHttpException ex) {
				view.queryOrderAnalyze5Error(ex);
			}

			@Override
			public void onNext(List<RankData> info) {
				// The rank list goes to the view unchecked, so null or empty lists arrive there
				// too.
				view.queryOrderAnalyze5Success(info);
			}
		};
		HttpRequest.getInstance().queryOrderAnalyze5(orderType,groupType,groupCode)
				.compose(RxUtil.<Response<List<RankData>>> rxSchedulerHelper(300))
				.compose(RxUtil.<List<RankData>> handleResult())
				.subscribe(subscriber);
		addSubscribe(subscriber);
	}

}
