/*
 * Feeds a fragment pager four project-list fragments, one per tab. All four are built once in the
 * constructor and kept in mFragments, so getItem hands back the same instances each time rather
 * than creating new ones. getCount follows the list size, and getPageTitle reads the parallel
 * titles array by the same index. setArgument shares one Bundle holding an int under "params"
 * among all four fragments.
 */
package com.wellaza.newcrm.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.BeingProjectFragment;
import com.wellaza.newcrm.ui.fragment.CompletedProjectFragment;
import com.wellaza.newcrm.ui.fragment.DelayedProjectFragment;
import com.wellaza.newcrm.ui.fragment.WaitedProjectFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdapter extends FragmentStatePagerAdapter {
    /**
     * Tab labels, in the same order as mFragments: index 0 titles the first fragment added, and so
     * on up to index 3.
     */
    String[] titles = {"待启动", "进行中", "已完成", "已延期"};
    /**
     * Pager pages in tab order; its size of four sets getCount and the valid position range for
     * getItem and getPageTitle.
     */
    List<BaseFragment> mFragments = new ArrayList<>();
    private WaitedProjectFragment waitedProjectFragment;
    private BeingProjectFragment beingProjectFragment;
    private CompletedProjectFragment completedProjectFragment;
    private DelayedProjectFragment delayedProjectFragment;

    public ProjectAdapter(FragmentManager fm) {
        super(fm);
        waitedProjectFragment = new WaitedProjectFragment();
        beingProjectFragment = new BeingProjectFragment();
        completedProjectFragment = new CompletedProjectFragment();
        delayedProjectFragment = new DelayedProjectFragment();
        // The add order here fixes each fragment's page index and must match the titles array.
        mFragments.add(waitedProjectFragment);
        mFragments.add(beingProjectFragment);
        mFragments.add(completedProjectFragment);
        mFragments.add(delayedProjectFragment);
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

    /**
     * A single Bundle instance is shared by all four fragments, so setArgument(2) gives each of
     * them params = 2.
     */
    public void setArgument(int position){
        Bundle bundle = new Bundle();
        bundle.putInt("params", position);

        waitedProjectFragment.setArguments(bundle);
        beingProjectFragment.setArguments(bundle);
        completedProjectFragment.setArguments(bundle);
        delayedProjectFragment.setArguments(bundle);
    }
}
