/*
 * Binds the two view fields of AbsentWorkActivity: inject finds the title bar and list view by id
 * in the given source and casts them into the target's fields, and reset sets both fields back to
 * null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class AbsentWorkActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.AbsentWorkActivity target, Object source) {
        View view;
        // The quoted field description is used in the error report when a required view is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
        target.mAssButton = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.ana_listview, "field 'mListView'");
        target.mListView = (ListView) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.AbsentWorkActivity target) {
        target.mAssButton = null;
        target.mListView = null;
    }
}
