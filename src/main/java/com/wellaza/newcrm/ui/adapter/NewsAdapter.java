package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.InboxFragment;
import com.wellaza.newcrm.ui.fragment.SendFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the message screen: inbox first, then sent, in the order of its two tabs.
 */
public class NewsAdapter extends FragmentStatePagerAdapter {

    List<BaseFragment> mFragments = new ArrayList<>();

    String[] titles = new String[]{"收件箱", "发件箱"};

    public NewsAdapter(FragmentManager fm) {
        super(fm);
        mFragments.add(new InboxFragment());
        mFragments.add(new SendFragment());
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
