/*
 * Loads one project's details and changes a project's status, reporting each result to an
 * edit-project view. queryProjectDetail unwraps the Response with handleResult and passes on only
 * a non-null ProjectDetails. updateProjectStatus keeps the raw Response and checks its code
 * itself. Each call registers its subscriber with the RxPresenter base after subscribing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ProjectDetails;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.EditProjectContract.IEditProjectPresenter;
import com.wellaza.newcrm.ui.contract.EditProjectContract.IEditProjectView;
import com.wellaza.newcrm.utils.RxUtil;

public class ProjectDetailsPresenter extends
		RxPresenter<IEditProjectView> implements
		IEditProjectPresenter {


	public ProjectDetailsPresenter(IEditProjectView view) {
		super(view);
	}

	@Override
	public void loadDataFromServer() {

	}

	@Override
	public void queryProjectDetail(String projectId) {
		HttpSubscriber<ProjectDetails> httpSubscriber = new HttpSubscriber<ProjectDetails>() {

			@Override
			protected void onError(ApiHttpException ex) {
				view.queryProjectDetailError(ex);
			}

			@Override
			public void onNext(ProjectDetails response) {
				// A null detail object triggers neither the success nor the error callback.
				if(response!=null){
					view.queryProjectDetailSuccess(response);
				}
			}

		};
		// handleResult turns Response<ProjectDetails> into ProjectDetails, so this subscriber
		// never sees the response code.
		HttpRequest.getInstance().queryProjectDetail(projectId)
				.compose(RxUtil.<Response<ProjectDetails>> rxSchedulerHelper(300))
				.compose(RxUtil.<ProjectDetails> handleResult())
				.subscribe(httpSubscriber);
		addSubscribe(httpSubscriber);
	}

	@Override
	public void updateProjectStatus(String projectId, int status) {
		HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {

			@Override
			protected void onError(ApiHttpException ex) {
				view.updateProjectStatusEror(ex);
			}

			@Override
			public void onNext(Response response) {
				// Code 0 means success. Any other code becomes an ApiHttpException with the
				// response's message and code and goes to updateProjectStatusEror, the same
				// callback used for other failures.
				if(response.code==0){
					view.updateProjectStatusSuccess();
				}else {
					onError(new ApiHttpException(response.message, response.code));
				}
			}

		};
		// projectId and status are sent as given, with no range check on status in this presenter.
		HttpRequest.getInstance().updateProjectStatus(projectId, status)
				.compose(RxUtil.<Response> rxSchedulerHelper(300))
				.subscribe(httpSubscriber);
		addSubscribe(httpSubscriber);
	}

}
