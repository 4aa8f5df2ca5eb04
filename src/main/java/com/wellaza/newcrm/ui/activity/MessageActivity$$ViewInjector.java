/*
 * Binds MessageActivity's six view fields: inject finds each required id in the source through the
 * ButterKnife finder, casts the view and assigns it to the target, and reset sets the fields back
 * to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.MainViewPager;

public class MessageActivity$$ViewInjector {
  /**
   * A missing id fails the lookup, and the finder's report includes the quoted field name. The
   * view with id button_view lands in the field named mMainTitle.
   */
  public static void inject(ButterKnife.Finder finder, final MessageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_text, "field 'mSearchText'");
    target.mSearchText = (TextView) view;
    view = finder.findRequiredView(source, R.id.search_clear, "field 'mSearchClear'");
    target.mSearchClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewpager'");
    target.mViewpager = (MainViewPager) view;
    view = finder.findRequiredView(source, R.id.inbox, "field 'mInbox'");
    target.mInbox = (TextView) view;
    view = finder.findRequiredView(source, R.id.send, "field 'mSend'");
    target.mSend = (TextView) view;
    view = finder.findRequiredView(source, R.id.button_view, "field 'mMainTitle'");
    target.mMainTitle = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject assigns.
   */
  public static void reset(MessageActivity target) {
    target.mSearchText = null;
    target.mSearchClear = null;
    target.mViewpager = null;
    target.mInbox = null;
    target.mSend = null;
    target.mMainTitle = null;
  }
}
