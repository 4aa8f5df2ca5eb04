/*
 * Shows a list of sent tasks backed by a presenter that loads, refreshes, pages and cancels them.
 * initData builds the adapter and starts the first load. initListener wires the title-bar button,
 * list retry and load-more, pull-to-refresh and the adapter's cancel and detail buttons to
 * presenter calls or other screens. The presenter answers through the view callbacks, which fill
 * or extend the adapter and update the list footer. A successful cancel posts a string event that
 * this same activity subscribes to, which triggers a full reload.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.MySendTaskInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.MySendTaskListAdapter;
import com.wellaza.newcrm.ui.contract.MySendTaskContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.MySendTaskPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySendTaskActivity extends BaseActivity<MySendTaskContract.IMySendTaskPresenter>
        implements MySendTaskContract.IMySendTaskView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.my_send_task_listview)
    LoadMoreListView mMySendTaskListView;
    @InjectView(R.id.my_send_task_ptr)
    PullRefreshFrameLayout mMySendTaskPtr;
    /**
     * Created in initData and read by initListener, so initData has to run first or the listener
     * setup fails on null.
     */
    private MySendTaskListAdapter mAdapter;

    private DefaultDialog mDefaultDialog;

    @Override
    protected View setSuccessView() {
        return mMySendTaskPtr;
    }

    @Override
    protected void init() {
        super.init();
        // Pairs with unregister in destroy; without that the activity would stay registered and
        // keep receiving events after teardown.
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
        MobclickAgent.onEvent(this, "0023");
    }

    /**
     * Runs on the main thread because the presenter call leads to view updates; any other string
     * is ignored. The event posted by cancelTaskSuccess arrives here and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String event) {
        if (event.equals("my_send_task_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_send_task;
    }

    @Override
    protected MySendTaskContract.IMySendTaskPresenter setPresenter() {
        return new MySendTaskPresenter(this);
    }

    @Override
    protected void initData(MySendTaskContract.IMySendTaskPresenter presenter) {
        mAdapter = new MySendTaskListAdapter(null);
        mMySendTaskListView.setAdapter(mAdapter);
        presenter.loadDataFromServer();
    }

    @Override
    protected void initListener() {
        mAssButton.setOnClickListener(v -> {
            startActivity(NewTaskActivity.class);
        });
        mMySendTaskPtr.setOnClickListener(this);
        mMySendTaskListView.setRetryListener(this);
        mMySendTaskListView.setLoadMoreListener(this);
        mAdapter.setCacelTaskButtonClickListener(listEntity -> {
            cancelTask(listEntity);
        });
        mAdapter.setTaskDetailButtonClickListener(listEntity -> {
            Intent intent = new Intent(this, CompletedTaskDetailActivity.class);
            // Both values are sent as strings, built by concatenating with an empty string, so the
            // detail screen has to read them as String extras.
            intent.putExtra("task_id", "" + listEntity.id);
            intent.putExtra("status", "" + listEntity.status);
            startActivity(intent);
        });
        mMySendTaskPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });
    }

    private void cancelTask(MySendTaskInfo.ListBean listEntity) {
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this)
                    .setTitle("\u53d6\u6d88\u4efb\u52a1")
                    .setMessage("\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u5f53\u524d\u4efb\u52a1\u5417\uff1f\n\u6b64\u64cd\u4f5c\u4e0d\u53ef\u9006\uff01").setTaskStyle();
        }
        // Set on every call, not only when the dialog is first built, so rightClick cancels the
        // entity passed this time rather than the first one.
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                // Hidden again by cancelTaskSuccess or cancelTaskError.
                showLoadingDialog();
                getPresenter().cancelTask(listEntity.id, listEntity.status);
            }
        });
        mDefaultDialog.show();
    }

    /**
     * Retry and load-more both just request the next page; the position is not used.
     */
    @Override
    public void retry(int position) {
        getPresenter().loadMore();

    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();

    }


    @Override
    public void loadSuccess(MySendTaskInfo info) {

        // The first load replaces the adapter contents. updateFoodView gets the same list, while
        // loadMoreError passes it null.
        mAdapter.setDataAndRefresh(info.list);
        mMySendTaskListView.updateFoodView(info.list);
    }




    @Override
    public void loadMoreSuccess(MySendTaskInfo info) {
        mAdapter.loadMore(info.list);
        mMySendTaskListView.updateFoodView(info.list);

    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        mMySendTaskListView.updateFoodView(null);

    }

    @Override
    public void reFreshSuccess(MySendTaskInfo info) {
        // Differs from the first load only by ending the pull-to-refresh animation first, which
        // reFreshError also does, so the header does not keep spinning.
        reFreshComplete();
        mAdapter.setDataAndRefresh(info.list);
        mMySendTaskListView.updateFoodView(info.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        reFreshComplete();
        ToastUtil.toastS(e.getMessage());

    }

    @Override
    public void cancelTaskSuccess() {
        hideLoadingDialog();
        toast("\u53d6\u6d88\u6210\u529f\uff01");
        // The list is not edited locally; this event makes EventVisitReFresh reload it from the
        // server.
        EventHelper.post("my_send_task_refresh");

    }

    @Override
    public void cancelTaskError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());

    }

    public void reFreshComplete() {
        mMySendTaskPtr.refreshComplete();

    }

}
