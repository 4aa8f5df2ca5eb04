/*
 * Shows the activities not yet submitted, with pull-to-refresh and paged loading, and lets the
 * user submit one, open it for editing or find its address in a map app. initData creates the
 * adapter and starts the first load. initListener then wires refresh, paging and the adapter's
 * three click callbacks, so it depends on mAdapter already existing. A submission goes through a
 * confirmation dialog to the presenter, and commitActivitySuccess posts "activity_refresh" so that
 * this fragment and ActivitySubmitedFragment both reload through fresh.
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
import com.wellaza.newcrm.entity.UnCommitActivityInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.EditActivityActivity;
import com.wellaza.newcrm.ui.adapter.ActivityUnSubmitedAdapter;
import com.wellaza.newcrm.ui.contract.ActivityUnSubmitedContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.ActivityUnSubmitedPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SystemUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityUnSubmitedFragment extends BaseFragment<ActivityUnSubmitedContract.IActivityUnSubmitedPresenter> implements ActivityUnSubmitedContract.IActivityUnSubmitedView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {


    @InjectView(R.id.acticity_unsubmit_listView)
    LoadMoreListView mActivityUnSubmitListView;
    @InjectView(R.id.acticity_unsubmit_ptr)
    PullRefreshFrameLayout mActivityUnSubmitPtr;
    private ActivityUnSubmitedAdapter mAdapter;
    private User user;
    /**
     * Holds the latest confirmation dialog so that its left button can dismiss it. commitActivity
     * replaces it on every tap.
     */
    private DefaultDialog mDialog;


    @Override
    protected void init() {
        super.init();
        // Paired with the unregister in destroy, so events stop arriving once the fragment is
        // destroyed.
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
        MobclickAgent.onEvent(mActivity,"0018");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(String type){
        // The same event is also posted after an enable or disable in ActivitySubmitedFragment, so
        // a change there reloads this list too.
        if (type.equals("activity_refresh"))getPresenter().loadDataFromServer();
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_avtivtiy_unsubmit;
    }

    @Override
    protected ActivityUnSubmitedContract.IActivityUnSubmitedPresenter setPresenter() {
        return new ActivityUnSubmitedPresenter(this);
    }

    @Override
    public void initData(ActivityUnSubmitedContract.IActivityUnSubmitedPresenter presenter) {
        DDApplication.getInstance().getUser_2();
        user = User.getUserInfo();
        // The adapter starts empty and is attached before loadDataFromServer, so the first result
        // has somewhere to go.
        mAdapter = new ActivityUnSubmitedAdapter(null);
        mActivityUnSubmitListView.setAdapter(mAdapter);
        presenter.loadDataFromServer();
    }


    @Override
    protected void initListener() {

        mActivityUnSubmitListView.setRetryListener(this);
        mActivityUnSubmitListView.setLoadMoreListener(this);
        mActivityUnSubmitPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Ends in reFreshSuccess or reFreshError, and both of them call reFreshComplete.
                getPresenter().reFresh();
            }
        });

        mAdapter.setCommitOnclickListener(new ActivityUnSubmitedAdapter.CommitClickListener() {
            @Override
            public void onClick(UnCommitActivityInfo.ListBean listBean) {
                commitActivity(listBean);
            }
        });

        mAdapter.setDetailButtonClickListener(new ActivityUnSubmitedAdapter.DetailButtonClickListener() {
            @Override
            public void OnClick(UnCommitActivityInfo.ListBean listEntity) {
                Intent intent = new Intent(mActivity, EditActivityActivity.class);
                Bundle bundle = new Bundle();
                // The whole list item is sent under the key "unSubmitDetail". putSerializable only
                // accepts Serializable values, so ListBean must stay Serializable.
                bundle.putSerializable("unSubmitDetail",listEntity);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mAdapter.setButtonClickListener(new ActivityUnSubmitedAdapter.ButtonClickListener() {
            @Override
            public void OnClick(String meno) {
                // Uses the same lookup order as the submitted list: the first installed map
                // package gets the URL-encoded address, and otherwise nothing opens.
                if (SystemUtil.isAvilible(mContext,"com.baidu.BaiduMap")){
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/geocoder?src=openApiDemo&address=" + Uri.encode(meno)));
                    mActivity.startActivity(intent);
                }else if (SystemUtil.isAvilible(mContext,"com.autonavi.minimap")){
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("androidamap://viewMap?poiname=" + Uri.encode(meno)));
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    private void commitActivity(final UnCommitActivityInfo.ListBean listBean) {
        mDialog = new DefaultDialog(mActivity).setTitle("提交活动").setMessage("是否提交活动?").setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                // The loading dialog is hidden in commitActivitySuccess or commitActivityError.
                showLoadingDialog("提交中...");
                // listBean is final so that this callback can read it after commitActivity has
                // returned.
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
    public void loadSuccess(UnCommitActivityInfo info) {
        // Replaces the whole list. loadMoreSuccess appends the page instead.
        mAdapter.setDataAndRefresh(info.list);
        mActivityUnSubmitListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreSuccess(UnCommitActivityInfo info) {
        mAdapter.loadMore(info.list);
        mActivityUnSubmitListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        // Also stops a pull refresh. updateFoodView receives null because no page arrived.
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
        mActivityUnSubmitListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(UnCommitActivityInfo info) {
        reFreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mActivityUnSubmitListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void commitActivitySuccess(String message) {
        hideLoadingDialog();
        ToastUtil.toastS(message);
        // Posted after the loading dialog is hidden and the message is shown, so that both
        // fragments fetch their lists again.
        EventHelper.post("activity_refresh");
    }

    @Override
    public void commitActivityError(ApiHttpException e) {
        hideLoadingDialog();
        ToastUtil.toastS(e.getMessage());
    }

    public void reFreshComplete(){
        mActivityUnSubmitPtr.refreshComplete();
    }
    @Override
    public void retry(int position) {
        getPresenter().loadMore();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }

    @Override
    protected View setSuccessView() {
        return mActivityUnSubmitPtr;
    }
}
