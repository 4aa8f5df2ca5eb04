/*
 * Shows a paged list of orders awaiting a draw, with pull-to-refresh and load-more, and leaves
 * every request to the presenter, whose callbacks fill the adapter and the list footer. Row
 * buttons open a map app at an address, open the completion screen for an order, place a phone
 * call, or start an assignment: the order id is kept, a user is picked in another activity, and a
 * confirmation dialog asks the presenter to assign it. After a successful assignment or draw the
 * fragment posts "draw_order" on the event bus, and its own subscriber reloads the list.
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
import com.wellaza.newcrm.ui.activity.DrawShopCompleteActivity;
import com.wellaza.newcrm.ui.activity.SelectOrderUserActivity;
import com.wellaza.newcrm.ui.adapter.WaitedDrawOrderAdapter;
import com.wellaza.newcrm.ui.contract.WaitedDrawOrderContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.WaitedDrawOrderPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.utils.SystemUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitedDrawOrderFragment extends BaseFragment<WaitedDrawOrderContract.IWaitedDrawOrderPresenter> implements WaitedDrawOrderContract.IWaitedDrawOrderFView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

    @InjectView(R.id.olo_listView)
    LoadMoreListView mOloListView;
    @InjectView(R.id.olo_ptr)
    PullRefreshFrameLayout mOloPtr;

    private WaitedDrawOrderAdapter mAdapter;
    /**
     * The assignment dialog is built once per pick and cleared by both of its buttons, so the next
     * pick builds a new one carrying the newly chosen name.
     */
    private DefaultDialog mAppointDialog, mDefaultDialog;

    private String mName;
    private String mUserId;
    /**
     * Set when a row's assign button is tapped and read after the picker returns, because the
     * tapped row is no longer at hand in onActivityResult.
     */
    private String mOrderId;

    @Override
    protected View setSuccessView() {
        return mOloPtr;
    }

    @Override
    protected void init() {
        super.init();
        // Registered here and unregistered in destroy so the bus stops calling the subscriber once
        // the fragment is torn down.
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
        // Records a Umeng analytics event each time the fragment resumes.
        MobclickAgent.onEvent(mActivity, "0033");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCommitReFresh(String event) {
        // Any other string posted on the bus is ignored; "draw_order" is what this fragment posts
        // itself after a draw or assignment succeeds.
        if (event.equals("draw_order")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_on_line_order;
    }

    @Override
    protected WaitedDrawOrderContract.IWaitedDrawOrderPresenter setPresenter() {
        return new WaitedDrawOrderPresenter(this);
    }

    @Override
    public void initData(WaitedDrawOrderContract.IWaitedDrawOrderPresenter presenter) {
        // The first load is requested before the adapter exists; the adapter starts with no data
        // and is filled by loadSuccess.
        presenter.loadDataFromServer();
        mAdapter = new WaitedDrawOrderAdapter(null);
        mOloListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mOloListView.setRetryListener(this);
        mOloListView.setLoadMoreListener(this);
        mOloPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pull gesture only asks for a refresh; the header is stopped in
                // reFreshSuccess or reFreshError through reFreshComplete.
                getPresenter().reFresh();
            }
        });

        mAdapter.setAppointOrderButtonClickListener(new WaitedDrawOrderAdapter.AppointOrderButtonClickListener() {
            @Override
            public void OnClick(DrawOrder.ListBean listEntity) {
                mOrderId = listEntity.orderid;
                Intent intent = new Intent(mActivity, SelectOrderUserActivity.class);
                intent.putExtra("order", "1");
                // Request code 310 is the one onActivityResult looks for, and the picker must
                // answer with result code 800 for the confirmation dialog to appear.
                startActivityForResult(intent, 310);
            }
        });

        mAdapter.setButtonClickListener(new WaitedDrawOrderAdapter.ButtonClickListener() {
            @Override
            public void OnClick(String meno) {
                // Baidu Map is preferred when installed, AMap is the fallback, and with neither
                // installed the tap does nothing; the address is URI-encoded so spaces and
                // non-ASCII text survive inside the query.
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

        mAdapter.setButtonOnlineClickListener(new WaitedDrawOrderAdapter.ButtonOnlineClickListener() {
            @Override
            public void OnClick(DrawOrder.ListBean listEntity) {
                Intent intent = new Intent(mActivity, DrawShopCompleteActivity.class);
                intent.putExtra("orderid", listEntity.orderid);
                intent.putExtra("shopid", listEntity.shopid);
                mActivity.startActivity(intent);
            }
        });

        mAdapter.setMobileButtonClickListener(new WaitedDrawOrderAdapter.OnMobileClickListener() {
            @Override
            public void OnClick(String mobile) {
                Intent phoneIntent = new Intent(
                        "android.intent.action.CALL", Uri.parse("tel:" + mobile));

                // Without the CALL_PHONE grant the call is not placed and only a permission-denied
                // toast is shown; no permission request is made here.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.toastS("权限被拒绝");
                    return;
                }
                mActivity.startActivity(phoneIntent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 310 with result 800 is handled; every other pair falls through unchanged.
        switch (requestCode) {
            case 310:
                switch (resultCode) {
                    case 800:
                        mName = data.getStringExtra("user_name");
                        mUserId = data.getStringExtra("user_id");
                        if (mAppointDialog == null) {
                            mAppointDialog = new DefaultDialog(mActivity).setTitle("工单指派").setMessage("确定将当前上线工单指派给" + mName + "?").setWhetherStyle();
                        }
                        mAppointDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                            @Override
                            public void rightClick() {
                                // With no stored order id, confirming does nothing and the dialog
                                // field keeps its value.
                                if (!StringUtil.isEmpty(mOrderId)) {
                                    getPresenter().assignorder(mUserId, mOrderId);
                                    // The loading dialog is hidden by the DrawLineOrder and
                                    // queryOperateWorksByUserId callbacks, whichever one the
                                    // presenter reports.
                                    showLoadingDialog();
                                    mAppointDialog = null;
                                }
                            }

                            @Override
                            public void leftClick() {
                                mAppointDialog = null;
                            }
                        });
                        mAppointDialog.show();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadSuccess(DrawOrder drawOrder) {
        // A first load replaces the adapter's rows, and the same page goes to the list so its
        // footer can reflect it.
        mAdapter.setDataAndRefresh(drawOrder.list);
        mOloListView.updateFoodView(drawOrder.list);
    }

    @Override
    public void loadMoreSuccess(DrawOrder drawOrder) {
        // Appends the next page to the rows already shown instead of replacing them.
        mAdapter.loadMore(drawOrder.list);
        mOloListView.updateFoodView(drawOrder.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // Null in place of a page tells the list footer that the load failed; retry then calls
        // loadMore again.
        mOloListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(DrawOrder drawOrder) {
        // The refresh header is stopped first on both success and error, so a failed refresh never
        // leaves it spinning.
        reFreshComplete();
        mAdapter.setDataAndRefresh(drawOrder.list);
        mOloListView.updateFoodView(drawOrder.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void DrawLineOrderSuccess(DrawOrder.ListBean listEntity, String message) {
        ToastUtil.toastS("撤店成功");
        hideLoadingDialog();
        // Posting "draw_order" reaches this fragment's own subscriber, which reloads the list, and
        // any other subscriber listening for that string.
        EventHelper.post("draw_order");
    }

    @Override
    public void DrawLineOrderError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        hideLoadingDialog();
    }

    @Override
    public void queryOperateWorksByUserIdSuccess() {
        ToastUtil.toastS("指派成功");
        hideLoadingDialog();
        EventHelper.post("draw_order");
    }

    @Override
    public void queryOperateWorksByUserIdError(ApiHttpException e) {
        ToastUtil.toastS("指派失败");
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
