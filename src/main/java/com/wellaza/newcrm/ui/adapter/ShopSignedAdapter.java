package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.SignedShopFragment;
import com.wellaza.newcrm.ui.fragment.UnSignedShopFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of the shop-signing screen: signed shops, then shops saved but not yet signed.
 */
public class ShopSignedAdapter extends FragmentStatePagerAdapter {
    List<BaseFragment> mFragments = new ArrayList<>();
    String[] titles = new String[]{"已签约", "未签约"};

    public ShopSignedAdapter(FragmentManager fm) {
        super(fm);
        mFragments.add(new SignedShopFragment());
        mFragments.add(new UnSignedShopFragment());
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
