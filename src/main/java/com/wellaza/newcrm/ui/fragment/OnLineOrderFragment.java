/*
 * Lists online orders in a paged list inside a pull-to-refresh layout, driven by
 * OnLineOrderFPresenter. initData asks the presenter for the first page and attaches an adapter
 * that starts with no data. The presenter reports back through the load, refresh and load-more
 * callbacks, which replace or append rows and pass each page to the list's updateFoodView. Pulling
 * down calls reFresh, reaching the end or retrying calls loadMore, and a "refresh" string on the
 * event bus reloads from the server. Adapter buttons open a map app on an address or dial a
 * number.
 */
package com.wellaza.newcrm.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.OnLineOrderAdapter;
import com.wellaza.newcrm.ui.contract.OnLineOrderFContract;
import com.wellaza.newcrm.ui.presenter.OnLineOrderFPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SystemUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnLineOrderFragment extends BaseFragment<OnLineOrderFContract.IOnLineOrderFPresenter> implements OnLineOrderFContract.IOnLineOrderFView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

    @InjectView(R.id.olo_listView)
    LoadMoreListView mOloListView;
    @InjectView(R.id.olo_ptr)
    PullRefreshFrameLayout mOloPtr;
    private OnLineOrderAdapter mAdapter;

    @Override
    protected View setSuccessView() {
        return mOloPtr;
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
        // Logs a fixed analytics event on every resume.
        MobclickAgent.onEvent(mActivity, "0013");
    }

    //收到refresh事件时重新加载数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventReFresh(String refresh) {
        // Only the exact string "refresh" triggers a reload; other strings posted on the bus are
        // ignored here.
        if (refresh.equals("refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_on_line_order;
    }

    @Override
    protected OnLineOrderFContract.IOnLineOrderFPresenter setPresenter() {
        return new OnLineOrderFPresenter(this);
    }

    @Override
    public void initData(OnLineOrderFContract.IOnLineOrderFPresenter presenter) {
        presenter.loadDataFromServer();
        // The adapter is created with a null list and gets its rows from loadSuccess or
        // reFreshSuccess.
        mAdapter = new OnLineOrderAdapter(null);
        mOloListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // mAdapter is dereferenced below, so initData must already have created it when this runs.
        mOloListView.setRetryListener(this);
        mOloListView.setLoadMoreListener(this);
        mOloPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });


        mAdapter.setButtonClickListener(new OnLineOrderAdapter.ButtonClickListener() {
            @Override
            public void OnClick(String meno) {
                //百度地图
                if (SystemUtil.isAvilible(mContext, "com.baidu.BaiduMap")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/geocoder?src=openApiDemo&address=" + Uri.encode(meno)));
                    mActivity.startActivity(intent);
                } else if (SystemUtil.isAvilible(mContext, "com.autonavi.minimap")) {
                    //高德地图
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("androidamap://viewMap?poiname=" + Uri.encode(meno)));
                    mActivity.startActivity(intent);
                }
            }
        });
        mAdapter.setMobileButtonClickListener(new OnLineOrderAdapter.OnMobileClickListener() {
            @Override
            public void OnClick(String mobile) {
                Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + mobile));
                // An ACTION_CALL intent needs CALL_PHONE. If that permission is not granted, only
                // a toast is shown and no request is made.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.toastS("权限被拒绝");
                } else {
                    startActivity(phoneIntent);
                }
            }
        });
    }

    @Override
    public void loadSuccess(OnLineOrder onLineOrder) {
        // setDataAndRefresh replaces all rows, while loadMore in loadMoreSuccess appends them;
        // both then pass the same page to updateFoodView.
        mAdapter.setDataAndRefresh(onLineOrder.list);
        mOloListView.updateFoodView(onLineOrder.list);
    }

    @Override
    public void loadMoreSuccess(OnLineOrder newBusiness) {
        mAdapter.loadMore(newBusiness.list);
        mOloListView.updateFoodView(newBusiness.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // On a failed page load the list receives null in place of a page.
        mOloListView.updateFoodView(null);
    }


    @Override
    public void reFreshSuccess(OnLineOrder newBusiness) {
        // The refresh indicator is stopped before the data changes, in both the success and error
        // paths, so it never stays spinning.
        reFreshComplete();
        mAdapter.setDataAndRefresh(newBusiness.list);
        mOloListView.updateFoodView(newBusiness.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }


    public void reFreshComplete() {
        mOloPtr.refreshComplete();
    }

    @Override
    public void retry(int currentState) {
        getPresenter().loadMore();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }

}
