/*
 * Shows rejected approval activities in a pull-to-refresh, load-more list and opens a detail
 * screen when a row's button is tapped. The first query, refresh, retry and load more all pass the
 * signed-in user's roletype, read once in initData, so initData must run before any of them.
 * Results come back through loadSuccess, reFreshSuccess and loadMoreSuccess, which feed the
 * adapter and the list footer, and an "activity_refresh" string posted on the event bus reloads
 * the data.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.RejectApproalActivityInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.OneRejectedActivity;
import com.wellaza.newcrm.ui.adapter.RejectActivityAdapter;
import com.wellaza.newcrm.ui.contract.ApproalRejectActivityContract;
import com.wellaza.newcrm.ui.presenter.ApproaledRejectActivityPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApproaledRejectActivityFragment extends BaseFragment<ApproalRejectActivityContract.IApproalRejectActivityPresenter> implements ApproalRejectActivityContract.IApproalRejectActivityView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {
    private RejectActivityAdapter mAdapter;
    /**
     * Set in initData. The refresh and load-more listeners read user.roletype from it, so it must
     * not be null by then.
     */
    private User user;

    @InjectView(R.id.reject_listView)
    LoadMoreListView mRejectListView;
    @InjectView(R.id.reject_ptr)
    PullRefreshFrameLayout mRejectPtr;


    @Override
    protected View setSuccessView() {
        return mRejectPtr;
    }

    @Override
    protected void init() {
        super.init();
        // Pairs with the unregister in destroy, so EventReFresh only receives posts while the
        // fragment is set up.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventReFresh(String s) {
        // Other strings are ignored. This reload calls loadDataFromServer with no roletype, unlike
        // the queryApproalRejectActivity call in initData.
        if (s.equals("activity_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_approal_reject_activity;
    }

    @Override
    protected ApproalRejectActivityContract.IApproalRejectActivityPresenter setPresenter() {
        return new ApproaledRejectActivityPresenter(this);

    }

    @Override
    public void initData(ApproalRejectActivityContract.IApproalRejectActivityPresenter presenter) {
        DDApplication.getInstance().getUser_2();
        user = User.getUserInfo();
        presenter.queryApproalRejectActivity(user.roletype);
        mAdapter = new RejectActivityAdapter(null);
        mRejectListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mRejectListView.setRetryListener(this);
        mRejectListView.setLoadMoreListener(this);

        // Each row's entity is captured by the lambda, so the detail screen opens for the row that
        // was tapped.
        mAdapter.setOnOneApproalButtonClickListener(listEntity -> openRejectDetail(listEntity));
        mRejectPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // A refresh passes the same roletype as the first query. reFreshSuccess and
                // reFreshError both stop the indicator.
                getPresenter().reFresh(user.roletype);
            }
        });
    }

    private void openRejectDetail(RejectApproalActivityInfo.ListBean listEntity) {
        Intent intent = new Intent(mActivity, OneRejectedActivity.class);
        // OneRejectedActivity receives the row id under the key "approal_activity_id".
        intent.putExtra("approal_activity_id", listEntity.id);
        startActivity(intent);
    }

    @Override
    public void loadSuccess(RejectApproalActivityInfo info) {
        mAdapter.setDataAndRefresh(info.list);
        mRejectListView.updateFoodView(info.list);

    }

    @Override
    public void loadMoreSuccess(RejectApproalActivityInfo info) {
        // Appends the next page, while loadSuccess and reFreshSuccess replace the whole list.
        mAdapter.loadMore(info.list);
        mRejectListView.updateFoodView(info.list);

    }

    @Override
    public void loadMoreError(ApiHttpException e) {

        ToastUtil.toastS(e.getMessage());
        // Passes null where the success paths pass the fetched page list.
        mRejectListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(RejectApproalActivityInfo info) {
        reFreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mRejectListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    public void reFreshComplete() {
        mRejectPtr.refreshComplete();
    }

    @Override
    public void retry(int position) {

        // The position is ignored; a retry requests the next page exactly as onLoadMore does.
        getPresenter().loadMore(user.roletype);
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore(user.roletype);
    }
}
