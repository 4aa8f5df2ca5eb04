/*
 * Binds SelectApproalerActivity's title bar and list from their layout ids, and clears both
 * references in reset.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class SelectApproalerActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.SelectApproalerActivity target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the id is missing. The casts must
        // match the layout types.
        view = finder.findRequiredView(source, R.id.ass_button, "field 'mTitle'");
        target.mTitle = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.select_approaler_listview, "field 'mListView'");
        target.mListView = (ListView) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.SelectApproalerActivity target) {
        target.mTitle = null;
        target.mListView = null;
    }
}
