/*
 * Attendance screen with two pages, clock-in at index 0 and statistics at index 1, switched by
 * swiping the pager or tapping the bottom radio group. The two paths mirror each other.
 * pageListener checks the matching radio button and sets the title. onCheckedChanged moves the
 * pager without animation and sets the title. Together they keep the page, the checked button and
 * the title in step. Every resume returns the screen to clock-in, and destroy also calls
 * CheckClockFragmentFactory.removeAll.
 */
package com.wellaza.newcrm.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.factory.CheckClockFragmentFactory;
import com.wellaza.newcrm.ui.adapter.CheckClockAdapter;
import com.wellaza.newcrm.ui.contract.CheckClockContract;
import com.wellaza.newcrm.ui.presenter.CheckClockPresenter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.TitleBarView;

/**
 * 描述: 考勤打卡
 */
public class CheckClockActivity extends BaseActivity<CheckClockContract.ICheckClockPresenter> implements CheckClockContract.ICheckClockView, RadioGroup.OnCheckedChangeListener {


    @InjectView(R.id.checkclock_viewPager)
    MainViewPager mCheckClockViewPager;
    @InjectView(R.id.check_navt_bar)
    RadioGroup mCheckNavtBar;
    @InjectView(R.id.check_navt_punch)
    RadioButton mCheckNavtPunch;
    @InjectView(R.id.check_navt_statistic)
    RadioButton mCheckNavtStatistic;
    @InjectView(R.id.main_title)
    TitleBarView mMainTitle;
    /**
     * Title per page index, read by setTitle; only indexes 0 and 1 exist.
     */
    private String[] titles = {"考勤打卡", "考勤统计"};

    /**
     * 设置layout id
     *
     * @return layout ID
     */
    @Override
    protected int setLayoutId() {

        return R.layout.activity_check_clock;
    }

    /**
     * 设置数据处理器
     *
     * @return 处理器
     */
    @Override
    protected CheckClockContract.ICheckClockPresenter setPresenter() {
        return new CheckClockPresenter(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(CheckClockContract.ICheckClockPresenter presenter) {
        mCheckClockViewPager.setAdapter(new CheckClockAdapter(getSupportFragmentManager()));
        // With only two pages, a limit of one keeps both pages alive at all times.
        mCheckClockViewPager.setOffscreenPageLimit(1);
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {

        mCheckClockViewPager.addOnPageChangeListener(pageListener);
        mCheckNavtBar.setOnCheckedChangeListener(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        CheckClockFragmentFactory.removeAll();
    }

    ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            switch (position) {
                case 0:
                    // Checking the button also fires onCheckedChanged, which asks the pager for
                    // the page it is already on and sets the same title again.
                    mCheckNavtPunch.setChecked(true);
                    setTitle(0);
                    break;
                case 1:
                    mCheckNavtStatistic.setChecked(true);
                    setTitle(1);
                default:
                    break;
            }
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.check_navt_punch:
                setCurrentPager(0);
                setTitle(0);
                break;
            case R.id.check_navt_statistic:
                setCurrentPager(1);
                setTitle(1);
                break;
            default:
                break;
        }
    }

    private void setCurrentPager(int index) {

        // Passing false skips the scroll animation, so a tap on a radio button jumps straight to
        // the page.
        mCheckClockViewPager.setCurrentItem(index, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checking the clock-in button fires onCheckedChanged, which moves the pager back to page
        // 0 and resets the title. This happens on each resume, even if statistics was showing
        // before.
        mCheckNavtPunch.setChecked(true);
    }

    @Override
    public void setTitle(int position) {
        // Both listeners pass only 0 or 1 here, matching the two entries in titles.
        mMainTitle.setTitle(titles[position]);
    }
}
