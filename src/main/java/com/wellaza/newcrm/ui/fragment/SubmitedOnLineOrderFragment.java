/*
 * Shows a paged list of online orders that a presenter loads, with pull-to-refresh, load-more, and
 * per-row actions to view details, submit, open a map or place a call. initData asks the presenter
 * for data and creates the adapter. initListener then attaches handlers to that adapter, so it
 * depends on initData having run first. The presenter reports results through the load, refresh
 * and submit callbacks, which replace, append or remove adapter data and update the list footer. A
 * successful submit posts "submit_refresh" on the event bus, and this fragment's own subscriber
 * then reloads the list from the server.
 */
package com.wellaza.newcrm.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.CommitShopInfoActivity;
import com.wellaza.newcrm.ui.adapter.UnOnLineOrderAdapter;
import com.wellaza.newcrm.ui.contract.UnOnLineOrderFContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.UnOnLineOrderFPresenter;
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
 * 未提交的上线工单
 */

public class SubmitedOnLineOrderFragment extends BaseFragment<UnOnLineOrderFContract.IUnOnLineOrderFPresenter> implements UnOnLineOrderFContract.IUnOnLineOrderFView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {


    @InjectView(R.id.olo_listView)
    LoadMoreListView mOloListView;
    @InjectView(R.id.olo_ptr)
    PullRefreshFrameLayout mOloPtr;

    private UnOnLineOrderAdapter mAdapter;
    private DefaultDialog mDefaultDialog;

    @Override
    protected View setSuccessView() {
        return mOloPtr;
    }

    @Override
    protected void init() {
        super.init();
        EventHelper.register(this);
    }

    /**
     * Unregistering here pairs with the registration in init, so the subscriber receives no events
     * after the fragment is destroyed.
     */
    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(mActivity, "0015");
    }

    /**
     * Receives every String posted on the bus on the main thread. Only "submit_refresh" triggers a
     * full reload, including the one this fragment posts after a successful submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCommitReFresh(String event) {
        if (event.equals("submit_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_on_line_order;
    }

    @Override
    protected UnOnLineOrderFContract.IUnOnLineOrderFPresenter setPresenter() {
        return new UnOnLineOrderFPresenter(this);
    }

    @Override
    public void initData(UnOnLineOrderFContract.IUnOnLineOrderFPresenter presenter) {
        presenter.loadDataFromServer();
        mAdapter = new UnOnLineOrderAdapter(null);
        mOloListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mOloListView.setRetryListener(this);
        mOloListView.setLoadMoreListener(this);
//        详情按钮监听
        mAdapter.setOnOneApproalButtonClickListener(new UnOnLineOrderAdapter.OnOneDetailClickListener() {
            @Override
            public void OnClick(OnLineOrder.ListEntity listEntity) {
                Intent intent = new Intent(mActivity, CommitShopInfoActivity.class);
                // The receiving activity reads these extras by their exact keys, with the tapped
                // row passed as a Serializable under "orderdetail".
                intent.putExtra("isUnSumbit", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderdetail", listEntity);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
//        上线按钮监听
        mAdapter.setOnLineButtonClickListener(new UnOnLineOrderAdapter.OnOnLineClickListener() {
            @Override
            public void OnClick(final OnLineOrder.ListEntity listEntity) {
                // The dialog is built once and reused. Its listener is replaced on every tap, so
                // confirming submits only the latest row: tap A, cancel, tap B, confirm, and only
                // B is sent.
                if (mDefaultDialog == null) {
                    mDefaultDialog = new DefaultDialog(mActivity).setTitle("提交")
                                                                 .setMessage("是否提交工单?");
                }

                mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        // The loading dialog shown here is hidden in both onLineSuccess and
                        // onLineError.
                        showLoadingDialog("提交中...");
                        getPresenter().onLineOrder(listEntity);
                    }
                });
                mDefaultDialog.show();

            }
        });
//        下拉刷新
        mOloPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });

        //  跳转地图按钮回调
        mAdapter.setButtonClickListener(new UnOnLineOrderAdapter.ButtonClickListener() {
            @Override
            public void OnClick(String meno) {
                // Baidu Maps is preferred and Amap is the fallback. If neither app is installed,
                // the tap does nothing. The address is URL-encoded so spaces and Chinese text
                // survive in the query.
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

        mAdapter.setMobileButtonClickListener(new UnOnLineOrderAdapter.OnMobileClickListener() {
            @Override
            public void OnClick(String mobile) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));

                // ACTION_CALL needs the CALL_PHONE runtime permission. Without it the user sees
                // only a toast, and no permission request is made.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.toastS("权限被拒绝");
                    return;
                } else {
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    public void loadSuccess(OnLineOrder onLineOrder) {
        // Replaces all rows with the first page and passes the same page to the list so its footer
        // can reflect the result.
        mAdapter.setDataAndRefresh(onLineOrder.list);
        mOloListView.updateFoodView(onLineOrder.list);
    }

    @Override
    public void loadMoreSuccess(OnLineOrder onLineOrder) {
        mAdapter.loadMore(onLineOrder.list);
        mOloListView.updateFoodView(onLineOrder.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // Passing null instead of a page lets the footer show the failure, after which retry can
        // request the page again.
        mOloListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(OnLineOrder onLineOrder) {
        // The pull indicator is stopped first on both success and error, so a failed refresh does
        // not leave it spinning.
        reFreshComplete();
        mAdapter.setDataAndRefresh(onLineOrder.list);
        mOloListView.updateFoodView(onLineOrder.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void onLineSuccess(OnLineOrder.ListEntity listEntity, String message) {
        ToastUtil.toastS("提交成功");
        hideLoadingDialog();
        updateList(listEntity);
        EventHelper.post("submit_refresh");
    }

    /**
     * List.remove(Object) matches by equals, so the tapped entity from the adapter is removed. If
     * it is absent, nothing is removed, but the list is still redrawn.
     */
    private void updateList(OnLineOrder.ListEntity listEntity) {
        if (mAdapter.mData != null) {
            mAdapter.mData.remove(listEntity);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLineError(ApiHttpException e) {
        ToastUtil.toastS("提交失败");
        hideLoadingDialog();
    }


    public void reFreshComplete() {
        mOloPtr.refreshComplete();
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
