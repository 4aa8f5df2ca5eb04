/*
 * Shows the paged list of submitted batch activities and lets the user switch a row on or off
 * after confirming in a dialog. The presenter loads, refreshes and pages the data and calls back
 * through the load, reFresh and enableActivity methods, which update the adapter, the list view
 * and the pull header. Pulling or tapping retry calls reFresh, and reaching the list end calls
 * loadMore. A successful switch posts a refresh string on the event bus, and fresh answers it,
 * here and in any other subscriber, with a full reload.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.BatchActivitySubmitedAdapter;
import com.wellaza.newcrm.ui.contract.BatchActivitySubmitedContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.BatchActivitySubmitedPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchActivitySubmitedFragment extends BaseFragment<BatchActivitySubmitedContract.IBatchActivitySubmitedPresenter>
        implements BatchActivitySubmitedContract.IBatchActivitySubmitedFView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

    @InjectView(R.id.batch_acticity_manager_listView)
    LoadMoreListView mBatchActivityManagerListView;
    @InjectView(R.id.batch_acticity_manager_ptr)
    PullRefreshFrameLayout mBatchActivityManagerPtr;

    /**
     * The adapter is created in initData and dereferenced in initListener, so initData must run
     * first.
     */
    private BatchActivitySubmitedAdapter mAdapter;
    /**
     * The enable and disable dialogs live in separate fields so that each leftClick dismisses the
     * dialog it was built with. Each tap replaces the old dialog.
     */
    private DefaultDialog mDDialog;
    private DefaultDialog mEDialog;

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
        // Logs this screen's own analytics event id on every resume; the rejected list logs a
        // different id.
        MobclickAgent.onEvent(mActivity,"0035");
    }
    /**
     * Main-thread subscriber for every posted String. Only the refresh string reloads, including
     * the one enableActivitySuccess posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(String msg) {
        if(msg.equals("batch_activity_refresh")){
            getPresenter().loadDataFromServer();

        }
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_batch_avtivtiy_submit;
    }

    @Override
    protected BatchActivitySubmitedContract.IBatchActivitySubmitedPresenter setPresenter() {
        return new BatchActivitySubmitedPresenter(this);
    }

    @Override
    public void initData(BatchActivitySubmitedContract.IBatchActivitySubmitedPresenter presenter) {
        mAdapter = new BatchActivitySubmitedAdapter(null);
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

        // The adapter receives the enable listener and the disable listener through two calls of
        // the same method, told apart by listener type. Both listeners confirm in a dialog before
        // calling enableActivity.
        mAdapter.setCommitOnclickListener(new BatchActivitySubmitedAdapter.EnableClickListener() {
            @Override
            public void onClick(BatchActivityInfo.ListBean listEntity) {
                mEDialog = new DefaultDialog(mActivity)
                        .setTitle("开启活动")
                        .setMessage("是否开启活动?")
                        .setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                            @Override
                            public void rightClick() {
                                // The loading dialog stays up until enableActivitySuccess or
                                // enableActivityError hides it.
                                showLoadingDialog("开启中...");
                                // Enabling sends 1 with the row's id; the disable path below sends
                                // 2 through the same presenter method.
                                getPresenter().enableActivity(listEntity.id,1);
                            }

                            @Override
                            public void leftClick() {
                                if (mEDialog != null)
                                    mEDialog.dismiss();
                            }
                        });
                mEDialog.show();
            }
        });

        mAdapter.setCommitOnclickListener(new BatchActivitySubmitedAdapter.DisEnableClickListener() {
            @Override
            public void onClick(BatchActivityInfo.ListBean listEntity) {
                mDDialog = new DefaultDialog(mActivity)
                        .setTitle("关闭活动")
                        .setMessage("是否关闭活动?")
                        .setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                            @Override
                            public void rightClick() {
                                showLoadingDialog("关闭中...");
                                getPresenter().enableActivity(listEntity.id,2);


                            }

                            @Override
                            public void leftClick() {
                                if (mDDialog != null)
                                    mDDialog.dismiss();
                            }
                        });
                mDDialog.show();
            }
        });
    }

    @Override
    public void loadSuccess(BatchActivityInfo data) {
        mAdapter.setDataAndRefresh(data.list);
        mBatchActivityManagerListView.updateFoodView(data.list);
    }

    @Override
    public void loadMoreSuccess(BatchActivityInfo data) {
        mAdapter.loadMore(data.list);
        mBatchActivityManagerListView.updateFoodView(data.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
        mBatchActivityManagerListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(BatchActivityInfo data) {
        // Both refresh outcomes end the pull animation first, so the header is released either
        // way.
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
    public void enableActivitySuccess(String data) {
        // Posting the refresh string makes fresh reload this list and any other fragment
        // subscribed to the same string.
        EventHelper.post("batch_activity_refresh");
        ToastUtil.toastS(data);
        hideLoadingDialog();
    }

    @Override
    public void enableActivityError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        hideLoadingDialog();
    }

    public void reFreshComplete(){
        mBatchActivityManagerPtr.refreshComplete();
    }

    @Override
    public void retry(int currState) {
        // Unlike onLoadMore, a retry here starts over with reFresh rather than requesting the next
        // page.
        getPresenter().reFresh();
    }

    @Override
    public void onLoadMore(int currState) {
        getPresenter().loadMore();
    }

    @Override
    protected View setSuccessView() {
        // Hands the pull container to the base class as this screen's content view.
        return mBatchActivityManagerPtr;
    }
}
