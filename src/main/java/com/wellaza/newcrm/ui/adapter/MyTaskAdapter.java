package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.CompletedTaskFragment;
import com.wellaza.newcrm.ui.fragment.WaitedTaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the my-task screen: waiting tasks first, then completed ones, in the order of its tabs.
 */
public class MyTaskAdapter extends FragmentStatePagerAdapter {

    List<BaseFragment> mFragments = new ArrayList<>();

    String[] titles = new String[]{"待办", "已完成"};

    public MyTaskAdapter(FragmentManager fm) {
        super(fm);
        mFragments.add(new WaitedTaskFragment());
        mFragments.add(new CompletedTaskFragment());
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
