package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.wellaza.newcrm.ui.fragment.SignedShopFragment;
import com.wellaza.newcrm.ui.fragment.UnSignedShopFragment;

/**
 * The two pages of the shop-signing screen: signed shops, then shops saved but not yet signed.
 */
public class ShopSignedAdapter extends TabsAdapter {

    public ShopSignedAdapter(FragmentManager fm) {
        super(fm, new String[]{"已签约", "未签约"}, new SignedShopFragment(), new UnSignedShopFragment());
    }
}
