/*
 * Lists unread department notices page by page. Every presenter call passes UNREAD and the params
 * argument: queryNotice for the first load and for bus-triggered reloads, reFresh for
 * pull-to-refresh, and loadMore when the list reaches its end or the footer is retried. Each
 * answer either replaces or appends the adapter's data and hands the page to the list's footer
 * update. The fragment stays registered on the event bus from init until destroy.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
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
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 部门通知（未读）: the read list's twin with type 1; opening a notice passes params 1, so the
 * detail screen marks it read and posts "notice_refresh", which reloads both tabs.
 */
public class UnReadedDeptNoticeFragment extends BaseFragment<ReadedDeptNoticeContract.IReadedDeptNoticePresenter> implements ReadedDeptNoticeContract.IReadedDeptNoticeView, LoadMoreListView.OnLoadMoreListener, LoadMoreListView.OnRetryListener {

    /**
     * First argument of every presenter call in this fragment.
     */
    private static final int UNREAD = 1;

    @InjectView(R.id.dept_notice_listView)
    LoadMoreListView mNoticeListView;
    @InjectView(R.id.dept_notice_ptr)
    PullRefreshFrameLayout mNoticePtr;
    private DeptNoticeAdapter mAdapter;
    /**
     * Set once in initData from the arguments, 1 when the key is absent, and reused by every later
     * query.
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
        // Registered here and unregistered in destroy, so the subscriber below only receives
        // events between those two calls.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    /**
     * Receives every String posted on the bus, on the main thread so it can touch views. Only
     * "notice_refresh" triggers a reload, and the result lands in queryNoticeSuccess, which
     * replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSignShopReFresh(String event) {
        if (event.equals("notice_refresh")) {
            getPresenter().queryNotice(UNREAD, params);
        }
    }

    @Override
    protected ReadedDeptNoticeContract.IReadedDeptNoticePresenter setPresenter() {
        return new ReadedDeptNoticePresenter(this);
    }

    @Override
    public void initData(ReadedDeptNoticeContract.IReadedDeptNoticePresenter presenter) {
        // The creator must supply an arguments bundle; a bundle without "params" falls back to 1.
        params = getArguments().getInt("params", 1);
        mAdapter = new DeptNoticeAdapter(null);
        mNoticeListView.setAdapter(mAdapter);
        getPresenter().queryNotice(UNREAD, params);
    }

    @Override
    protected void initListener() {
        mNoticeListView.setLoadMoreListener(this);
        mNoticeListView.setRetryListener(this);
        mNoticePtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both refresh callbacks call refreshComplete, so the pull indicator stops on
                // success and on failure alike.
                getPresenter().reFresh(UNREAD, params);
            }
        });
        mAdapter.setmListener(id -> {
            Intent intent = new Intent(mActivity, DeptNoticeDetailsActivity.class);
            intent.putExtra("noticeId", id);
            intent.putExtra("params", 1);
            startActivity(intent);
        });
    }

    @Override
    public void loadMoreSuccess(DeptNotice info) {
        mAdapter.loadMore(info.list);
        mNoticeListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // On failure the footer update receives null instead of a page.
        mNoticeListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(DeptNotice info) {
        mNoticePtr.refreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mNoticeListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        mNoticePtr.refreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    /**
     * currentState here and position in retry are ignored; both paths simply request the next
     * page.
     */
    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore(UNREAD, params);
    }

    @Override
    public void retry(int position) {
        getPresenter().loadMore(UNREAD, params);
    }

    @Override
    public void queryNoticeSuccess(DeptNotice info) {
        // Replaces rather than appends, because this answers both the first load and the
        // event-driven reload.
        mAdapter.setDataAndRefresh(info.list);
        mNoticeListView.updateFoodView(info.list);
    }
}
