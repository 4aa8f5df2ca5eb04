/*
 * Pages through projects for a fragment, fetching 15 per request filtered by type and item.
 * queryProject and reFresh both restart at page 1, while loadMore continues from the shared page
 * counter. Each successful response advances that counter by one, so the next loadMore asks for
 * the following page. queryProject drives a state view (3 while loading, 1 on error, then 0 or 2
 * depending on total), whereas reFresh and loadMore report to their own success and error
 * callbacks.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Projects;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ProjectFragmentContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ProjectFragmentPresenter extends RxPresenter<ProjectFragmentContract.IProjectFragmentView> implements ProjectFragmentContract.IProjectFragmentPresenter {

    /**
     * Next 1-based page to request; only reSet and successful responses change it.
     */
    private int page = 1;

    public ProjectFragmentPresenter(ProjectFragmentContract.IProjectFragmentView view) {
        super(view);
    }

    public void reSet() {
        page = 1;
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void reFresh(int type, int item) {
        reSet();
        HttpSubscriber<Projects> httpSubscriber = new HttpSubscriber<Projects>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.reFreshError(apiHttpException);
            }

            @Override
            public void onNext(Projects projects) {
                // The counter moves only on success, so after a refresh of page 1 it becomes 2 and
                // the next loadMore requests page 2; a failed request leaves it unchanged, so a
                // retry asks for the same page again.
                page = page + 1;
                view.reFreshSuccess(projects);
            }
        };
        // page is read here, when the request is built, before any response increments it; 15 is
        // the page size all three requests use.
        HttpRequest.getInstance().queryProject(type, page, 15, item)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadMore(int type, int item) {
        HttpSubscriber<Projects> httpSubscriber = new HttpSubscriber<Projects>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.loadMoreError(apiHttpException);
            }

            @Override
            public void onNext(Projects projects) {
                page = page + 1;
                view.loadMoreSuccess(projects);
            }
        };
        HttpRequest.getInstance().queryProject(type, page, 15, item)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void queryProject(int type, int item) {
        reSet();
        view.showView(3);
        HttpSubscriber<Projects> httpSubscriber = new HttpSubscriber<Projects>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.showView(1);
            }

            @Override
            public void onNext(Projects projects) {
                page = page + 1;
                // A total of 0 selects state 2 instead of 0, but queryProjectSuccess is still
                // called with the empty result.
                if (projects.total > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.queryProjectSuccess(projects);
            }
        };
        HttpRequest.getInstance().queryProject(type, page, 15, item)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
