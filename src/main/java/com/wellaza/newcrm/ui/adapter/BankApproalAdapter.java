package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.WaitedApproalFragment;
import com.wellaza.newcrm.ui.fragment.WaitedSynchronizeFragment;

/**
 * The bank-information tabs of WorkBankApproalActivity: entries waiting for approval, then the
 * approved ones waiting to be synchronized.
 */
public class BankApproalAdapter extends FragmentStatePagerAdapter {
    private final String[] titles = {"待审批", "待同步"};
    private final BaseFragment[] mFragments = {new WaitedApproalFragment(), new WaitedSynchronizeFragment()};

    public BankApproalAdapter(FragmentManager fm) {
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
