package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.ShopOffLineFragment;
import com.wellaza.newcrm.ui.fragment.ShopOnLineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of the shop monitor: online shops, then offline shops. The screen replaces the tab
 * titles with ones carrying the counts.
 */
public class ShopMonitorAdapter extends FragmentStatePagerAdapter {

    List<BaseFragment> mFragments = new ArrayList<>();

    String[] titles = new String[]{"在线", "离线"};

    public ShopMonitorAdapter(FragmentManager fm) {
        super(fm);
        mFragments.add(new ShopOnLineFragment());
        mFragments.add(new ShopOffLineFragment());
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
