/*
 * Shows draw orders in a pull-to-refresh list that loads more rows at its end, fed by a
 * DrawOrderPresenter that calls back the load, load-more and refresh methods here. Load and
 * refresh results replace the rows and load-more results append to them, and each result also
 * updates the list footer. Two adapter callbacks act on a row: one opens the order's address in an
 * installed map app, the other phones the row's number. The bus event "draw_order" reloads from
 * the server, and each resume logs an analytics event.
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
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.DrawOrderFAdapter;
import com.wellaza.newcrm.ui.contract.DrawOrderContract;
import com.wellaza.newcrm.ui.presenter.DrawOrderPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SystemUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawOrderFragment extends BaseFragment<DrawOrderContract.IOnLineOrderFPresenter> implements DrawOrderContract.IOnLineOrderFView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

    @InjectView(R.id.olo_listView)
    LoadMoreListView mOloListView;
    @InjectView(R.id.olo_ptr)
    PullRefreshFrameLayout mOloPtr;


    private DrawOrderFAdapter mAdapter;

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
        // Logs the event id "0032" to MobclickAgent on every resume, not only the first time the
        // fragment is shown.
        MobclickAgent.onEvent(mActivity,"0032");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventReFresh(String event) {
        if (event.equals("draw_order")) {
            getPresenter().loadDataFromServer();
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_on_line_order;
    }

    @Override
    protected DrawOrderContract.IOnLineOrderFPresenter setPresenter() {
        return new DrawOrderPresenter(this);
    }

    @Override
    public void initData(DrawOrderContract.IOnLineOrderFPresenter presenter) {
        // Starts the first load; loadSuccess later puts its rows into the adapter created below.
        presenter.loadDataFromServer();
        mAdapter = new DrawOrderFAdapter(null);
        mOloListView.setAdapter(mAdapter);


    }

    @Override
    protected void initListener() {

        mOloListView.setRetryListener(this);
        mOloListView.setLoadMoreListener(this);

        mOloPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });

        mAdapter.setButtonClickListener(new DrawOrderFAdapter.ButtonClickListener() {
            @Override
            public void OnClick(String meno) {
                // The package com.baidu.BaiduMap is checked first, and com.autonavi.minimap only
                // when it is absent; with neither installed, the tap does nothing.
                if (SystemUtil.isAvilible(mContext, "com.baidu.BaiduMap")) {
                    Intent intent = new Intent();
                    // Uri.encode escapes the address for the query string, so "A B" is sent as
                    // "A%20B".
                    intent.setData(Uri.parse("baidumap://map/geocoder?src=openApiDemo&address=" + Uri.encode(meno)));
                    mActivity.startActivity(intent);
                } else if (SystemUtil.isAvilible(mContext, "com.autonavi.minimap")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("androidamap://viewMap?poiname=" + Uri.encode(meno)));
                    mActivity.startActivity(intent);
                }
            }
        });

        mAdapter.setMobileButtonClickListener(new DrawOrderFAdapter.OnMobileClickListener() {
            @Override
            public void OnClick(String mobile) {
                // ACTION_CALL dials at once and needs CALL_PHONE. Without that permission only a
                // toast is shown, and no permission request is made.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.toastS("权限被拒绝");
                } else {
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void loadSuccess(DrawOrder drawOrder) {
        mAdapter.setDataAndRefresh(drawOrder.list);
        mOloListView.updateFoodView(drawOrder.list);
    }

    @Override
    public void loadMoreSuccess(DrawOrder drawOrder) {
        mAdapter.loadMore(drawOrder.list);
        mOloListView.updateFoodView(drawOrder.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // Passes null instead of a page, so the footer is updated and no rows are added.
        mOloListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(DrawOrder drawOrder) {
        // Ends the pull indicator before the new page replaces the rows.
        reFreshComplete();
        mAdapter.setDataAndRefresh(drawOrder.list);
        mOloListView.updateFoodView(drawOrder.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        // The error path also ends the indicator, so it does not stay open.
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    public void reFreshComplete() {
        mOloPtr.refreshComplete();
    }

    @Override
    public void retry(int position) {
        // position is not used; a retry repeats the load-more request.
        getPresenter().loadMore();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }
}
