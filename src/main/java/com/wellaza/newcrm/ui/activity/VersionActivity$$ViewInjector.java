/*
 * Binds the two text views of the version screen into their fields and clears them again. inject
 * must run once the layout exists, and reset drops both references.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class VersionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.VersionActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from source.
    view = finder.findRequiredView(source, R.id.version, "field 'mVersion'");
    target.mVersion = (TextView) view;
    view = finder.findRequiredView(source, R.id.version_tv, "field 'mVersionTv'");
    target.mVersionTv = (TextView) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.VersionActivity target) {
    target.mVersion = null;
    target.mVersionTv = null;
  }
}
