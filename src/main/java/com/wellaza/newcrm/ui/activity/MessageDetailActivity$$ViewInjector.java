/*
 * Binds MessageDetailActivity's three text views: inject finds each required id through the
 * ButterKnife finder and assigns the cast view to the target, and reset nulls them again.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class MessageDetailActivity$$ViewInjector {
  /**
   * If any of the three ids is missing from the layout, the lookup fails here.
   */
  public static void inject(ButterKnife.Finder finder, final MessageDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_m, "field 'mTopicm'");
    target.mTopicm = (TextView) view;
    view = finder.findRequiredView(source, R.id.topic_c, "field 'mTopicC'");
    target.mTopicC = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_m, "field 'mTimeM'");
    target.mTimeM = (TextView) view;
  }

  public static void reset(MessageDetailActivity target) {
    target.mTopicm = null;
    target.mTopicC = null;
    target.mTimeM = null;
  }
}
