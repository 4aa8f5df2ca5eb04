/*
 * Lists orders awaiting approval in a pull-to-refresh, load-more list and lets the user reject or
 * approve each one, choosing a dispatch assignee when approving. The presenter sends results back
 * through the view callbacks: list pages go to the adapter, and getListNumSuccess fills mInfo, the
 * assignee candidates whose first entry is the default assignee. A successful reject or approve
 * posts "approal_refresh" through EventHelper, the same string EventReFresh reloads on. The
 * approve dialog shares isSelect and appointUserId with onActivityResult, which applies a pick
 * that SelectOrderUserActivity returns under request code 300 and result code 800.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.ApproalOrderInfo;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.ImageActivity;
import com.wellaza.newcrm.ui.activity.SelectOrderUserActivity;
import com.wellaza.newcrm.ui.adapter.ApproalOrderAdapter;
import com.wellaza.newcrm.ui.contract.ApproaledOrderContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.ApproaledOrderPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApproaledOrderFragment extends BaseFragment<ApproaledOrderContract.IApproaledOrderPresenter> implements ApproaledOrderContract.IApproaledOrderView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener,ApproalOrderAdapter.OnImageClickListener{
    /**
     * Holds the user id picked in SelectOrderUserActivity; agreeOrder uses it only when isSelect
     * is true.
     */
    private String appointUserId;

    @InjectView(R.id.approal_order_listView)
    LoadMoreListView mApproalOrderListView;
    @InjectView(R.id.approal_order_ptr)
    PullRefreshFrameLayout mApproalOrderPtr;
    /**
     * Holds the assignee candidates. It is created in initData, refilled by getListNumSuccess and
     * cleared in destroy, and showAgreeDialog uses index 0 as the default.
     */
    private List<TaskUser> mInfo;
    private ApproalOrderAdapter mAdapter;
    private User user;
    private DefaultDialog mApproalDialog;
    private DefaultDialog mApproalAgreeDialog;

    private String mName, mUserId;
    /**
     * Set to true only when a pick arrives while the approve dialog exists, and reset to false
     * each time showAgreeDialog opens with candidates.
     */
    private boolean isSelect;

    @Override
    protected View setSuccessView() {
        return mApproalOrderPtr;
    }

    @Override
    protected void init() {
        super.init();
        // Pairs with the unregister in destroy, so EventReFresh receives posts only between init
        // and destroy.
        EventHelper.register(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Records an analytics event through MobclickAgent each time the fragment resumes.
        MobclickAgent.onEvent(mActivity, "0062");
    }
    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
        // mInfo is only created in initData, so the null check covers a destroy that runs before
        // initData.
        if (mInfo!=null){
            mInfo.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventReFresh(String s) {
        // Any other posted string is ignored. Both reloads run so that the list and the assignee
        // candidates reflect an approval or rejection just made.
        if (s.equals("approal_refresh")) {
            getPresenter().loadDataFromServer();

            getPresenter().getListNum();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_approal_order;
    }

    @Override
    protected ApproaledOrderContract.IApproaledOrderPresenter setPresenter() {
        return new ApproaledOrderPresenter(this);
    }

    @Override
    public void initData(ApproaledOrderContract.IApproaledOrderPresenter presenter) {
        // mInfo must exist before the getListNum reply reaches getListNumSuccess, which clears it
        // and adds to it.
        mInfo=new ArrayList<>();
        DDApplication.getInstance().getUser_2();
        user = User.getUserInfo();
        // The adapter starts with no data; the first page arrives later through loadSuccess.
        mAdapter = new ApproalOrderAdapter(null);
        mApproalOrderListView.setAdapter(mAdapter);
        // Requests the first page and, separately, the dispatch candidates that showAgreeDialog
        // needs before it can open.
        presenter.loadDataFromServer();

        presenter.getListNum();
    }

    @Override
    protected void initListener() {

        mApproalOrderListView.setRetryListener(this);
        mApproalOrderListView.setLoadMoreListener(this);

        // Each row's entity is captured by the lambda, so the dialog that opens acts on the row
        // whose button was tapped.
        mAdapter.setOnOneApproalOrderRejectButtonClickListener( listEntity -> showRejectDialog(listEntity));
        mAdapter.setOnOneApproalOrderAgreeButtonClickListener(listEntity -> showAgreeDialog(listEntity));

        mApproalOrderPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down delegates to the presenter. Both reFreshSuccess and reFreshError
                // call reFreshComplete to stop the indicator.
                getPresenter().reFresh();
            }
        });

        mAdapter.setImageClickListener(this);
    }

    private void showRejectDialog(ApproalOrderInfo.ListBean listEntity) {
        // The reject dialog is built once and reused. Its button listener is replaced on every
        // open, so a confirm always acts on the most recently tapped row.
        if (mApproalDialog == null) {
            mApproalDialog = new DefaultDialog(mActivity).setTitle("驳回")
                    .setMessage("请确认是否驳回？").setWhetherStyle();
        }
        mApproalDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog();
                // shopid is turned into a String by concatenating it with an empty string.
                getPresenter().rejectOrder("" + listEntity.shopid, 3);
            }

            @Override
            public void leftClick() {

            }
        });
        mApproalDialog.show();
    }

    private void showAgreeDialog(ApproalOrderInfo.ListBean listEntity) {
        // Both buttons set this dialog to null, so normally a fresh dialog is built for each
        // approval. One is reused only if it was closed without either button.
        if (mApproalAgreeDialog == null) {
            mApproalAgreeDialog = new DefaultDialog(mActivity).setTitle("通过")
                    .setMessage("确认通过此上线工单？").setWhetherStyle()
                    .setListStyle();
        }
        // With no candidates loaded, only a toast appears and no dialog opens. getListNumSuccess
        // skips empty replies, so a failed or empty candidate request leaves mInfo as it was.
        if (mInfo.size() <= 0) {
            ToastUtil.toastS("没有可派工人员");
        } else {
            // Default assignee is the first user from the list; may be replaced via SelectOrderUserActivity
            isSelect = false;
            mApproalAgreeDialog.setText("运维派工：  " + mInfo.get(0).name);
            mApproalAgreeDialog.setSelectClickListener(new DefaultDialog.SelctClickListener() {
                @Override
                public void selectClick() {
                    Intent intent = new Intent(mActivity, SelectOrderUserActivity.class);
                    intent.putExtra("order", "0");
                    // Request code 300 is the one onActivityResult checks before reading the pick.
                    startActivityForResult(intent, 300);
                }
            });
            mApproalAgreeDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                @Override
                public void rightClick() {
                    showLoadingDialog();
                    // isSelect is reset each time the dialog opens, so only a pick made for this
                    // approval sends appointUserId.
                    if (!isSelect) {
                        getPresenter().agreeOrder("" + listEntity.shopid, 0, mInfo.get(0).userid);
                    } else {
                        getPresenter().agreeOrder("" + listEntity.shopid, 0, appointUserId);
                    }
                    // Clearing the reference makes a pick that arrives later fail the null check
                    // in onActivityResult, so it cannot alter a finished approval.
                    mApproalAgreeDialog = null;
                }

                @Override
                public void leftClick() {
                    mApproalAgreeDialog = null;
                }
            });
            mApproalAgreeDialog.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 300) {
                switch (resultCode){
                    case 800:
                        mName = data.getStringExtra("user_name");

                        mUserId = data.getStringExtra("user_id");

                        // A pick that returns after the approve dialog is gone is stored in mName
                        // and mUserId but not applied.
                        if (mApproalAgreeDialog != null){
                            isSelect=true;
                            mApproalAgreeDialog.setText(mName);
                            appointUserId =mUserId;
                        }

                        break;
                }
        }
    }

    @Override
    public void loadSuccess(ApproalOrderInfo info) {
        mAdapter.setDataAndRefresh(info.list);
        mApproalOrderListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreSuccess(ApproalOrderInfo info) {
        // Appends the next page instead of replacing the list the way loadSuccess and
        // reFreshSuccess do.
        mAdapter.loadMore(info.list);
        mApproalOrderListView.updateFoodView(info.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // Passes null where the success paths pass the fetched page list.
        mApproalOrderListView.updateFoodView(null);
    }

    @Override
    public void reFreshSuccess(ApproalOrderInfo info) {
        // The indicator is stopped before the data is applied, and the error path stops it the
        // same way.
        reFreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mApproalOrderListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void rejectOrderSuccess() {
        hideLoadingDialog();
        ToastUtil.toastS("驳回成功！");
        // This reaches this fragment's own EventReFresh, which reloads the orders and candidates
        // after the change.
        EventHelper.post("approal_refresh");
    }

    @Override
    public void rejectOrderError(ApiHttpException e) {
        hideLoadingDialog();
        ToastUtil.toastS( e.getMessage());
    }

    @Override
    public void agreeOrderSuccess() {
        hideLoadingDialog();
        ToastUtil.toastS("同意成功！");
        EventHelper.post("approal_refresh");
    }

    @Override
    public void agreeOrderError(ApiHttpException e) {
        hideLoadingDialog();
        ToastUtil.toastS(e.getMessage());

    }

    @Override
    public void getListNumSuccess(List<TaskUser> info) {
        // A null or empty reply keeps the previous candidates rather than clearing them.
        if (info!=null&&info.size()>0){
            mInfo.clear();

            mInfo.addAll(info);


        }
    }

    @Override
    public void getListNumError(ApiHttpException e) {

    }

    public void reFreshComplete() {
        mApproalOrderPtr.refreshComplete();
    }

    @Override
    public void retry(int position) {
        // The position is ignored; a retry requests the next page exactly as onLoadMore does.
        getPresenter().loadMore();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }







    @Override
    public void onImageClick(String imageUrl) {
        Intent intent = new Intent(mActivity,ImageActivity.class);
        // The image address goes under the key "image_url" for ImageActivity.
        intent.putExtra("image_url",imageUrl);
        startActivity(intent);
    }
}
