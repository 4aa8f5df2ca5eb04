/*
 * Binds the area list of a ShopAreaActivity from the source by resource id as a ListView, and
 * reset sets that field back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class ShopAreaActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ShopAreaActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sa_listView, "field 'mSaListView'");
        target.mSaListView = (ListView) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.ShopAreaActivity target) {
        target.mSaListView = null;
    }
}
