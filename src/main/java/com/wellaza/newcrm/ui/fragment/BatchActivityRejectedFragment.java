/*
 * Shows the paged list of rejected batch activities and lets the user resubmit one or open it for
 * editing. The presenter loads, refreshes and pages the data and reports back through the load,
 * reFresh and commit callbacks, which feed the adapter and the list view. A pull gesture calls
 * reFresh, while reaching the list end or tapping retry calls loadMore. A confirmed submit calls
 * commitActivity, and on success a refresh string is posted on the event bus; fresh answers it
 * with a full reload.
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
import com.wellaza.newcrm.ui.contract.BatchActivityRejectedContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.BatchActivityRejectedPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchActivityRejectedFragment extends BaseFragment<BatchActivityRejectedContract.IBatchActivityRejectedPresenter>
        implements BatchActivityRejectedContract.IBatchActivityRejectedView,
        LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

    /**
     * The view injector fills both views before they are used, and setSuccessView hands the pull
     * container to the base class.
     */
    @InjectView(R.id.batch_acticity_manager_listView)
    LoadMoreListView mBatchActivityManagerListView;
    @InjectView(R.id.batch_acticity_manager_ptr)
    PullRefreshFrameLayout mBatchActivityManagerPtr;

    /**
     * The adapter is created in initData and dereferenced in initListener, so initData must run
     * first or initListener hits null.
     */
    private BatchActivityRejectedAdapter mAdapter;
    /**
     * The dialog is kept in a field so leftClick can dismiss the one it belongs to; each submit
     * tap replaces it.
     */
    private DefaultDialog mDialog;

    @Override
    protected View setSuccessView() {
        return mBatchActivityManagerPtr;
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
        // Records an analytics event with this screen's fixed event id each time the fragment
        // resumes.
        MobclickAgent.onEvent(mActivity,"0037");
    }
    /**
     * Runs on the main thread for any posted String. Only the refresh string triggers a reload,
     * and that includes the string this fragment posts after its own commit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(String msg) {
        if(msg.equals("batch_activity_refresh")){
            getPresenter().loadDataFromServer();

        }
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_batch_avtivtiy_reject;
    }

    @Override
    protected BatchActivityRejectedContract.IBatchActivityRejectedPresenter setPresenter() {
        return new BatchActivityRejectedPresenter(this);
    }

    @Override
    public void initData(BatchActivityRejectedContract.IBatchActivityRejectedPresenter presenter) {
        mAdapter = new BatchActivityRejectedAdapter(null);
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
        // Submit taps open a confirmation dialog instead of committing at once.
        mAdapter.setCommitOnclickListener(listBean -> commitActivity(listBean));
        mAdapter.setDetailButtonClickListener(new BatchActivityRejectedAdapter.DetailButtonClickListener() {
            @Override
            public void OnClick(BatchActivityInfo.ListBean listEntity) {
                Intent intent = new Intent(mActivity,EditBatchActivityActivity.class);
                intent.putExtra("batchActivityIdReject",listEntity.id);
                startActivity(intent);
            }
        });
    }

    private void commitActivity(BatchActivityInfo.ListBean listBean){
        mDialog = new DefaultDialog(mActivity)
                .setTitle("提交批量活动")
                .setMessage("是否提交批量活动?")
                .setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {

                        // The loading dialog stays up until commitSuccess or commitError hides it.
                        showLoadingDialog("提交中...");
                        getPresenter().commitActivity(listBean.id);
                    }

                    @Override
                    public void leftClick() {
                        if (mDialog != null)
                            mDialog.dismiss();
                    }
                });
        mDialog.show();
    }
    @Override
    public void loadSuccess(BatchActivityInfo data) {
        mAdapter.setDataAndRefresh(data.list);
        // Each success path hands the page it received to the list view's updateFoodView.
        mBatchActivityManagerListView.updateFoodView(data.list);
    }

    @Override
    public void loadMoreSuccess(BatchActivityInfo data) {
        mAdapter.loadMore(data.list);
        mBatchActivityManagerListView.updateFoodView(data.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        // Also ends any pull animation, and passes null instead of a page to updateFoodView,
        // unlike the success paths.
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
        mBatchActivityManagerListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(BatchActivityInfo data) {
        // Both refresh outcomes end the pull animation first, so the header is released whether
        // the request succeeded or failed.
        reFreshComplete();
        mAdapter.setDataAndRefresh(data.list);
        mBatchActivityManagerListView.updateFoodView(data.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void commitSuccess(String data) {
        hideLoadingDialog();
        ToastUtil.toastS(data);
        // Posting the refresh string makes fresh reload this list and any other registered
        // fragment that matches the same string.
        EventHelper.post("batch_activity_refresh");
    }

    @Override
    public void commitError(ApiHttpException e) {
        hideLoadingDialog();
        ToastUtil.toastS(e.getMessage());
    }


    public void reFreshComplete(){
        mBatchActivityManagerPtr.refreshComplete();
    }

    @Override
    public void retry(int currState) {
            // Retrying after a failed page and reaching the list end both request the next page.
            getPresenter().loadMore();
    }

    @Override
    public void onLoadMore(int currState) {
            getPresenter().loadMore();
    }
}
