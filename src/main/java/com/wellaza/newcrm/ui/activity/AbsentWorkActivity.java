/*
 * Screen that lists missed-attendance records for one month. initData reads the month from the
 * launching intent, attaches an empty adapter and asks the presenter for records. The presenter
 * answers through loadSuccess, which fills the adapter and shows the count in the title bar. An
 * "absent" event posted through EventHelper repeats the query for the same month, and tapping a
 * record opens SubmitAbsentActivity with that record.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.AbsentInfo;
import com.wellaza.newcrm.ui.adapter.AbsentworkAdapter;
import com.wellaza.newcrm.ui.contract.AbsentWorkContract;
import com.wellaza.newcrm.ui.presenter.AbsentWorkPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * *****************************************************************
 *
 * @file : 考勤界面
 *         *****************************************************************
 */

public class AbsentWorkActivity extends BaseActivity<AbsentWorkContract.IAbsentWorkPresenter>
        implements AbsentWorkContract.IAbsentWorkView {
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.ana_listview)
    ListView mListView;

    private AbsentworkAdapter mAbsentworkAdapter;
    /**
     * Set in initData and reused by the event refresh; it is 0 when the intent has no "month"
     * extra, so the query string becomes "0".
     */
    private int month;

    @Override
    protected View setSuccessView() {
        return mListView;
    }

    @Override
    protected void init() {
        super.init();
        // Registration in init and unregistration in destroy bound the window in which refresh
        // events reach this screen.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String event) {
        // Only the "absent" string triggers a reload; every other string event is ignored.
        if (event.equals("absent"))
            getPresenter().queryAbsentRecord(month + "");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_absent_work;
    }

    @Override
    protected AbsentWorkContract.IAbsentWorkPresenter setPresenter() {
        return new AbsentWorkPresenter(this);
    }

    @Override
    protected void initData(AbsentWorkContract.IAbsentWorkPresenter presenter) {
        // The adapter starts without data; records arrive later in loadSuccess through
        // setDataAndRefresh.
        mAbsentworkAdapter = new AbsentworkAdapter(null);
        mListView.setAdapter(mAbsentworkAdapter);
        month = getIntent().getIntExtra("month", 0);
        presenter.queryAbsentRecord(month + "");
    }

    @Override
    protected void initListener() {
        // Relies on the adapter created in initData, so initData must have run before this
        // listener is set.
        mAbsentworkAdapter.setClickListener(new AbsentworkAdapter.Listenter() {
            @Override
            public void OnClick(AbsentInfo absentInfo) {
                Intent intent = new Intent(getBaseContext(),SubmitAbsentActivity.class);
                // The record travels as an intent extra, so AbsentInfo has to be Serializable or
                // Parcelable.
                intent.putExtra("absentInfo",absentInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadSuccess(List<AbsentInfo> list) {
        mAbsentworkAdapter.setDataAndRefresh(list);
        // The list must be non-null; with 3 records the title reads "考勤缺卡记录（3）".
        mAssButton.setTitle("考勤缺卡记录（" + list.size() + "）");
    }
}
