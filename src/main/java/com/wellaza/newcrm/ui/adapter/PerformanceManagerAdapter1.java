/*
 * Takes page titles from the user's roletype in the same way as the performance pager, but holds
 * no fragments. Its page count comes from the titles alone, and getItem returns null for every
 * position.
 */
package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.User;

import java.util.ArrayList;
import java.util.List;

public class PerformanceManagerAdapter1 extends FragmentStatePagerAdapter {

    List<BaseFragment> mFragments = new ArrayList<>();

    String[] titles = null;

    public PerformanceManagerAdapter1(FragmentManager fm) {
        super(fm);

        User userInfo = User.getUserInfo();
        // Any roletype other than 0 or 1 leaves titles null, and getCount then reports
        // no pages.
        if (userInfo.roletype == 0) {
            titles = new String[]{"个人业绩分析"};
        } else if (userInfo.roletype == 1) {
            titles = new String[]{"个人业绩分析", "小组业绩分析"};
        }


    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // For example, roletype 1 gives two titles and so two pages, while roletype 0 gives one.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
