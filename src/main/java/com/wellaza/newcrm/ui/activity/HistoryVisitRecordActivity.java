/*
 * Lists visit records for a date range, which starts as the last 30 days. The activity keeps
 * startDate and endDate and passes them to the presenter for the first query, pull-to-refresh,
 * load-more and retry. The presenter answers through loadSuccess, loadMoreSuccess, reFreshSuccess
 * and the error callbacks. A new range comes from the date dialog, and an event-bus string can
 * trigger a reload. init registers for events and destroy unregisters.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.VisitRecordInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.VisitRecordAdapter;
import com.wellaza.newcrm.ui.contract.HistoryVisitRecordContract;
import com.wellaza.newcrm.ui.dialog.DateDialog;
import com.wellaza.newcrm.ui.presenter.HistoryVisitRecordPresenter;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.wellaza.newcrm.widget.TitleBarView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryVisitRecordActivity extends BaseActivity<HistoryVisitRecordContract.IHistoryVisitRecordPresenter>
        implements HistoryVisitRecordContract.IHistoryVisitRecordView, LoadMoreListView.OnLoadMoreListener, LoadMoreListView.OnRetryListener {
    /**
     * Current query range as formatted strings. Every presenter call reads these, so initData must
     * set them before the first request.
     */
    private String startDate;
    private String endDate;
    private DateDialog mDefaultDialog;
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.history_visit_listview)
    LoadMoreListView mHistoryVisitListView;
    @InjectView(R.id.history_visit_ptr)
    PullRefreshFrameLayout mHistoryVisitPtr;
    private VisitRecordAdapter mAdapter;

    @Override
    protected View setSuccessView() {
        return mHistoryVisitPtr;
    }

    @Override
    protected void init() {
        super.init();
        // Without this registration EventVisitReFresh never receives posts. destroy undoes it.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String event) {
        if (event.equals("visit_record_location")) {
            getPresenter().inquiryVisit(startDate, endDate);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_history_visit_record;
    }

    @Override
    protected HistoryVisitRecordContract.IHistoryVisitRecordPresenter setPresenter() {
        return new HistoryVisitRecordPresenter(this);
    }

    @Override
    protected void initData(HistoryVisitRecordContract.IHistoryVisitRecordPresenter presenter) {
        // 30 days in milliseconds is 30*24*60*60*1000 = 2,592,000,000, which is more than an int
        // can hold, so the long literal 30L keeps the product from overflowing.
        long time = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000;
        endDate = DateUtil.OsDateFormat(System.currentTimeMillis());
        startDate = DateUtil.OsDateFormat(time);
        presenter.inquiryVisit(startDate, endDate);
        // The adapter starts without data; loadSuccess fills it with the first page.
        mAdapter = new VisitRecordAdapter(null);
        mHistoryVisitListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mHistoryVisitPtr.setOnClickListener(this);
        mAssButton.setOnClickListener(this);
        mHistoryVisitListView.setRetryListener(this);
        mHistoryVisitListView.setLoadMoreListener(this);
        // Pulling down asks for the same range again. Both reFreshSuccess and reFreshError end the
        // pull animation.
        mHistoryVisitPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh(startDate, endDate);
            }
        });
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.ass_button:
                selectDate();
                break;
        }
    }

    /**
     * 选择时间段
     */
    private void selectDate() {
        mDefaultDialog = new DateDialog(this)
                .setTitle("拜访时间段");

        mDefaultDialog.setButtonClickListener(new DateDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                // The picked range is read from the application-wide STARTTIME and ENDTIME. Only
                // when both are non-empty does it replace the current range and reload; otherwise
                // the old range stays and a prompt is shown.
                if (!StringUtil.isEmpty(DDApplication.getInstance().STARTTIME) && !StringUtil.isEmpty(DDApplication.getInstance().ENDTIME)) {
                    startDate = DDApplication.getInstance().STARTTIME;
                    endDate = DDApplication.getInstance().ENDTIME;
                    getPresenter().inquiryVisit(startDate, endDate);
                } else {
                    toast("请选择时间！");
                }
            }
        });
        mDefaultDialog.show();
    }

    @Override
    public void loadSuccess(VisitRecordInfo visitInfo) {
        // Replaces the whole list and passes the same page to updateFoodView.
        mAdapter.setDataAndRefresh(visitInfo.list);
        mHistoryVisitListView.updateFoodView(visitInfo.list);
    }

    @Override
    public void loadMoreSuccess(VisitRecordInfo visitInfo) {
        // Appends the next page instead of replacing the list.
        mAdapter.loadMore(visitInfo.list);
        mHistoryVisitListView.updateFoodView(visitInfo.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        // After a failed page, null goes to updateFoodView; retry then repeats loadMore with the
        // same range.
        mHistoryVisitListView.updateFoodView(null);

    }

    @Override
    public void reFreshSuccess(VisitRecordInfo visitInfo) {
        // Refresh completion is signalled before the list is replaced.
        reFreshComplete();
        mAdapter.setDataAndRefresh(visitInfo.list);
        mHistoryVisitListView.updateFoodView(visitInfo.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        reFreshComplete();
    }

    public void reFreshComplete() {
        mHistoryVisitPtr.refreshComplete();
    }

    @Override
    public void onLoadMore(int currentState) {
        // The activity passes only the range and keeps no page count of its own.
        getPresenter().loadMore(startDate, endDate);
    }

    @Override
    public void retry(int position) {
        // Retrying repeats the load-more request; the position argument is not used.
        getPresenter().loadMore(startDate, endDate);
    }
}
