/*
 * Shows projects in a pull-to-refresh list that loads more rows at its end, fetched by a
 * ProjectFragmentPresenter. Every presenter call sends the constant 3 together with the int params
 * read from the fragment arguments. initData reads params, installs an empty adapter and runs
 * queryProject; pull-refresh, load-more and retry then call reFresh or loadMore with the same
 * pair. Query and refresh results replace the rows, load-more results append to them, and each
 * result also updates the footer. Tapping a row opens EditProjectActivity for its id, and the bus
 * event "project_refresh" reruns the query.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.Projects;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.EditProjectActivity;
import com.wellaza.newcrm.ui.adapter.ProjectFragmentAdapter;
import com.wellaza.newcrm.ui.contract.ProjectFragmentContract;
import com.wellaza.newcrm.ui.presenter.ProjectFragmentPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DelayedProjectFragment extends BaseFragment<ProjectFragmentContract.IProjectFragmentPresenter> implements ProjectFragmentContract.IProjectFragmentView, LoadMoreListView.OnLoadMoreListener, LoadMoreListView.OnRetryListener {

    @InjectView(R.id.dept_notice_listView)
    LoadMoreListView mNoticeListView;
    @InjectView(R.id.dept_notice_ptr)
    PullRefreshFrameLayout mNoticePtr;

    private ProjectFragmentAdapter mAdapter;
    /**
     * Read from the arguments in initData, then sent with the constant 3 in every presenter call,
     * including calls made from refresh events.
     */
    private int params;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_readed_dept_notice;
    }

    @Override
    protected View setSuccessView() {
        return mNoticePtr;
    }

    @Override
    protected void init() {
        super.init();
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSignShopReFresh(String event) {
        // Reruns the first query rather than reFresh, so the result comes back through
        // queryProjectSuccess and the pull indicator is left alone.
        if (event.equals("project_refresh")) {
            getPresenter().queryProject(3, params);
        }
    }

    @Override
    protected ProjectFragmentContract.IProjectFragmentPresenter setPresenter() {
        return new ProjectFragmentPresenter(this);
    }

    @Override
    public void initData(ProjectFragmentContract.IProjectFragmentPresenter presenter) {
        // The fragment needs an arguments Bundle; a missing "params" key yields 0.
        params = getArguments().getInt("params", 0);

        mAdapter = new ProjectFragmentAdapter(null);
        mNoticeListView.setAdapter(mAdapter);
        getPresenter().queryProject(3, params);
    }

    @Override
    protected void initListener() {
        mNoticeListView.setLoadMoreListener(this);
        mNoticeListView.setRetryListener(this);

        mNoticePtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh(3, params);
            }
        });

        // Uses the adapter created in initData, so initData must run before initListener.
        mAdapter.setmListener(new ProjectFragmentAdapter.NoticeDetailsListenter() {
            @Override
            public void OnClick(String id) {
                Intent intent = new Intent(mActivity, EditProjectActivity.class);
                intent.putExtra("projectId", id);
                // Sends the constant 3 here, not the params field.
                intent.putExtra("params", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadMoreSuccess(Projects info) {
        mAdapter.loadMore(info.list);
        mNoticeListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        mNoticeListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(Projects info) {
        // Ends the pull indicator before the new page replaces the rows.
        refreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mNoticeListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        // The error path also ends the indicator, so it does not stay open.
        refreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void queryProjectSuccess(Projects info) {
        mAdapter.setDataAndRefresh(info.list);
        mNoticeListView.updateFoodView(info.list);
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore(3, params);
    }

    @Override
    public void retry(int position) {
        // position is ignored; a retry asks for the next page again.
        getPresenter().loadMore(3, params);
    }

    public void refreshComplete() {
        mNoticePtr.refreshComplete();
    }
}
