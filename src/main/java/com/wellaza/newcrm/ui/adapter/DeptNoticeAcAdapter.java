/*
 * Backs a pager with two fixed department notice fragments: unread at index 0 and read at index 1,
 * titled from the titles array in the same order. Both fragments are built once in the
 * constructor, and getItem returns those instances rather than creating new ones. setArgument
 * hands both fragments one Bundle carrying an int under params.
 */
package com.wellaza.newcrm.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.ReadedDeptNoticeFragment;
import com.wellaza.newcrm.ui.fragment.UnReadedDeptNoticeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门公告
 */

public class DeptNoticeAcAdapter extends FragmentStatePagerAdapter {

    private ReadedDeptNoticeFragment readedDeptNoticeFragment;
    private UnReadedDeptNoticeFragment unReadedDeptNoticeFragment;

    /**
     * The order here must match titles, because getItem and getPageTitle index both with the same
     * position.
     */
    List<BaseFragment> mFragments = new ArrayList<>();
    String[] titles = {"未读", "已读"};

    public DeptNoticeAcAdapter(FragmentManager fm) {
        super(fm);
        readedDeptNoticeFragment = new ReadedDeptNoticeFragment();
        unReadedDeptNoticeFragment = new UnReadedDeptNoticeFragment();
        mFragments.add(unReadedDeptNoticeFragment);
        mFragments.add(readedDeptNoticeFragment);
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
        // Only positions 0 and 1 exist, and getCount keeps the pager within them.
        return titles[position];
    }

    public void setArgument(int argument) {
        Bundle bundle = new Bundle();
        // The same Bundle instance goes to both fragments, so each sees the one params value.
        bundle.putInt("params", argument);
        readedDeptNoticeFragment.setArguments(bundle);

        unReadedDeptNoticeFragment.setArguments(bundle);

    }

}
