/*
 * Shows the unsubmitted batch activities with pull-to-refresh, paging and a submit action on each
 * row. The presenter does the loading and calls back into loadSuccess, reFreshSuccess,
 * loadMoreSuccess and the matching error methods, which fill mAdapter and update the list footer.
 * A submit first asks for confirmation, then goes to the presenter. On success the fragment posts
 * "batch_activity_refresh", which its own fresh handler receives, so the list reloads.
 * initListener dereferences mAdapter, so initData must have run first.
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
import com.wellaza.newcrm.ui.activity.EditBatchActivityActivity;
import com.wellaza.newcrm.ui.adapter.BatchActivityRejectedAdapter;
import com.wellaza.newcrm.ui.adapter.BatchActivityUnSubmitedAdapter;
import com.wellaza.newcrm.ui.contract.BatchActivityUnSubmitedContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.BatchActivityUnSubmitedPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 未提交批量活动
 */
public class BatchActivityUnSubmitedFragment
        extends BaseFragment<BatchActivityUnSubmitedContract.IBatchActivityUnSubmitedPresenter>
        implements BatchActivityUnSubmitedContract.IBatchActivityUnSubmitedView,
        LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

    /**
     * Created with no rows in initData. Success callbacks either replace its data or append to it.
     */
    private BatchActivityUnSubmitedAdapter mAdapter;

    @InjectView(R.id.batch_acticity_manager_listView)
    LoadMoreListView mBatchActivityManagerListView;
    @InjectView(R.id.batch_acticity_manager_ptr)
    PullRefreshFrameLayout mBatchActivityManagerPtr;
    /**
     * Holds the latest confirm dialog so its cancel button can dismiss it. It is replaced on every
     * submit request.
     */
    private DefaultDialog mDialog;

    @Override
    protected View setSuccessView() {
        return mBatchActivityManagerPtr;
    }

    @Override
    protected void init() {
        // Registers on the event bus after the base setup so that fresh can receive posted
        // strings. destroy unregisters it again.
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
        // Records an analytics event with the fixed id "0036" each time the fragment resumes.
        MobclickAgent.onEvent(mActivity, "0036");
    }

    /**
     * Receives every String posted on the bus, on the main thread. Only "batch_activity_refresh"
     * triggers a full reload and any other string is ignored. commitActivitySuccess posts exactly
     * this value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(String str) {
        if (str.equals("batch_activity_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_batch_avtivtiy_unsubmit;
    }

    @Override
    protected BatchActivityUnSubmitedContract.IBatchActivityUnSubmitedPresenter setPresenter() {
        return new BatchActivityUnSubmitedPresenter(this);
    }

    @Override
    public void initData(BatchActivityUnSubmitedContract.IBatchActivityUnSubmitedPresenter presenter) {

        // Starts with null data. The rows arrive later through loadSuccess.
        mAdapter = new BatchActivityUnSubmitedAdapter(null);
        mBatchActivityManagerListView.setAdapter(mAdapter);
        presenter.loadDataFromServer();
    }

    @Override
    protected void initListener() {
        mBatchActivityManagerListView.setRetryListener(this);
        mBatchActivityManagerListView.setLoadMoreListener(this);
        // A pull gesture asks the presenter for the first page again. reFreshSuccess or
        // reFreshError then stops the spinner.
        mBatchActivityManagerPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });

        // Each row's submit button opens the confirm dialog for that row's id.
        mAdapter.setCommitOnclickListener(listBean -> commitActivity(listBean));

        mAdapter.setDetailButtonClickListener(new BatchActivityRejectedAdapter.DetailButtonClickListener() {

            @Override
            public void OnClick(BatchActivityInfo.ListBean listEntity) {
                // Opens the editor and passes the row's id under the "batchActivityIdUnsubmit"
                // extra.
                Intent intent = new Intent(mActivity, EditBatchActivityActivity.class);
                intent.putExtra("batchActivityIdUnsubmit", listEntity.id);
                startActivity(intent);
            }
        });
    }

    /**
     * 提交活动
     */
    private void commitActivity(BatchActivityInfo.ListBean listBean) {
        // Builds a two-button confirm dialog. The right button shows a loading dialog and sends
        // the row id to the presenter, and commitActivitySuccess or commitActivityError hides it
        // again. The left button only dismisses the dialog.
        mDialog = new DefaultDialog(mActivity).setTitle("提交批量活动").setMessage("是否提交批量活动?")
                .setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        showLoadingDialog("提交中...");
                        getPresenter().commitActivity(listBean.id);
                    }

                    @Override
                    public void leftClick() {
                        if (mDialog != null) mDialog.dismiss();
                    }
                });
        mDialog.show();

    }

    @Override
    public void loadSuccess(BatchActivityInfo info) {
        // Replaces the adapter rows with the loaded list and passes the same list to
        // updateFoodView.
        mAdapter.setDataAndRefresh(info.list);
        mBatchActivityManagerListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreSuccess(BatchActivityInfo info) {
        // Appends the next page instead of replacing the rows.
        mAdapter.loadMore(info.list);
        mBatchActivityManagerListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
        // Passes null instead of a page list after a failed page load.
        mBatchActivityManagerListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(BatchActivityInfo info) {
        // Stops the pull-to-refresh spinner, then replaces all rows with the fresh first page.
        reFreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mBatchActivityManagerListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void commitActivitySuccess(String msg) {
        hideLoadingDialog();
        ToastUtil.toastS(msg);
        // Reaches fresh in this fragment, and any other subscriber, so the list reloads without
        // the submitted row.
        EventHelper.post("batch_activity_refresh");
    }

    @Override
    public void commitActivityError(ApiHttpException e) {
        hideLoadingDialog();
        ToastUtil.toastS(e.getMessage());
    }

    public void reFreshComplete() {
        mBatchActivityManagerPtr.refreshComplete();
    }

    @Override
    public void retry(int position) {
        // Retry from the list restarts with reFresh. The position is not used.
        getPresenter().reFresh();
    }

    @Override
    public void onLoadMore(int currentState) {
        // Requests the next page. currentState is not used.
        getPresenter().loadMore();
    }
}
