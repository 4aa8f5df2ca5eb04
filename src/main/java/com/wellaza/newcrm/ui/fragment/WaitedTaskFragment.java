/*
 * Shows tasks in a paged, pull-to-refresh list whose data the presenter loads and hands back
 * through the view callbacks here. initData requests the first load and creates an empty adapter.
 * initListener wires retry, load-more, the per-item complete button and pull-to-refresh, and it
 * needs the adapter from initData. First-load and refresh results replace the list and load-more
 * results are appended. A "task_refresh" bus event repeats the first load while the fragment is
 * registered between init and destroy.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.TaskListInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.TaskCompletedActivity;
import com.wellaza.newcrm.ui.adapter.WaitedTaskListAdapter;
import com.wellaza.newcrm.ui.contract.WaitedTaskContract;
import com.wellaza.newcrm.ui.presenter.WaitedTaskPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待办
 */

public class WaitedTaskFragment extends BaseFragment<WaitedTaskContract.IWaitedTaskPresenter> implements WaitedTaskContract.IWaitedTaskView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener{

    @InjectView(R.id.waited_task_listView)
    LoadMoreListView mTaskListView;
    @InjectView(R.id.waited_task_ptr)
    PullRefreshFrameLayout mTaskPtr;

    private WaitedTaskListAdapter mAdapter;


    @Override
    protected View setSuccessView() {
        return mTaskPtr;
    }

    @Override
    protected void init() {
        super.init();
        // Registration enables EventReFresh, and destroy undoes it so that no events arrive after
        // teardown.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventReFresh(String event){
        // Only the exact "task_refresh" string reloads, and it calls the same loader as initData.
        if(event.equals("task_refresh")){
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_waited_task;
    }

    @Override
    protected WaitedTaskContract.IWaitedTaskPresenter setPresenter() {
        return new WaitedTaskPresenter(this);
    }

    @Override
    public void initData(WaitedTaskContract.IWaitedTaskPresenter presenter) {
        // loadSuccess uses mAdapter, so this result has to arrive after the adapter below is set.
        presenter.loadDataFromServer();
        DDApplication.getURLInfo();
        mAdapter = new WaitedTaskListAdapter(null);
        mTaskListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mTaskListView.setRetryListener(this);
        mTaskListView.setLoadMoreListener(this);
        // Appending "" turns taskId into a String for the "task_id" extra read by the completion
        // screen.
        mAdapter.setCompletedTaskButtonClickListener(listEntity -> {
            Intent intent = new Intent(mActivity, TaskCompletedActivity.class);
            intent.putExtra("task_id", listEntity.taskId + "");
            startActivity(intent);
        });
        mTaskPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh results come back through reFreshSuccess or reFreshError, and both stop
                // the spinner.
                getPresenter().reFresh();
            }
        });
    }

    @Override
    public void loadSuccess(TaskListInfo info) {
        mAdapter.setDataAndRefresh(info.list);
        // Passes the received page to the footer update, as every success path here does.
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
        // On failure, null takes the place of the page that the success paths pass.
        mTaskListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(TaskListInfo info) {
        // The spinner stops before the data swap, and on the error path too.
        reFreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mTaskListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    public void reFreshComplete(){
        mTaskPtr.refreshComplete();
    }

    @Override
    public void retry(int position) {
        // The position is not used, and retry requests the next page exactly as onLoadMore does.
        getPresenter().loadMore();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }
}
