/*
 * Lists projects, passing the constant 2 as the first argument of every presenter call, with
 * pull-to-refresh, paging and a tap that opens the project editor. initData reads an int "params"
 * from the arguments and sends it along with 2. The presenter answers through queryProjectSuccess,
 * reFreshSuccess, loadMoreSuccess and the error callbacks. A "project_refresh" string posted on
 * the bus repeats the initial query. It uses the same layout and adapter as BeingProjectFragment,
 * which sends 1 instead.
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

public class CompletedProjectFragment extends BaseFragment<ProjectFragmentContract.IProjectFragmentPresenter>
        implements ProjectFragmentContract.IProjectFragmentView,
        LoadMoreListView.OnLoadMoreListener,
        LoadMoreListView.OnRetryListener{


    @InjectView(R.id.dept_notice_listView)
    LoadMoreListView mNoticeListView;
    @InjectView(R.id.dept_notice_ptr)
    PullRefreshFrameLayout mNoticePtr;

    private ProjectFragmentAdapter mAdapter;
    /**
     * Set once in initData from the arguments, defaulting to 0. It is the second argument of every
     * presenter call.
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
        // Registers on the bus after the base setup so EventSignShopReFresh receives posts.
        // destroy unregisters it again.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    /**
     * Runs on the main thread for every posted String. Only "project_refresh" reloads the list,
     * and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSignShopReFresh(String str) {
        if (str.equals("project_refresh")) {
            getPresenter().queryProject(2, params);
        }
    }

    @Override
    protected ProjectFragmentContract.IProjectFragmentPresenter setPresenter() {
        return new ProjectFragmentPresenter(this);
    }

    @Override
    public void initData(ProjectFragmentContract.IProjectFragmentPresenter presenter) {
        // getArguments() returns null when no Bundle was set, so the fragment must be created with
        // arguments. A missing key yields 0.
        params = getArguments().getInt("params", 0);
        mAdapter = new ProjectFragmentAdapter(null);
        mNoticeListView.setAdapter(mAdapter);
        // Initial query. Its result goes to queryProjectSuccess, which replaces the adapter data.
        getPresenter().queryProject(2, params);
    }

    @Override
    protected void initListener() {
        mNoticeListView.setLoadMoreListener(this);
        mNoticeListView.setRetryListener(this);

        mNoticePtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads from the start. reFreshSuccess or reFreshError stops the spinner.
                getPresenter().reFresh(2, params);
            }
        });

        mAdapter.setmListener(new ProjectFragmentAdapter.NoticeDetailsListenter() {
            @Override
            public void OnClick(String id) {
                Intent intent = new Intent(mActivity, EditProjectActivity.class);
                intent.putExtra("projectId", id);
                // The editor gets the constant 2 under "params", not the params field read from
                // the arguments.
                intent.putExtra("params", 2);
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
        // Unlike the refresh path, no spinner is stopped here. null goes to updateFoodView in
        // place of a page.
        ToastUtil.toastS(e.getMessage());
        mNoticeListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(Projects info) {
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
        getPresenter().loadMore(2, params);
    }

    @Override
    public void retry(int position) {
        // Retry asks for the next page again, the same call onLoadMore makes. The position is not
        // used.
        getPresenter().loadMore(2, params);
    }

    public void refreshComplete() {
        mNoticePtr.refreshComplete();
    }
}
