/*
 * Fills SelectOrderUserActivity's two view fields from the inflated layout and clears them again.
 * inject looks up each id as a required view and casts it to the field's type; the quoted text
 * names the field in the failure message. reset nulls both fields so the activity stops
 * referencing the views.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class SelectOrderUserActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.SelectOrderUserActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.online_select_order_user_list, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.online_select_order_user_ptr, "field 'mPtr'");
        target.mPtr = (PullRefreshFrameLayout) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.SelectOrderUserActivity target) {
        target.mListView = null;
        target.mPtr = null;
    }
}
