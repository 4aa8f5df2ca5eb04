package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.factory.MainFragmentFactory;

/**
 * The three pages of the main screen: work, business and personal, taken from MainFragmentFactory.
 */
public class MainAdapter extends FragmentStatePagerAdapter {

    public MainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment comes from the factory for each position the pager asks for.
        return MainFragmentFactory.createFragment(position);
    }

    @Override
    public int getCount() {
        // The count is fixed at 3, so only positions 0 to 2 reach MainFragmentFactory.
        return 3;
    }
}
