/*
 * Shows a paged, pull-to-refresh list of activity approvals queried by the current user's role
 * type, and opens OneApproaledActivity with an item's id when its approve button is tapped. The
 * user is read once in initData and its roletype is passed to each presenter query, refresh and
 * load-more. A posted "activity_refresh" string event re-runs the query while the fragment is
 * subscribed, between init and destroy. Presenter results return through the view callbacks, which
 * replace or append adapter data and update the list footer.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.ApproalActivityInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.OneApproaledActivity;
import com.wellaza.newcrm.ui.adapter.ApproaledActivityAdapter;
import com.wellaza.newcrm.ui.contract.ApproaledActivityContract;
import com.wellaza.newcrm.ui.presenter.ApproaledActivityPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApproaledActivityFragment extends BaseFragment<ApproaledActivityContract.IApproaledActivityPresenter> implements ApproaledActivityContract.IApproaledActivityView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {
    @InjectView(R.id.approal_listView)
    LoadMoreListView mApproalListView;
    @InjectView(R.id.approal_ptr)
    PullRefreshFrameLayout mApproalPtr;

    private ApproaledActivityAdapter mAdapter;
    /**
     * Set in initData; EventReFresh, the refresh handler, retry and onLoadMore all read
     * user.roletype, so they depend on initData having run first.
     */
    private User user;

    @Override
    protected View setSuccessView() {
        return mApproalPtr;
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

    @Override
    public void onResume() {
        super.onResume();
        // Sends an analytics event through MobclickAgent each time the fragment resumes.
        MobclickAgent.onEvent(mActivity, "0060");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventReFresh(String event) {
        // Any other String event is ignored; a null event would fail on equals.
        if (event.equals("activity_refresh")) {
            getPresenter().queryApproalActivity(user.roletype);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_approal_activity;
    }

    @Override
    protected ApproaledActivityContract.IApproaledActivityPresenter setPresenter() {
        return new ApproaledActivityPresenter(this);
    }

    @Override
    public void initData(ApproaledActivityContract.IApproaledActivityPresenter presenter) {
        // The return value of getUser_2 is discarded; the user used below comes from
        // User.getUserInfo.
        DDApplication.getInstance().getUser_2();
        user = User.getUserInfo();
        presenter.queryApproalActivity(user.roletype);
        mAdapter = new ApproaledActivityAdapter(null);
        mApproalListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mApproalListView.setRetryListener(this);
        mApproalListView.setLoadMoreListener(this);
        mAdapter.setOnOneApproalButtonClickListener(listEntity -> {
            Intent intent = new Intent(mActivity, OneApproaledActivity.class);
            // The item id travels under the extra key "approal_activity_id", which the receiving
            // activity has to use to read it.
            intent.putExtra("approal_activity_id", listEntity.id);
            startActivity(intent);
        });
        mApproalPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh(user.roletype);
            }
        });
    }

    @Override
    public void loadSuccess(ApproalActivityInfo approalActivityInfo) {
        mAdapter.setDataAndRefresh(approalActivityInfo.list);
        mApproalListView.updateFoodView(approalActivityInfo.list);
    }

    @Override
    public void loadMoreSuccess(ApproalActivityInfo approalActivityInfo) {
        mAdapter.loadMore(approalActivityInfo.list);
        mApproalListView.updateFoodView(approalActivityInfo.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        mApproalListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(ApproalActivityInfo approalActivityInfo) {
        reFreshComplete();
        mAdapter.setDataAndRefresh(approalActivityInfo.list);
        mApproalListView.updateFoodView(approalActivityInfo.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    public void reFreshComplete() {
        mApproalPtr.refreshComplete();
    }


    @Override
    public void retry(int position) {
        // Here a footer retry repeats load-more with the same role type instead of refreshing the
        // list.
        getPresenter().loadMore(user.roletype);
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore(user.roletype);
    }

}
