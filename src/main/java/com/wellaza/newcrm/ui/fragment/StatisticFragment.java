/*
 * Shows the signed-in user's name, team and avatar with a month of attendance figures. initData
 * fills the profile from the stored user and asks the presenter for the current month; the
 * last-month and this-month views reload through the same call and swap their highlight styles.
 * The presenter answers through loadWorkStatisticInfoSuccess or loadWorkStatisticInfoError. The
 * month last chosen is kept in a field so the mBuka tap passes it to the next screen.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.StatisticInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.activity.AbsentWorkActivity;
import com.wellaza.newcrm.ui.contract.StatisticContract;
import com.wellaza.newcrm.ui.presenter.StatisticPresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.ImageLoadUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class StatisticFragment extends BaseFragment<StatisticContract.IStatisticPresenter> implements StatisticContract.IStatisticView {

    @InjectView(R.id.user_name)
    TextView mUsername;
    @InjectView(R.id.user_picture)
    ImageView mUserPic;
    @InjectView(R.id.user_team)
    TextView mUserteam;
    @InjectView(R.id.last_month)
    TextView mLastMonth;
    @InjectView(R.id.this_month)
    TextView mThisMonth;
    @InjectView(R.id.attendance_days)
    TextView mAttendanceDays;
    @InjectView(R.id.normal_days)
    TextView mNormalDays;
    @InjectView(R.id.acompensate_days)
    TextView mAcompensateDays;
    @InjectView(R.id.absence_days)
    TextView mAbsenceDays;
    @InjectView(R.id.buka)
    TextView mBuka;

    /**
     * Values handed to loadWorkStatisticInfo: LASTMONTH (1) when the last-month view is tapped,
     * THISMONTH (0) for the this-month view and at start.
     */
    private int LASTMONTH = 1;
    private int THISMONTH = 0;
    /**
     * Starts at 0, equal to THISMONTH, matching the first load; each month tap updates it and the
     * mBuka tap sends it as the "month" extra.
     */
    private int month;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_statistic;
    }

    @Override
    protected StatisticContract.IStatisticPresenter setPresenter() {
        return new StatisticPresenter(this);
    }

    @Override
    public void initData(StatisticContract.IStatisticPresenter presenter) {
        User userInfo = User.getUserInfo();
        ImageLoadUtil.builder().loadNetImage(userInfo.headurl, mUserPic, R.drawable.tou_xiang);
        mUsername.setText(userInfo.name);
        mUserteam.setText(userInfo.groupname);
        presenter.loadWorkStatisticInfo(THISMONTH);
    }

    @Override
    protected void initListener() {
        mLastMonth.setOnClickListener(this);
        mThisMonth.setOnClickListener(this);
        mBuka.setOnClickListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        //统计总应用程序使用情况
        MobclickAgent.onEvent(mActivity, "0006");
    }
    @Override
    protected void processClick(View view) {
        // A tap goes through only when ClickUtil.hasExecute returns true; otherwise it does
        // nothing.
        if (ClickUtil.hasExecute()) {
            switch (view.getId()) {
                // 点击上月时
                case R.id.last_month:
                    // month is set before the request, so a later mBuka tap carries the choice
                    // even if the load fails.
                    month = LASTMONTH;
                    getPresenter().loadWorkStatisticInfo(LASTMONTH);
                    // The tapped view takes the selected border with white text and the other goes
                    // back to the plain border with the lan colour; both branches mirror each
                    // other.
                    mLastMonth.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_textview_border_selected));
                    mLastMonth.setTextColor(mActivity.getResources().getColor(R.color.white));
                    mThisMonth.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_textview_border));
                    mThisMonth.setTextColor(mActivity.getResources().getColor(R.color.lan));
                    break;

                case R.id.this_month:
                    month = THISMONTH;
                    getPresenter().loadWorkStatisticInfo(THISMONTH);
                    mThisMonth.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_textview_border_selected));
                    mThisMonth.setTextColor(mActivity.getResources().getColor(R.color.white));
                    mLastMonth.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_textview_border));
                    mLastMonth.setTextColor(mActivity.getResources().getColor(R.color.lan));
                    break;

                case R.id.buka:
                    Intent intent = new Intent(mActivity, AbsentWorkActivity.class);
                    intent.putExtra("month", month);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void loadWorkStatisticInfoSuccess(StatisticInfo info) {/*出勤天数   正常打卡   补卡   缺卡*/
        // A null result leaves the previous figures on screen.
        if (info != null) {
            mAttendanceDays.setText("出勤天数              " + info.daysOfWork + "天");
            mNormalDays.setText("正常打卡              " + info.normalOfWork + "天");
            // These two get only a leading space, unlike the first two whose label is part of the
            // text; the second uses 次 as its unit instead of 天.
            mAcompensateDays.setText("  " + info.tempAbsertWork + "天");
            mAbsenceDays.setText("  " + info.absertWork + "次");
        }
    }

    @Override
    public void loadWorkStatisticInfoError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
    }
}
