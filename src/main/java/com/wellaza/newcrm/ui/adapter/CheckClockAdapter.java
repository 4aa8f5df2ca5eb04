/*
 * Pages for the attendance screen, each fragment built by position in CheckClockFragmentFactory.
 */
package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wellaza.newcrm.factory.CheckClockFragmentFactory;

/**
 * 考勤打卡的两页：打卡、统计，fragment 取自 CheckClockFragmentFactory
 */
public class CheckClockAdapter extends FragmentPagerAdapter {

    public CheckClockAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return CheckClockFragmentFactory.createFragment(position);
    }

    @Override
    public int getCount() {
        // The pager only asks for positions below this count, so the factory sees only 0 and 1.
        return 2;
    }
}
