package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.ApproaledRejectActivityFragment;
import com.wellaza.newcrm.ui.fragment.ApproaledRejectBundsFragment;
import com.wellaza.newcrm.ui.fragment.ApproaledRejectMaterialsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the rejection records: rejected activities, funds and materials.
 */
public class ApproalRejectAdapter extends FragmentStatePagerAdapter {
    String[] titles = {"活动", "经费", "物料"};
    List<BaseFragment> mFragments = new ArrayList<>();

    public ApproalRejectAdapter(FragmentManager fm) {
        super(fm);
        mFragments.add(new ApproaledRejectActivityFragment());
        mFragments.add(new ApproaledRejectBundsFragment());
        mFragments.add(new ApproaledRejectMaterialsFragment());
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
