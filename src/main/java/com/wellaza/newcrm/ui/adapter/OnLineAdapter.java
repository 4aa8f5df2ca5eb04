/*
 * Builds the tabbed pages for an order view from the current user's dept, read once in the
 * constructor. dept 0 gets three fragments and dept 1 gets two. mFragments and titles are filled
 * in the same order, so a page index selects both a fragment and its title. The pager then asks
 * getItem, getCount and getPageTitle for those pages.
 */
package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.ui.fragment.OnLineOrderFragment;
import com.wellaza.newcrm.ui.fragment.SubmitedOnLineOrderFragment;
import com.wellaza.newcrm.ui.fragment.WaitedOnLineOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OnLineAdapter extends FragmentStatePagerAdapter {

    List<BaseFragment> mFragments = new ArrayList<>();

    String[] titles;

    public OnLineAdapter(FragmentManager fm) {
        super(fm);
        DDApplication.getInstance().getUser_2();
        User user = User.getUserInfo();
        // Any dept other than 0 or 1 leaves mFragments empty and titles null. getCount then
        // reports no pages, so getPageTitle is never asked for a title.
        if (user.dept == 0) {
            titles = new String[]{"已上线", "待上线", "未提交"};
            mFragments.add(new OnLineOrderFragment());
            mFragments.add(new WaitedOnLineOrderFragment());
            mFragments.add(new SubmitedOnLineOrderFragment());

        } else if (user.dept == 1) {
            titles = new String[]{"已上线", "待上线"};
            mFragments.add(new OnLineOrderFragment());
            mFragments.add(new WaitedOnLineOrderFragment());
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
        // Indexes the same position as mFragments. For dept 1, position 1 gives the second title
        // and WaitedOnLineOrderFragment.
        return titles[position];
    }
}
