package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.ActivityRejectedFragment;
import com.wellaza.newcrm.ui.fragment.ActivitySubmitedFragment;
import com.wellaza.newcrm.ui.fragment.ActivityUnSubmitedFragment;

/**
 * Tabs of the activity manager: unsubmitted, submitted and rejected, titles and fragments in the same order.
 */
public class ActivityManagerAdapter extends FragmentStatePagerAdapter {
    String[] titles = {"未提交", "已提交", "已驳回"};
    BaseFragment[] mFragments = {new ActivityUnSubmitedFragment(), new ActivitySubmitedFragment(), new ActivityRejectedFragment()};

    public ActivityManagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
