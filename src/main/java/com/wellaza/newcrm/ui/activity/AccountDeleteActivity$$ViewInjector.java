/*
 * Binds AccountDeleteActivity's list view: inject finds it by id in the source and casts it into
 * the target's field, and reset sets that field to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class AccountDeleteActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.AccountDeleteActivity target, Object source) {
        View view;
        // The quoted field description is used in the error report when the required view is
        // missing.
        view = finder.findRequiredView(source, R.id.team_lisview, "field 'mTeamListview'");
        target.mTeamListview = (ListView) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.AccountDeleteActivity target) {
        target.mTeamListview = null;
    }
}
