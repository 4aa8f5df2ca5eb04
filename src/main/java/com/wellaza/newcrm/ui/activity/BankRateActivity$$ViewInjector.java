/*
 * Binds the bank rate screen's single list field to the abr_listView view by required lookup, and
 * reset sets it back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class BankRateActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.BankRateActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.abr_listView, "field 'mAbrListView'");
        target.mAbrListView = (android.widget.ListView) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.BankRateActivity target) {
        target.mAbrListView = null;
    }
}
