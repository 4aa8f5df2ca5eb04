/*
 * Lists SynchronizeInfo entries with pull-to-refresh but no paging, querying and refreshing
 * through a WaitedSynchronizePresenter with the argument "0" each time. Each row has agree and
 * reject buttons; each opens a confirm dialog, and confirming shows a loading dialog and calls
 * updateBankInfoStatus with the row's shop id and "1" or "0". On success it posts "bank_refresh"
 * on the event bus, and the fragment's own subscriber, registered between init and destroy,
 * re-queries the list on that String.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.SynchronizeInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.WaitedApproalAdapter;
import com.wellaza.newcrm.ui.contract.WaitedSynChronizeContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.WaitedSynchronizePresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待审批
 */
public class WaitedApproalFragment extends BaseFragment<WaitedSynChronizeContract.IWaitedSynChronizePresenter> implements WaitedSynChronizeContract.IWaitedSynChronizeView {

    @InjectView(R.id.orderstatus_listView)
    ListView mOrderstatusListView;
    @InjectView(R.id.fsol_ptr)
    PullRefreshFrameLayout mFsolPtr;
    private WaitedApproalAdapter mWaitedSynchronizeAdapter;
    /**
     * Both confirm dialogs are built on first use and reused for later taps.
     */
    private DefaultDialog mApproalDialog;
    private DefaultDialog mApproalAgreeDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_waited_synchronize;
    }

    @Override
    protected View setSuccessView() {
        return mOrderstatusListView;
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSignShopReFresh(String code){
        // Only "bank_refresh", such as the one posted by updateBankInfoStatusSuccess, triggers a
        // re-query; other Strings are ignored.
        if (code.equals("bank_refresh"))
            getPresenter().queryBankInfoStatus("0");
    }

    @Override
    protected WaitedSynChronizeContract.IWaitedSynChronizePresenter setPresenter() {
        return new WaitedSynchronizePresenter(this);
    }

    @Override
    public void initData(WaitedSynChronizeContract.IWaitedSynChronizePresenter presenter) {
        mWaitedSynchronizeAdapter = new WaitedApproalAdapter(null);

        mOrderstatusListView.setAdapter(mWaitedSynchronizeAdapter);


        // The same "0" argument is used here, on pull-down and on the event, so all three load the
        // same set.
        presenter.queryBankInfoStatus("0");

    }

    @Override
    protected void initListener() {

        mFsolPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                getPresenter().reFresh("0");
            }
        });

        mWaitedSynchronizeAdapter.setOnOneApproalOrderAgreeButtonClickListener(new WaitedApproalAdapter.OnOneApproalOrderAgreeButtonClickListener() {
            @Override
            public void OnClick(final String shopid) {

                if (mApproalAgreeDialog == null) {
                    mApproalAgreeDialog = new DefaultDialog(mActivity).setTitle("提示").setMessage("确认要生效此商家银行通道配置？").setWhetherStyle();
                }
                // The listener is replaced on every tap because it captures this tap's shopid;
                // keeping the first one would act on the first shop tapped.
                mApproalAgreeDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    // The left button sends no request.
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        // The loading dialog stays up until updateBankInfoStatusSuccess or
                        // updateBankInfoStatusError hides it.
                        showLoadingDialog();
                        // Agree sends "1"; the reject handler below sends "0" for the same shop
                        // id.
                        getPresenter().updateBankInfoStatus(shopid,"1");
                    }
                });
                mApproalAgreeDialog.show();

            }
        });

        mWaitedSynchronizeAdapter.setOnOneApproalOrderRejectButtonClickListener(new WaitedApproalAdapter.OnOneApproalOrderRejectButtonClickListener() {
            @Override
            public void OnClick(final String shopid) {

                if (mApproalDialog == null){
                    mApproalDialog = new DefaultDialog(mActivity).setTitle("提示").setMessage("确认要取消此商家银行通道配置？").setWhetherStyle();
                }
                mApproalDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        showLoadingDialog();
                        getPresenter().updateBankInfoStatus(shopid,"0");
                    }
                });
                mApproalDialog.show();
            }
        });

    }

    @Override
    public void queryBankInfoStatusSuccess(SynchronizeInfo synchronizeInfo) {

        // Replaces the rows with the queried list; a failed query leaves the rows as they were and
        // only shows the message.
        mWaitedSynchronizeAdapter.setDataAndRefresh(synchronizeInfo.list);
    }

    @Override
    public void queryBankInfoStatusError(ApiHttpException e) {

        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void updateBankInfoStatusSuccess() {
        ToastUtil.toastS("操作成功");
        hideLoadingDialog();
        // Posting "bank_refresh" leads the subscriber above back to queryBankInfoStatus, so the
        // list is queried again after each successful update.
        EventHelper.post("bank_refresh");
    }

    @Override
    public void updateBankInfoStatusError(ApiHttpException e) {

        ToastUtil.toastS(e.getMessage());
        // A failed update hides the loading dialog too, leaving the list unchanged.
        hideLoadingDialog();
    }

    @Override
    public void reFreshSuccess(SynchronizeInfo synchronizeInfo) {
        // Refresh closes the indicator, then replaces all rows; reFreshError closes it without
        // touching the rows.
        refreshComplete();
        mWaitedSynchronizeAdapter.setDataAndRefresh(synchronizeInfo.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        refreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    public void refreshComplete() {
        mFsolPtr.refreshComplete();
    }

}
