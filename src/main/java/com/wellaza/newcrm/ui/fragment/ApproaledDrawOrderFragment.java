/*
 * Shows approved store-withdrawal orders in a list with pull-to-refresh and load-more, and lets
 * the user approve one with a chosen dispatch user. initData asks the presenter for the first page
 * of orders and for the dispatch users (mInfo), and the presenter's callbacks fill the adapter. An
 * order's button opens a confirm dialog that defaults to the first user in mInfo. Picking another
 * user through SelectOrderUserActivity replaces the default. Approval goes through agreeOrder, and
 * on success a "draw_order" event reaches this fragment's own EventReFresh, which reloads orders
 * and users.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.SelectOrderUserActivity;
import com.wellaza.newcrm.ui.adapter.ApproalDrawOrderAdapter;
import com.wellaza.newcrm.ui.contract.ApproaledDrawOrderContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.ApproaledDrawOrderPresenter;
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

/**
 * [撤店工单] 已审核界面
 */
public class ApproaledDrawOrderFragment extends BaseFragment<ApproaledDrawOrderContract.IApproaledDrawOrderPresenter>
		implements ApproaledDrawOrderContract.IApproaledDrawOrderView, LoadMoreListView.OnRetryListener,
		LoadMoreListView.OnLoadMoreListener {

	@InjectView(R.id.approal_order_listView)
	LoadMoreListView				mApproalOrderListView;

	@InjectView(R.id.approal_order_ptr)
	PullRefreshFrameLayout			mApproalOrderPtr;

	private User					user;

	private ApproalDrawOrderAdapter	mAdapter;

	private DefaultDialog			mApproalAgreeDialog;

	/**
	 * Users who can be dispatched. The list is replaced only by a non-empty getListNum result, so
	 * once it is filled it stays non-empty until destroy clears it, and the dialog's get(0)
	 * depends on that.
	 */
	private List<TaskUser>			mInfo;
	/**
	 * appointUserId holds the user picked in SelectOrderUserActivity and is sent only while
	 * isSelect is true.
	 */
	private String					appointUserId;
	private String					mName;
	private String					mUserId;

	/**
	 * Set only when a user is picked from SelectOrderUserActivity while the dialog is open; it is
	 * cleared whenever the dialog shows the default user for an order.
	 */
	private boolean					isSelect;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_approal_draworder;
	}

	@Override
	protected View setSuccessView() {
		return mApproalOrderPtr;
	}

	@Override
	protected void init() {
		super.init();
		// Registering here and unregistering in destroy lets EventReFresh receive the draw_order
		// event, including the one this fragment posts after a successful approval.
		EventHelper.register(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(mActivity, "0063");
	}

	@Override
	protected void destroy() {
		super.destroy();
		EventHelper.unregister(this);
		if(mInfo != null) {
			mInfo.clear();
		}
	}

	/**
	 * Runs on the main thread. It reloads both the order list and the dispatch users, so an
	 * approved order and any change in the users show up.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EventReFresh(String event) {
		if(event.equals("draw_order")) {
			getPresenter().loadDataFromServer();
			getPresenter().getListNum();
		}
	}

	@Override
	protected ApproaledDrawOrderContract.IApproaledDrawOrderPresenter setPresenter() {
		return new ApproaledDrawOrderPresenter(this);
	}

	@Override
	public void initData(ApproaledDrawOrderContract.IApproaledDrawOrderPresenter presenter) {
		mInfo = new ArrayList<>();
		// The adapter starts with no data until loadSuccess fills it.
		mAdapter = new ApproalDrawOrderAdapter(null);
		mApproalOrderListView.setAdapter(mAdapter);

		presenter.loadDataFromServer();
		presenter.getListNum();
	}

	@Override
	protected void initListener() {

		mApproalOrderListView.setRetryListener(this);
		mApproalOrderListView.setLoadMoreListener(this);

		// The dialog is built once and kept until either of its buttons is pressed, which nulls
		// it, so the next click builds a new one. With no dispatch users this click only shows a
		// toast and no dialog.
		mAdapter.setButtonClickListener(orderid -> {
			if(mApproalAgreeDialog == null) {
				mApproalAgreeDialog = new DefaultDialog(mActivity)
						.setTitle("通过")
						.setMessage("确认通过此撤店工单？")
						.setWhetherStyle()
						.setListStyle();
			}

			if(mInfo.size() <= 0) {
				ToastUtil.toastS("没有可派工人员");
			}
			else {
				// Each opening shows the first dispatch user as the default and clears isSelect,
				// so a pick from an earlier dialog is not reused.
				mApproalAgreeDialog.setText("运维派工：  " + mInfo.get(0).name);
				isSelect = false;

				mApproalAgreeDialog.setSelectClickListener(new DefaultDialog.SelctClickListener() {

					@Override
					public void selectClick() {
						Intent intent = new Intent(mActivity, SelectOrderUserActivity.class);
						intent.putExtra("order", "0");
						// Request code 300 is the one onActivityResult matches.
						startActivityForResult(intent, 300);
					}
				});

				mApproalAgreeDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {

					@Override
					public void rightClick() {
						showLoadingDialog();
						// 如果手动没有选择派工人员则默认走系统分配
						if(!isSelect) {
							getPresenter().agreeOrder(mInfo.get(0).userid, orderid);
						}
						else {
							getPresenter().agreeOrder(appointUserId, orderid);
						}
						// Nulling the field makes onActivityResult ignore a pick that arrives
						// after the dialog has closed.
						mApproalAgreeDialog = null;
					}

					@Override
					public void leftClick() {
						mApproalAgreeDialog = null;
					}
				});

				mApproalAgreeDialog.show();
			}
		});

		mApproalOrderPtr.setPtrHandler(new SimpPtrHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				getPresenter().reFresh();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 300 with result 800 is handled, and only while the dialog is open. For
		// example, a returned user_id "u7" sets appointUserId to "u7" and isSelect to true, so
		// rightClick sends "u7" instead of mInfo.get(0).userid. After the inner switch, control
		// falls into the outer default, which only breaks.
		switch(requestCode) {
		case 300:
			switch(resultCode) {
			case 800:
				mName = data.getStringExtra("user_name");
				mUserId = data.getStringExtra("user_id");
				if(mApproalAgreeDialog != null) {
					isSelect = true;
					mApproalAgreeDialog.setText(mName);
					appointUserId = mUserId;
				}
				break;
			default:
				break;
			}
		default:
			break;
		}
	}

	@Override
	public void loadSuccess(DrawOrder info) {
		// A first load or a refresh replaces the adapter's data, while loadMoreSuccess appends to
		// it. Each passes the received page to the list view, and loadMoreError passes null.
		mAdapter.setDataAndRefresh(info.list);
		mApproalOrderListView.updateFoodView(info.list);
	}

	@Override
	public void loadMoreSuccess(DrawOrder info) {
		mAdapter.loadMore(info.list);
		mApproalOrderListView.updateFoodView(info.list);
	}

	@Override
	public void loadMoreError(ApiHttpException e) {
		ToastUtil.toastS(e.getMessage());
		mApproalOrderListView.updateFoodView(null);
	}

	@Override
	public void reFreshSuccess(DrawOrder info) {
		// The pull-refresh indicator is stopped on both success and error.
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
	public void agreeOrderSuccess() {
		hideLoadingDialog();
		ToastUtil.toastS("同意成功！");
		// This post triggers this fragment's own EventReFresh, which reloads the orders and the
		// dispatch users.
		EventHelper.post("draw_order");
	}

	@Override
	public void agreeOrderError(ApiHttpException e) {
		hideLoadingDialog();
		ToastUtil.toastS(e.getMessage());
	}

	@Override
	public void getListNumSuccess(List<TaskUser> info) {
		// A null or empty result keeps the previous users.
		if(info != null && info.size() > 0) {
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
		getPresenter().loadMore();
	}

	@Override
	public void onLoadMore(int currentState) {
		getPresenter().loadMore();
	}
}
