package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;

/**
 * A screen's fixed tabs: a title and a fragment each, in the same order. The tab adapters of the
 * screens name their titles and fragments and leave the paging to this class.
 */
public class TabsAdapter extends FragmentStatePagerAdapter {
    /**
     * Protected so a subclass can replace the titles. The array must be at least as long as the
     * fragment array.
     */
    protected String[] titles;
    private final BaseFragment[] mFragments;

    public TabsAdapter(FragmentManager fm, String[] titles, BaseFragment... fragments) {
        super(fm);
        this.titles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is returned each time. The fragments are built once, in the subclass
        // constructor.
        return mFragments[position];
    }

    @Override
    public int getCount() {
        // The page count follows the fragments, not the titles.
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
