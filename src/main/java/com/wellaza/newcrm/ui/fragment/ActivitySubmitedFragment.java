/*
 * Shows the submitted activities with pull-to-refresh and paged loading, and lets the user enable
 * or disable an activity or open its address in a map app. The views are injected into the two
 * annotated fields. initData creates the adapter and starts the first load, and initListener then
 * wires the list, the refresh layout and the adapter callbacks, so mAdapter must already exist.
 * The presenter does the network work and reports back through the load, refresh and
 * enable/disable callbacks. A successful enable or disable posts "activity_refresh", which this
 * fragment and ActivityUnSubmitedFragment both handle in fresh with a full reload.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.CommitActivityInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.ActivitySubmitedAdapter;
import com.wellaza.newcrm.ui.contract.ActivitySubmitedContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.ActivitySubmitedPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SystemUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitySubmitedFragment extends BaseFragment<ActivitySubmitedContract.IActivitySubmitedPresenter> implements ActivitySubmitedContract.IActivitySubmitedFView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {


    /**
     * Assigned by ActivitySubmitedFragment$$ViewInjector.inject and set to null by its reset,
     * which is why it is not private.
     */
    @InjectView(R.id.acticity_submit_listView)
    LoadMoreListView mActivitySubmitListView;
    @InjectView(R.id.acticity_submit_ptr)
    PullRefreshFrameLayout mActivitySubmitPtr;
    /**
     * Created in initData with no data. Each load callback either replaces its list or appends a
     * page to it.
     */
    private ActivitySubmitedAdapter mAdapter;
    private User user;
    /**
     * Both dialogs are kept in fields so that the left button can dismiss the instance built for
     * it. Each item click replaces the stored dialog.
     */
    private DefaultDialog mEDialog;
    private DefaultDialog mDDialog;


    @Override
    protected void init() {
        super.init();
        // Matched by the unregister in destroy; without this registration fresh never receives the
        // refresh event.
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
        MobclickAgent.onEvent(mActivity,"0017");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(String type){
        // Other strings are ignored. The reload goes through loadDataFromServer, so its result
        // arrives in loadSuccess and replaces the whole list.
        if (type.equals("activity_refresh"))getPresenter().loadDataFromServer();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_avtivtiy_submit;
    }

    @Override
    protected ActivitySubmitedContract.IActivitySubmitedPresenter setPresenter() {
        return new ActivitySubmitedPresenter(this);
    }

    @Override
    public void initData(ActivitySubmitedContract.IActivitySubmitedPresenter presenter) {
        DDApplication.getInstance().getUser_2();
        user = User.getUserInfo();
        // The adapter is attached before the first load so that loadSuccess has something to fill.
        mAdapter = new ActivitySubmitedAdapter(null);
        mActivitySubmitListView.setAdapter(mAdapter);
        presenter.loadDataFromServer();
    }


    @Override
    protected void initListener() {

        mActivitySubmitListView.setRetryListener(this);
        mActivitySubmitListView.setLoadMoreListener(this);
        mActivitySubmitPtr.setPtrHandler(new SimpPtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The presenter answers with reFreshSuccess or reFreshError, and both of them stop
                // the pull indicator.
                getPresenter().reFresh();
            }
        });

        // setCommitOnclickListener is called twice with two different listener types, one for
        // enabling an item and one for disabling it.
        mAdapter.setCommitOnclickListener(new ActivitySubmitedAdapter.EnableClickListener() {
            @Override
            public void onClick(final CommitActivityInfo.ListBean listEntity) {

                mEDialog = new DefaultDialog(mActivity).setTitle("开启活动").setMessage("是否开启活动?").setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        // The loading dialog stays up until enableActivitySuccess or
                        // enableActivityError hides it.
                        showLoadingDialog("开启中...");
                        getPresenter().enableActivity(listEntity.id);
                    }
                    @Override
                    public void leftClick() {
                        if (mEDialog != null) {
                            mEDialog.dismiss();
                        }
                    }
                });
                mEDialog.show();
            }
        });

        mAdapter.setCommitOnclickListener(new ActivitySubmitedAdapter.DisEnableClickListener() {
            @Override
            public void onClick(final CommitActivityInfo.ListBean listEntity) {

                mDDialog = new DefaultDialog(mActivity).setTitle("关闭活动").setMessage("是否关闭活动?").setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        showLoadingDialog("关闭中...");
                        // The id of the tapped item is captured through the final parameter and
                        // passed to the presenter when the right button is pressed.
                        getPresenter().disEnableActivity(listEntity.id);
                    }

                    @Override
                    public void leftClick() {
                        if (mDDialog != null) {
                            mDDialog.dismiss();
                        }
                    }
                });
                mDDialog.show();
            }
        });
        mAdapter.setButtonClickListener(new ActivitySubmitedAdapter.ButtonClickListener() {
            @Override
            public void OnClick(String meno) {
                // Only the first installed map package is used, and if neither is present the tap
                // does nothing. Uri.encode escapes the address, so "No. 5 Road" becomes
                // "No.%205%20Road" in the query.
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


    @Override
    public void loadSuccess(CommitActivityInfo info) {
        // Replaces the adapter's list, whereas loadMoreSuccess appends to it. Both pass the page
        // to the list footer through updateFoodView.
        mAdapter.setDataAndRefresh(info.list);
        mActivitySubmitListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreSuccess(CommitActivityInfo info) {
        mAdapter.loadMore(info.list);
        mActivitySubmitListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        // Also ends any pull refresh in progress, then passes null to updateFoodView because there
        // is no new page.
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
        mActivitySubmitListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(CommitActivityInfo info) {
        // The pull indicator is stopped before the fresh list is shown.
        reFreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mActivitySubmitListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void enableActivitySuccess(String message) {
        // Makes fresh run in both fragments, and each of them reloads from the server so that the
        // item's new state appears.
        EventHelper.post("activity_refresh");
        ToastUtil.toastS(message);
        hideLoadingDialog();
    }

    @Override
    public void enableActivityError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        hideLoadingDialog();
    }

    @Override
    public void disEnableActivitySuccess(String message) {
        EventHelper.post("activity_refresh");
        ToastUtil.toastS(message);
        hideLoadingDialog();
    }

    @Override
    public void disEnableActivityError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        hideLoadingDialog();
    }

    public void reFreshComplete(){
        mActivitySubmitPtr.refreshComplete();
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
        return mActivitySubmitPtr;
    }
}
