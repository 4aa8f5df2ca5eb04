/*
 * Fragment listing rejected activity work orders, with pull-to-refresh, paged load-more, and
 * per-item submit, detail and map actions. Loading and submitting go through the presenter, which
 * reports back through the success and error callbacks below; these update the adapter, the list
 * footer and the refresh indicator. The fragment registers on the event bus in init and
 * unregisters in destroy. A successful submit posts "activity_refresh", which this same fragment
 * receives in fresh and answers by reloading from the server.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.RejectActivityOrderInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.EditActivityActivity;
import com.wellaza.newcrm.ui.adapter.ActivityRejectedAdapter;
import com.wellaza.newcrm.ui.contract.ActivityRejectedContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.ActivityRejectedPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SystemUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:(退回工单)
 */

public class ActivityRejectedFragment extends BaseFragment<ActivityRejectedContract.IActivityRejectedPresenter>
        implements ActivityRejectedContract.IActivityRejectedView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

    @InjectView(R.id.acticity_manager_listView)
    LoadMoreListView mActivityManagerListView;
    @InjectView(R.id.acticity_manager_ptr)
    PullRefreshFrameLayout mActivityManagerPtr;
    private User user;
    private ActivityRejectedAdapter mAdapter;
    private DefaultDialog mDialog;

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
        // Records an analytics event with a fixed event id each time the fragment resumes.
        MobclickAgent.onEvent(mActivity, "0019");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(String type) {
        // The fragment receives every String posted on the bus but reloads only for this key.
        if (type.equals("activity_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_avtivtiy_reject;
    }

    @Override
    protected ActivityRejectedContract.IActivityRejectedPresenter setPresenter() {
        return new ActivityRejectedPresenter(this);
    }

    @Override
    public void initData(ActivityRejectedContract.IActivityRejectedPresenter presenter) {
        // The return value of getUser_2 is discarded, and user is then read from User.getUserInfo.
        DDApplication.getInstance().getUser_2();
        user = User.getUserInfo();


        // The adapter starts with no data and is filled by loadSuccess.
        mAdapter = new ActivityRejectedAdapter(null);
        mActivityManagerListView.setAdapter(mAdapter);


        //请求接口获取工单信息
        presenter.loadDataFromServer();
    }

    @Override
    protected void initListener() {
        //重试按钮
        mActivityManagerListView.setRetryListener(this);
        //上啦加载更多
        mActivityManagerListView.setLoadMoreListener(this);
        // Pull-to-refresh asks the presenter to refresh. reFreshComplete ends the indicator in
        // both refresh callbacks and in loadMoreError.
        mActivityManagerPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });
        // 提交定单
        mAdapter.setCommitOnclickListener(bean -> commitActivity(bean));

        //详情按钮监听
        mAdapter.setDetailButtonClickListener(new ActivityRejectedAdapter.DetailButtonClickListener() {
            @Override
            public void OnClick(RejectActivityOrderInfo.ListBean listEntity) {
                // The tapped item is passed to the edit screen as a Serializable extra under the
                // key rejectDetail.
                Intent intent = new Intent(mActivity, EditActivityActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("rejectDetail", listEntity);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //地图按钮监听
        mAdapter.setButtonClickListener(new ActivityRejectedAdapter.ButtonClickListener() {
            @Override
            public void OnClick(String meno) {
                // Two map apps are checked by package name, in order, and the first installed one
                // is opened at the item's URI-encoded address. If neither is installed, the tap
                // does nothing.
                if (SystemUtil.isAvilible(mContext, "com.baidu.BaiduMap")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/geocoder?src=openApiDemo&address=" + Uri.encode(meno)));
                    mActivity.startActivity(intent);
                } else if (SystemUtil.isAvilible(mContext, "com.autonavi.minimap")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("androidamap://viewMap?poiname=" + Uri.encode(meno)));
                    mActivity.startActivity(intent);
                }
            }
        });
    }


    /**
     * @param listBean 提交工单
     */
    final void commitActivity(RejectActivityOrderInfo.ListBean listBean) {
        // A new dialog is built on each submit and kept in mDialog so that leftClick can close it.
        // rightClick shows the loading dialog and submits the item's id, and commitSuccess or
        // commitError later hides the loading dialog.
        mDialog = new DefaultDialog(mActivity)
                .setTitle("提交活动")
                .setMessage("是否提交工单?")
                .setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        showLoadingDialog("提交中...");
                        getPresenter().commitActivity(listBean.id);
                    }

                    @Override
                    public void leftClick() {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
        mDialog.show();
    }


    @Override
    public void loadSuccess(RejectActivityOrderInfo info) {
        // The first page replaces the adapter's data, and the same list is also handed to the list
        // view's footer update.
        mAdapter.setDataAndRefresh(info.list);
        mActivityManagerListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreSuccess(RejectActivityOrderInfo info) {
        // Later pages are appended to the adapter rather than replacing its data.
        mAdapter.loadMore(info.list);
        mActivityManagerListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
        // On a failed page load the footer update receives null instead of a page.
        mActivityManagerListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(RejectActivityOrderInfo info) {
        reFreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mActivityManagerListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void commitSuccess(String message) {
        ToastUtil.toastS(message);
        hideLoadingDialog();
        // Reaches every subscriber to String events, including this fragment's fresh, which
        // reloads the list.
        EventHelper.post("activity_refresh");
    }

    @Override
    public void commitError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        hideLoadingDialog();
    }

    public void reFreshComplete() {
        mActivityManagerPtr.refreshComplete();
    }

    @Override
    protected View setSuccessView() {
        return mActivityManagerPtr;
    }


    @Override
    public void retry(int position) {
        getPresenter().loadMore();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }
}
