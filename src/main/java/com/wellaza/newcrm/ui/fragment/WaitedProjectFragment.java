/*
 * Shows a paged, pull-to-refresh list of projects selected by the "params" argument, with the
 * presenter fetching data and answering through the view callbacks here. initData reads the
 * argument, installs an empty adapter and starts the first query. initListener wires load-more,
 * retry, pull-to-refresh and item clicks, and it uses the adapter that initData creates, so
 * initData must run first. Query and refresh results replace the adapter's list, load-more results
 * are appended, and each success passes the received list to the list view's footer update. A
 * "project_refresh" string on the event bus repeats the first query while the fragment is
 * registered between init and destroy.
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

/**
 * 待办
 */

public class WaitedProjectFragment extends BaseFragment<ProjectFragmentContract.IProjectFragmentPresenter> implements ProjectFragmentContract.IProjectFragmentView, LoadMoreListView.OnLoadMoreListener, LoadMoreListView.OnRetryListener {

    @InjectView(R.id.dept_notice_listView)
    LoadMoreListView mNoticeListView;
    @InjectView(R.id.dept_notice_ptr)
    PullRefreshFrameLayout mNoticePtr;


    private ProjectFragmentAdapter mAdapter;
    /**
     * Filter read from the fragment arguments in initData and passed as the second argument of
     * every presenter query, refresh and load-more call made here.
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
        // Registration lets EventSignShopReFresh receive bus events, and destroy unregisters so
        // that no events arrive after teardown.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSignShopReFresh(String event){
        // Every posted String reaches this method, so only the exact "project_refresh" value
        // triggers a reload, using the same call that initData starts with.
        if(event.equals("project_refresh")){
            getPresenter().queryProject(0,params);
        }
    }

    @Override
    protected ProjectFragmentContract.IProjectFragmentPresenter setPresenter() {
        return new ProjectFragmentPresenter(this);
    }

    @Override
    public void initData(ProjectFragmentContract.IProjectFragmentPresenter presenter) {
        // A missing "params" key falls back to 0, but getArguments() returns null when no bundle
        // was set, so the fragment must be created with arguments.
        params = getArguments().getInt("params", 0);
        // The adapter starts with no data, and the first query result fills it.
        mAdapter = new ProjectFragmentAdapter(null);
        mNoticeListView.setAdapter(mAdapter);
        getPresenter().queryProject(0, params);
    }

    @Override
    protected void initListener() {
        mNoticeListView.setLoadMoreListener(this);
        mNoticeListView.setRetryListener(this);
        mNoticePtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh(0, params);
            }
        });
        // Opens the editor for the clicked project id. The "params" extra sent is 0, not this
        // fragment's params field.
        mAdapter.setmListener(new ProjectFragmentAdapter.NoticeDetailsListenter() {
            @Override
            public void OnClick(String id) {
                Intent intent = new Intent(mActivity, EditProjectActivity.class);
                intent.putExtra("projectId",id);
                intent.putExtra("params",0);
                startActivity(intent);

            }
        });
    }

    @Override
    public void loadMoreSuccess(Projects info) {
        // Appends the next page, then passes the same page to the footer update.
        mAdapter.loadMore(info.list);
        mNoticeListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // On failure, null takes the place of the page that the success paths pass.
        mNoticeListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(Projects info) {
        // The spinner is stopped before the data swap, and reFreshError stops it too, so neither
        // outcome leaves it running.
        refreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mNoticeListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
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
        // Load-more and retry both request the next page with the same arguments, and the state
        // and position they receive are not used.
        getPresenter().loadMore(0, params);
    }

    @Override
    public void retry(int position) {
        getPresenter().loadMore(0, params);
    }

    public void refreshComplete(){
        mNoticePtr.refreshComplete();
    }

}
