package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.DrawOrderFragment;
import com.wellaza.newcrm.ui.fragment.WaitedDrawOrderFragment;

/**
 * The draw-order tabs of DrawOrderActivity: orders still to be drawn, then the completed ones.
 */
public class DrawOrderAdapter extends FragmentStatePagerAdapter {
    private final String[] titles = {"待撤店", "已撤店"};
    private final BaseFragment[] mFragments = {new WaitedDrawOrderFragment(), new DrawOrderFragment()};

    public DrawOrderAdapter(FragmentManager fm) {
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
