/*
 * Builds performance analysis pages from the user's roletype, read once when the adapter is
 * created. roletype 0 gets a personal page only, and roletype 1 adds a team page. Titles and
 * fragments are filled in the same order, so position n gives the nth fragment and its matching
 * title.
 */
package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.ui.fragment.PersonalPerformFragment;
import com.wellaza.newcrm.ui.fragment.TeamPerformFragment;

import java.util.ArrayList;
import java.util.List;

public class PerformanceManagerAdapter extends FragmentStatePagerAdapter {

    List<BaseFragment> mFragments = new ArrayList<>();

    String[] titles = null;

    public PerformanceManagerAdapter(FragmentManager fm) {
        super(fm);

        User userInfo = User.getUserInfo();
        // Any other roletype leaves titles null and mFragments empty. getCount then returns 0, so
        // getPageTitle is never called and cannot index the null array.
        if (userInfo.roletype == 0) {
            titles = new String[]{"个人业绩分析"};
            mFragments.add(new PersonalPerformFragment());
        } else if (userInfo.roletype == 1) {
            titles = new String[]{"个人业绩分析", "小组业绩分析"};
            mFragments.add(new PersonalPerformFragment());
            mFragments.add(new TeamPerformFragment());
        }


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
