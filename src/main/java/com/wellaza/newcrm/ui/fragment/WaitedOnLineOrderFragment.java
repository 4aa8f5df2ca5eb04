/*
 * Shows a paged list of orders waiting to go online, with pull-to-refresh and load-more driven
 * through the presenter, whose callbacks fill the adapter and the list footer. Row buttons open a
 * map app at an address, open the online setup screen for a shop, place a phone call, or start an
 * assignment: the tapped row is kept, a user is picked in another activity, and a confirmation
 * dialog asks the presenter to assign that shop's work to the user. A successful assignment posts
 * "commit_refresh" on the event bus, which this fragment's own subscriber answers by reloading the
 * list.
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
import com.wellaza.newcrm.ui.activity.OnlineOrderSetActivity;
import com.wellaza.newcrm.ui.activity.SelectOrderUserActivity;
import com.wellaza.newcrm.ui.adapter.WaitedOnLineOrderAdapter;
import com.wellaza.newcrm.ui.contract.WaitedOnLineOrderFContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.WaitedOnLineOrderFPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SystemUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitedOnLineOrderFragment extends BaseFragment<WaitedOnLineOrderFContract.IWaitedOnLineOrderFPresenter> implements WaitedOnLineOrderFContract.IWaitedOnLineOrderFView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

    @InjectView(R.id.olo_listView)
    LoadMoreListView mOloListView;
    @InjectView(R.id.olo_ptr)
    PullRefreshFrameLayout mOloPtr;

    private WaitedOnLineOrderAdapter mAdapter;
    private DefaultDialog mAppointDialog, mDefaultDialog;
    /**
     * Kept from the tapped assign button so its shopid is still available when the picker result
     * arrives in onActivityResult.
     */
    private OnLineOrder.ListEntity mListEntity;

    @Override
    protected View setSuccessView() {
        return mOloPtr;
    }

    @Override
    protected void init() {
        super.init();
        // Paired with unregister in destroy so the subscriber stops receiving events after
        // teardown.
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
        // Records a Umeng analytics event on every resume.
        MobclickAgent.onEvent(mActivity, "0014");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCommitReFresh(String event) {
        // Only "commit_refresh", the string posted after a successful assignment, triggers a
        // reload; other strings are ignored.
        if (event.equals("commit_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_on_line_order;
    }

    @Override
    protected WaitedOnLineOrderFContract.IWaitedOnLineOrderFPresenter setPresenter() {
        return new WaitedOnLineOrderFPresenter(this);
    }

    @Override
    public void initData(WaitedOnLineOrderFContract.IWaitedOnLineOrderFPresenter presenter) {
        // The first request goes out before the adapter is created; the adapter starts empty and
        // loadSuccess fills it.
        presenter.loadDataFromServer();
        mAdapter = new WaitedOnLineOrderAdapter(null);
        mOloListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mOloListView.setRetryListener(this);
        mOloListView.setLoadMoreListener(this);
        mOloPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // reFreshSuccess and reFreshError both end the pull header through
                // reFreshComplete.
                getPresenter().reFresh();
            }
        });

        mAdapter.setAppointOrderButtonClickListener(new WaitedOnLineOrderAdapter.AppointOrderButtonClickListener() {
            @Override
            public void OnClick(OnLineOrder.ListEntity listEntity) {
                mListEntity = listEntity;
                Intent intent = new Intent(mActivity, SelectOrderUserActivity.class);
                intent.putExtra("order", "1");
                // 310 is matched in onActivityResult, and only the picker's result code 800 opens
                // the confirmation dialog.
                startActivityForResult(intent, 310);
            }
        });

        mAdapter.setButtonClickListener(new WaitedOnLineOrderAdapter.ButtonClickListener() {
            @Override
            public void OnClick(String meno) {
                // Baidu Map is tried first, then AMap; if neither app is installed nothing
                // happens. Uri.encode keeps spaces and non-ASCII characters of the address intact
                // inside the query string.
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

        mAdapter.setButtonOnlineClickListener(new WaitedOnLineOrderAdapter.ButtonOnlineClickListener() {
            @Override
            public void OnClick(OnLineOrder.ListEntity listEntity) {
                // The setup screen receives the row's shop id, operator id and shop name as
                // extras.
                Intent intent = new Intent(mActivity, OnlineOrderSetActivity.class);
                intent.putExtra("shopid", listEntity.shopid);
                intent.putExtra("operatorid", listEntity.operatorid);
                intent.putExtra("shopname", listEntity.shopname);
                mActivity.startActivity(intent);
            }
        });

        mAdapter.setMobileButtonClickListener(new WaitedOnLineOrderAdapter.OnMobileClickListener() {
            @Override
            public void OnClick(String mobile) {
                Intent phoneIntent = new Intent(
                        "android.intent.action.CALL", Uri.parse("tel:" + mobile));

                // If CALL_PHONE is not granted the call is skipped and a permission-denied toast
                // is shown; this code never requests the permission.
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
        switch (requestCode) {
            case 310:
                switch (resultCode) {
                    case 800:
                        mName = data.getStringExtra("user_name");
                        mUserId = data.getStringExtra("user_id");
                        // The message embeds mName when the dialog is built; both buttons null the
                        // field afterwards so a later pick builds a dialog with the new name.
                        if (mAppointDialog == null) {
                            mAppointDialog = new DefaultDialog(mActivity).setTitle("工单指派").setMessage("确定将当前上线工单指派给" + mName + "?").setWhetherStyle();
                        }
                        mAppointDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                            @Override
                            public void rightClick() {
                                // Assignment is keyed by the stored row's shopid, not an order id;
                                // with no row stored, confirming does nothing.
                                if (mListEntity != null) {
                                    getPresenter().queryOperateWorksByUserId(mUserId, mListEntity.shopid);
                                    // queryOperateWorksByUserIdSuccess and
                                    // queryOperateWorksByUserIdError both hide this loading
                                    // dialog.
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

    /**
     * Name and id of the user chosen in the picker, set in onActivityResult before the dialog is
     * shown.
     */
    private String mName;
    private String mUserId;

    @Override
    public void loadSuccess(OnLineOrder onLineOrder) {
        // Replaces the adapter's rows with the first page and passes the page to the list for its
        // footer.
        mAdapter.setDataAndRefresh(onLineOrder.list);
        mOloListView.updateFoodView(onLineOrder.list);
    }

    @Override
    public void loadMoreSuccess(OnLineOrder onLineOrder) {
        // Adds the next page after the rows already shown.
        mAdapter.loadMore(onLineOrder.list);
        mOloListView.updateFoodView(onLineOrder.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // Passing null rather than a page marks the failed load for the list footer; its retry
        // listener then calls loadMore again.
        mOloListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(OnLineOrder onLineOrder) {
        // Stopping the header before anything else means a failed refresh never leaves it
        // spinning.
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
    }

    private void updateList(OnLineOrder.ListEntity listEntity) {
        // Removes the given row from the adapter's data, when there is data, then redraws the
        // list.
        if (mAdapter.mData != null) {
            mAdapter.mData.remove(listEntity);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLineError(ApiHttpException e) {
    }

    @Override
    public void queryOperateWorksByUserIdSuccess() {
        ToastUtil.toastS("指派成功");
        hideLoadingDialog();
        // Posting "commit_refresh" makes this fragment's subscriber reload the list after the
        // assignment.
        EventHelper.post("commit_refresh");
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
