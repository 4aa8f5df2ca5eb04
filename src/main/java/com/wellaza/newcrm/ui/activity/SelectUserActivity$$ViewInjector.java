/*
 * Binds the title bar and the list view of a SelectUserActivity from a source root by resource id,
 * casting each to its widget type; inject must run before the activity touches either field, and
 * after reset both are null again.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class SelectUserActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.SelectUserActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ass_button, "field 'mCsTitle'");
        target.mCsTitle = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.select_user_listview, "field 'mSelectListview'");
        target.mSelectListview = (ListView) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.SelectUserActivity target) {
        target.mCsTitle = null;
        target.mSelectListview = null;
    }
}
