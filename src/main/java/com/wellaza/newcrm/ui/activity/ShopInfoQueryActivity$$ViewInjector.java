/*
 * Binds the three views of the shop query screen onto the activity's fields, and clears them
 * again. inject looks up each view by id in source and casts it to the field's type. reset sets
 * the same fields back to null. Every lookup is a required one, so a layout missing any of these
 * ids makes inject fail rather than leave a field null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

public class ShopInfoQueryActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ShopInfoQueryActivity target, Object source)
    {
        View view;

        view = finder.findRequiredView(source, R.id.area_tv, "field 'mAreaTv'");
        target.mAreaTv = (TextView) (view);

        view = finder.findRequiredView(source, R.id.shop_name, "field 'mShopName'");
        target.mShopName = (ContainsEmojiEditText) (view);

        view = finder.findRequiredView(source, R.id.commit, "field 'mCommit'");
        target.mCommit = (TextView) (view);
    }

    public static void reset(com.wellaza.newcrm.ui.activity.ShopInfoQueryActivity target)
    {
        target.mAreaTv = null;
        target.mShopName = null;
        target.mCommit = null;
    }
}
