package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.BatchActivityRejectedFragment;
import com.wellaza.newcrm.ui.fragment.BatchActivitySubmitedFragment;
import com.wellaza.newcrm.ui.fragment.BatchActivityUnSubmitedFragment;

/**
 * Tabs of the batch activity manager: unsubmitted, submitted and rejected, titles and fragments in the same order.
 */
public class BatchActivityManagerAdapter extends FragmentStatePagerAdapter {
    String[] titles = {"未提交", "已提交", "已驳回"};
    BaseFragment[] mFragments = {new BatchActivityUnSubmitedFragment(), new BatchActivitySubmitedFragment(), new BatchActivityRejectedFragment()};

    public BatchActivityManagerAdapter(FragmentManager fm) {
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
