/*
 * Loads five order analyses for a personal performance view, each keyed by order type, group type
 * and group code, and routes each result or ApiHttpException to its own pair of view callbacks.
 * Each query creates a fresh subscriber, subscribes it to the HttpRequest call through the RxUtil
 * scheduler transform and then registers it with the RxPresenter base. Four queries unwrap the
 * payload with handleResult, while queryOrderAnalyze4 passes the whole Response on.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.MonthOrder;
import com.wellaza.newcrm.entity.NewSignOrder;
import com.wellaza.newcrm.entity.RankData;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.TodayOrder;
import com.wellaza.newcrm.entity.TodayOrderSet;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.PersonalPerformContract.IPersonalPerformPresenter;
import com.wellaza.newcrm.ui.contract.PersonalPerformContract.IPersonalPerformView;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class PersonalPerformPresenter extends
		RxPresenter<IPersonalPerformView> implements
		IPersonalPerformPresenter {


	public PersonalPerformPresenter(IPersonalPerformView view) {
		super(view);
	}

	@Override
	public void loadDataFromServer() {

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
				// A null TodayOrder is logged, and the view hears nothing, neither success nor
				// error.
				if(info!=null){
					view.queryOrderAnalyze1Success(info);
				}else{
					LogUtil.i("获取数据为空");
				}
			}
		};
		// handleResult converts Response<TodayOrder> into TodayOrder to match the subscriber's
		// type.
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
				// A null NewSignOrder is treated like the case above: it is logged only.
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
				// Null and empty lists are both filtered out here; a list with one or more entries
				// is forwarded.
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
		// The raw Response is kept because the chain below has no handleResult. The view gets the
		// code and message and must judge success itself.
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
				// No null or emptiness check is made, unlike queryOrderAnalyze3, so the view
				// receives whatever list arrives.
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
