/*
 * Shows a paged, pull-to-refresh list of absence records and lets the user approve one after
 * confirming a dialog. Each user action is forwarded to the presenter, which answers through the
 * view callbacks that replace or extend the adapter's data and update the list footer. After a
 * successful approval the fragment posts the string event "absent_ab", which its own subscriber
 * receives to reload the list from the server; it subscribes in init and unsubscribes in destroy.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.ApproalAbsentlist;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.ApproaledAbsentAdapter;
import com.wellaza.newcrm.ui.contract.ApproaledAbsentContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.ApproaledAbsentPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApproaledAbsentFragment extends BaseFragment<ApproaledAbsentContract.IApproaledAbsentPresenter> implements ApproaledAbsentContract.IApproaledAbsentView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {

    @InjectView(R.id.approal_listView)
    LoadMoreListView mApproalListView;
    @InjectView(R.id.approal_ptr)
    PullRefreshFrameLayout mApproalPtr;

    private ApproaledAbsentAdapter mAdapter;
    /**
     * Created on the first item click and then reused; each click replaces its right-button
     * listener, so confirming submits the id of the most recently clicked item.
     */
    private DefaultDialog mDefaultDialog;

    @Override
    protected View setSuccessView() {
        return mApproalPtr;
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
    public void EventReFresh(String refresh) {
        // equals is called on the posted string, so a null event would fail here; only "absent_ab"
        // triggers a reload, and any other String event is ignored.
        if (refresh.equals("absent_ab")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_approal_absent;
    }

    @Override
    protected ApproaledAbsentContract.IApproaledAbsentPresenter setPresenter() {
        return new ApproaledAbsentPresenter(this);
    }

    @Override
    public void initData(ApproaledAbsentContract.IApproaledAbsentPresenter presenter) {
        presenter.loadDataFromServer();
        // The adapter starts with a null list; the first loadSuccess fills it through
        // setDataAndRefresh.
        mAdapter = new ApproaledAbsentAdapter(null);
        mApproalListView.setAdapter(mAdapter);

    }

    @Override
    protected void initListener() {
        // Uses mAdapter, so this relies on initData having already created it.
        mAdapter.setClickListener(new ApproaledAbsentAdapter.Listenter() {
            @Override
            public void OnClick(String id) {
                if (mDefaultDialog == null) {
                    mDefaultDialog = new DefaultDialog(mActivity).setTitle("同意")
                            .setMessage("是否同意?");
                }
                mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        // The loading dialog stays visible until approalAbsentRecordSuccess or
                        // approalAbsentRecordError hides it.
                        showLoadingDialog("提交中");
                        getPresenter().approalAbsentRecord(id);
                    }
                });
                mDefaultDialog.show();

            }
        });
        mApproalListView.setRetryListener(this);
        mApproalListView.setLoadMoreListener(this);
        mApproalPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });
    }

    @Override
    public void loadSuccess(ApproalAbsentlist info) {
        mAdapter.setDataAndRefresh(info.list);
        // The footer is updated with the page just received; the load-more error path passes null
        // instead.
        mApproalListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreSuccess(ApproalAbsentlist info) {
        mAdapter.loadMore(info.list);
        mApproalListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        mApproalListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(ApproalAbsentlist info) {
        // The pull-to-refresh indicator is stopped first, on success and on error alike, so it
        // never stays spinning after a response.
        reFreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mApproalListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    public void reFreshComplete() {
        mApproalPtr.refreshComplete();
    }

    @Override
    public void approalAbsentRecordSuccess() {
        hideLoadingDialog();
        ToastUtil.toastS("同意成功");
        // Reaches this fragment's own EventReFresh, which reloads the whole list so the approved
        // record is fetched again.
        EventHelper.post("absent_ab");
    }

    @Override
    public void approalAbsentRecordError(ApiHttpException e) {
        hideLoadingDialog();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void retry(int position) {
        // A footer retry restarts from a refresh rather than repeating the failed load-more
        // request.
        getPresenter().reFresh();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }
}
