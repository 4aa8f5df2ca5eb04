/*
 * Shows completed tasks in a pull-to-refresh list that loads more rows at its end. A
 * CompletedTaskPresenter does the fetching and calls back the view methods here. initData starts
 * the first load and installs an adapter with no data, and initListener routes retry, load-more
 * and pull-refresh to the presenter. Load and refresh results replace the adapter's rows,
 * load-more results append to them, and each result also updates the list footer. Posting the
 * String "task_refresh" on the event bus reloads from the server.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.TaskListInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.CompletedTaskListAdapter;
import com.wellaza.newcrm.ui.contract.CompletedTaskContract;
import com.wellaza.newcrm.ui.presenter.CompletedTaskPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompletedTaskFragment extends BaseFragment<CompletedTaskContract.ICompletedTaskPresenter> implements CompletedTaskContract.ICompletedTaskView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

    @InjectView(R.id.completed_task_listView)
    LoadMoreListView mTaskListView;
    @InjectView(R.id.completed_task_ptr)
    PullRefreshFrameLayout mTaskPtr;


    private CompletedTaskListAdapter mAdapter;

    @Override
    protected View setSuccessView() {
        return mTaskPtr;
    }

    @Override
    protected void init() {
        super.init();
        // Paired with the unregister in destroy, so the fragment stops getting bus events once it
        // is torn down.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventReFresh(String event) {
        // Every String posted on the bus reaches this method on the main thread; any value other
        // than "task_refresh" is ignored.
        if (event.equals("task_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_completed_task;
    }

    @Override
    protected CompletedTaskContract.ICompletedTaskPresenter setPresenter() {
        return new CompletedTaskPresenter(this);
    }

    @Override
    public void initData(CompletedTaskContract.ICompletedTaskPresenter presenter) {
        presenter.loadDataFromServer();
        // The adapter starts with no rows; loadSuccess fills it with the first page.
        mAdapter = new CompletedTaskListAdapter(null);
        mTaskListView.setAdapter(mAdapter);

    }

    @Override
    protected void initListener() {
        mTaskListView.setRetryListener(this);
        mTaskListView.setLoadMoreListener(this);

        mTaskPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The presenter answers with reFreshSuccess or reFreshError, and both of them end
                // the pull indicator.
                getPresenter().reFresh();
            }
        });
    }

    @Override
    public void loadSuccess(TaskListInfo info) {
        mAdapter.setDataAndRefresh(info.list);
        mTaskListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreSuccess(TaskListInfo info) {
        mAdapter.loadMore(info.list);
        mTaskListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // Passes null instead of a page, so the footer is updated and no rows are added.
        mTaskListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(TaskListInfo info) {
        reFreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mTaskListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    public void reFreshComplete() {
        mTaskPtr.refreshComplete();
    }

    @Override
    public void retry(int position) {
        // position is not used; a retry repeats the same loadMore that reaching the list end
        // triggers.
        getPresenter().loadMore();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }
}
