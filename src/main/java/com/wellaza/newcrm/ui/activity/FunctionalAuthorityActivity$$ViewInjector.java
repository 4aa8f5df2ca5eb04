/*
 * Binds the three TextViews of FunctionalAuthorityActivity: inject finds each required id in the
 * given source and casts the view into its field, and reset sets all three back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class FunctionalAuthorityActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.FunctionalAuthorityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_manager, "field 'mAccountManager'");
    target.mAccountManager = (TextView) view;
    view = finder.findRequiredView(source, R.id.team_manager, "field 'mTeamManager'");
    target.mTeamManager = (TextView) view;
    view = finder.findRequiredView(source, R.id.manager_area, "field 'mManagerArea'");
    target.mManagerArea = (TextView) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.FunctionalAuthorityActivity target) {
    target.mAccountManager = null;
    target.mTeamManager = null;
    target.mManagerArea = null;
  }
}
