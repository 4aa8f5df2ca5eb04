/*
 * Lists department notices for the category given in the "params" argument. Rows come in through
 * three paths: a first query, pull-to-refresh, and load-more paging at the list's end. Each path
 * fills the adapter and then updates the list footer with the same rows. It registers on an event
 * bus between init and destroy, and a "notice_refresh" event runs the first query again. Tapping a
 * row opens the detail screen for that notice id.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.DeptNotice;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.DeptNoticeDetailsActivity;
import com.wellaza.newcrm.ui.adapter.DeptNoticeAdapter;
import com.wellaza.newcrm.ui.contract.ReadedDeptNoticeContract;
import com.wellaza.newcrm.ui.presenter.ReadedDeptNoticePresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 部门通知（已读）
 */
public class ReadedDeptNoticeFragment extends BaseFragment<ReadedDeptNoticeContract.IReadedDeptNoticePresenter> implements ReadedDeptNoticeContract.IReadedDeptNoticeView, LoadMoreListView.OnLoadMoreListener, LoadMoreListView.OnRetryListener {
    @InjectView(R.id.dept_notice_listView)
    LoadMoreListView mNoticeListView;
    @InjectView(R.id.dept_notice_ptr)
    PullRefreshFrameLayout mNoticePtr;
    private DeptNoticeAdapter mAdapter;
    /**
     * Notice category read from the arguments in initData; every presenter call uses it together
     * with a leading 0.
     */
    private int params;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_readed_dept_notice;
    }

    /**
     * The pull-to-refresh container, and the list inside it, is the view shown once data is ready.
     */
    @Override
    protected View setSuccessView() {
        return mNoticePtr;
    }

    @Override
    protected void init() {
        super.init();
        // Registration is paired with unregister in destroy; without that pairing the bus would
        // keep this fragment alive and keep sending it events.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    /**
     * Called on the main thread for every String posted on the bus; any value other than
     * "notice_refresh" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSignShopReFresh(String event) {
        if (event.equals("notice_refresh")) {
            getPresenter().queryNotice(0, params);
        }
    }

    @Override
    protected ReadedDeptNoticeContract.IReadedDeptNoticePresenter setPresenter() {
        return new ReadedDeptNoticePresenter(this);
    }

    @Override
    public void initData(ReadedDeptNoticeContract.IReadedDeptNoticePresenter presenter) {
        Bundle bundle = getArguments();
        // Needs arguments to be set. If they lack "params", category 1 is used.
        params = bundle.getInt("params", 1);
        LogUtil.i("<><><><>" + params);
        mAdapter = new DeptNoticeAdapter(null);
        mNoticeListView.setAdapter(mAdapter);
        getPresenter().queryNotice(0, params);
    }


    @Override
    protected void initListener() {
        mNoticeListView.setLoadMoreListener(this);
        mNoticeListView.setRetryListener(this);
         // Pull-to-refresh asks for fresh data; both refresh callbacks then call refreshComplete
         // to stop the indicator.
         mNoticePtr.setPtrHandler(new SimpPtrHandler(){
             @Override
             public void onRefreshBegin(PtrFrameLayout frame) {
                 getPresenter().reFresh(0,params);
             }
         });
         mAdapter.setmListener(new DeptNoticeAdapter.NoticeDetailsListenter() {
             @Override
             public void OnClick(String id) {
                 Intent intent = new Intent(mActivity,DeptNoticeDetailsActivity.class);
                intent.putExtra("noticeId",id);
                 // Always passes 0 as "params" to the detail screen, whatever category this list
                 // shows.
                 intent.putExtra("params",0);
                 startActivity(intent);
             }
         });
    }

    @Override
    public void loadMoreSuccess(DeptNotice info) {
        // Appends the next page, then passes the same rows to the list so its footer state can
        // follow the page.
        mAdapter.loadMore(info.list);
        mNoticeListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // Passes null so the list can leave its loading state after a failed page load.
        mNoticeListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(DeptNotice info) {
        // Stops the refresh indicator before replacing the rows, so it also stops when the new
        // list is empty.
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
    public void onLoadMore(int currentState) {
        getPresenter().loadMore(0,params);
    }

    @Override
    public void retry(int position) {
        getPresenter().loadMore(0, params);
    }

    public void refreshComplete() {
        mNoticePtr.refreshComplete();
    }

    /**
     * Replaces all rows with the first page, as reFreshSuccess does, but leaves the refresh
     * indicator alone.
     */
    @Override
    public void queryNoticeSuccess(DeptNotice info) {
        mAdapter.setDataAndRefresh(info.list);
        mNoticeListView.updateFoodView(info.list);
    }
}
