/*
 * Shows a paged, pull-to-refresh list of batch activities and opens ApproaledBatchActivityDetails
 * for an item when its detail button is tapped. The adapter is created and attached before the
 * first server load is requested, and presenter results come back through the view callbacks,
 * which replace or append the adapter's list and update the footer. A posted
 * "batch_activity_refresh" string event triggers a fresh load while the fragment is subscribed,
 * between init and destroy.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.ApproaledBatchActivityDetails;
import com.wellaza.newcrm.ui.adapter.ApproaledBatchActivityAdapter;
import com.wellaza.newcrm.ui.contract.ApproaledBatchActivityContract;
import com.wellaza.newcrm.ui.presenter.ApproaledBatchActivityPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApproaledBatchActivityFragment extends BaseFragment<ApproaledBatchActivityContract.IApproaledBatchActivityPresenter>
        implements ApproaledBatchActivityContract.IApproaledBatchActivityView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {


    @InjectView(R.id.batch_acticity_manager_listView)
    LoadMoreListView mBatchActivityManagerListView;
    @InjectView(R.id.batch_acticity_manager_ptr)
    PullRefreshFrameLayout mBatchActivityManagerPtr;

    private ApproaledBatchActivityAdapter mAdapter;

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
    public void fresh(String event) {
        // Other String events are ignored; a null event would fail on equals.
        if (event.equals("batch_activity_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends an analytics event through MobclickAgent on every resume.
        MobclickAgent.onEvent(mActivity, "0061");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_batch_avtivtiy_submit;
    }

    @Override
    protected ApproaledBatchActivityContract.IApproaledBatchActivityPresenter setPresenter() {
        return new ApproaledBatchActivityPresenter(this);
    }

    @Override
    public void initData(ApproaledBatchActivityContract.IApproaledBatchActivityPresenter presenter) {
        // The adapter is attached before the load is requested, so it already exists when the
        // result reaches loadSuccess.
        mAdapter = new ApproaledBatchActivityAdapter(null);
        mBatchActivityManagerListView.setAdapter(mAdapter);
        presenter.loadDataFromServer();
    }

    @Override
    protected void initListener() {
        mBatchActivityManagerListView.setRetryListener(this);
        mBatchActivityManagerListView.setLoadMoreListener(this);
        mBatchActivityManagerPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });
        // Uses mAdapter, so this relies on initData having created it first.
        mAdapter.setDetailButtonClickListener(new ApproaledBatchActivityAdapter.DetailButtonClickListener() {
            @Override
            public void OnClick(BatchActivityInfo.ListBean listEntity) {
                Intent intent = new Intent(mActivity, ApproaledBatchActivityDetails.class);
                // The item id is passed under the extra key "approaledbatchActivity"; the details
                // screen has to read that same key.
                intent.putExtra("approaledbatchActivity", listEntity.id);
                startActivity(intent);
            }
        });
    }


    @Override
    public void loadSuccess(BatchActivityInfo info) {
        mAdapter.setDataAndRefresh(info.list);
        mBatchActivityManagerListView.updateFoodView(info.list);

    }

    @Override
    public void loadMoreSuccess(BatchActivityInfo info) {
        mAdapter.loadMore(info.list);
        mBatchActivityManagerListView.updateFoodView(info.list);

    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        // This calls refreshComplete and, like the other fragments, passes null to
        // updateFoodView on a load-more error.
        reFreshComplete();
        mBatchActivityManagerListView.updateFoodView(null);
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void reFreshSuccess(BatchActivityInfo info) {
        // The refresh indicator stops before the list is replaced, matching the error path.
        reFreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mBatchActivityManagerListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    public void reFreshComplete() {
        mBatchActivityManagerPtr.refreshComplete();
    }


    @Override
    public void retry(int position) {
        // A footer retry restarts from a refresh, not from the failed load-more request.
        getPresenter().reFresh();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }

    @Override
    protected View setSuccessView() {
        // The pull-to-refresh container is handed to BaseFragment as the view for the loaded
        // state.
        return mBatchActivityManagerPtr;
    }
}
