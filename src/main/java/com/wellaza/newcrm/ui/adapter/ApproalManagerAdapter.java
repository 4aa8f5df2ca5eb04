/*
 * Builds the tab list for a pager once, in the constructor, by choosing titles and fragments from
 * User.getPosition() and User.getRoletype(). getItem, getCount and getPageTitle then index into
 * those two fixed collections by page position, so each title must sit at the same index as its
 * fragment.
 */
package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.ui.fragment.ApproaledAbsentFragment;
import com.wellaza.newcrm.ui.fragment.ApproaledActivityFragment;
import com.wellaza.newcrm.ui.fragment.ApproaledBatchActivityFragment;
import com.wellaza.newcrm.ui.fragment.ApproaledDrawOrderFragment;
import com.wellaza.newcrm.ui.fragment.ApproaledOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class ApproalManagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The default titles only remain if no branch below matches, and in that case mFragments stays
     * empty.
     */
    String[] titles = {"活动", "工单", "经费", "物料"};
    List<BaseFragment> mFragments = new ArrayList<>();

    public ApproalManagerAdapter(FragmentManager fm) {
        super(fm);
        // There are three accepted combinations: position 1 with roletype 1 gives five tabs,
        // position 1 with roletype 0 gives three, and position 0 with roletype 1 gives three. The
        // order of each titles array matches the order of its add calls.
        if (User.getPosition() == 1 && User.getRoletype() == 1) {
            titles = new String[]{"活动", "批量活动", "工单", "撤店工单", "补卡申请"};
            mFragments.add(new ApproaledActivityFragment());
            mFragments.add(new ApproaledBatchActivityFragment());
            mFragments.add(new ApproaledOrderFragment());
            mFragments.add(new ApproaledDrawOrderFragment());
            mFragments.add(new ApproaledAbsentFragment());
        } else if (User.getPosition() == 1 && User.getRoletype() == 0) {
            titles = new String[]{"活动", "批量活动", "补卡申请"};
            mFragments.add(new ApproaledActivityFragment());
            mFragments.add(new ApproaledBatchActivityFragment());
            mFragments.add(new ApproaledAbsentFragment());
        }else if (User.getPosition() == 0 && User.getRoletype() == 1) {
            titles = new String[]{"工单", "撤店工单", "补卡申请"};
            mFragments.add(new ApproaledOrderFragment());
            mFragments.add(new ApproaledDrawOrderFragment());
            mFragments.add(new ApproaledAbsentFragment());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from mFragments rather than titles, so an unmatched user gets zero pages
        // even though four default titles exist.
        return mFragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
