/*
 * Finds the title bar and the team list of TeamManagerActivity by resource ID and casts each to
 * its field type in inject. reset sets both fields back to null so the activity no longer keeps
 * references to those views.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class TeamManagerActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.TeamManagerActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
        target.mAssButton = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.team_listview, "field 'mTeamListview'");
        target.mTeamListview = (ListView) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.TeamManagerActivity target) {
        target.mAssButton = null;
        target.mTeamListview = null;
    }
}
