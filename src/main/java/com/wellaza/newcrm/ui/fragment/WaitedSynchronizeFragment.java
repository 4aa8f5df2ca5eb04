/*
 * Shows the records the presenter returns for queryBankInfoStatus("1") in a plain ListView wrapped
 * by a pull-to-refresh container. initData installs an empty adapter and issues the first query.
 * Pull-to-refresh and a "bank_refresh" bus event fetch again with the same "1". Query and refresh
 * results both replace the adapter's whole list, and there is no paging.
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
import com.wellaza.newcrm.ui.adapter.WaitedSynchronizeAdapter;
import com.wellaza.newcrm.ui.contract.WaitedSynChronizeContract;
import com.wellaza.newcrm.ui.presenter.WaitedSynchronizePresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待审核fragment，账户修改申请
 */

public class WaitedSynchronizeFragment extends BaseFragment<WaitedSynChronizeContract.IWaitedSynChronizePresenter>implements WaitedSynChronizeContract.IWaitedSynChronizeView {

    @InjectView(R.id.orderstatus_listView)
    ListView mOrderstatusListView;
    @InjectView(R.id.fsol_ptr)
    PullRefreshFrameLayout mFsolPtr;

    private WaitedSynchronizeAdapter mWaitedSynchronizeAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_waited_synchronize;
    }

    @Override
    protected View setSuccessView() {
        // Returns the list itself rather than its refresh container.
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
    public void EventSignShopReFresh(String event){
        // Only the exact "bank_refresh" string reloads, and it queries with the same "1" that
        // initData uses.
        if(event.equals("bank_refresh")){
            getPresenter().queryBankInfoStatus("1");
        }
    }

    @Override
    protected WaitedSynChronizeContract.IWaitedSynChronizePresenter setPresenter() {
        return new WaitedSynchronizePresenter(this);
    }

    @Override
    public void initData(WaitedSynChronizeContract.IWaitedSynChronizePresenter presenter) {
        // The adapter starts empty until the first result is set.
        mWaitedSynchronizeAdapter = new WaitedSynchronizeAdapter(null);
        mOrderstatusListView.setAdapter(mWaitedSynchronizeAdapter);
        presenter.queryBankInfoStatus("1");

    }

    @Override
    protected void initListener() {
        mFsolPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh goes through the presenter's reFresh with the same "1".
                // reFreshSuccess and reFreshError both end the spinner.
                getPresenter().reFresh("1");
            }
        });
    }

    @Override
    public void queryBankInfoStatusSuccess(SynchronizeInfo synchronizeInfo) {
        // The null check drops a result that arrives before initData has created the adapter,
        // instead of throwing.
        if (mWaitedSynchronizeAdapter != null) {
            mWaitedSynchronizeAdapter.setDataAndRefresh(synchronizeInfo.list);
        }
    }

    @Override
    public void queryBankInfoStatusError(ApiHttpException e) {
        // A failed query only shows the message, and the list keeps its previous content.
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void updateBankInfoStatusSuccess() {

    }

    @Override
    public void updateBankInfoStatusError(ApiHttpException e) {

    }

    @Override
    public void reFreshSuccess(SynchronizeInfo synchronizeInfo) {
        // The spinner stops before the data swap, and reFreshError stops it too.
        refreshComplete();
        mWaitedSynchronizeAdapter.setDataAndRefresh(synchronizeInfo.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        refreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    public void refreshComplete(){
        mFsolPtr.refreshComplete();
    }
}
