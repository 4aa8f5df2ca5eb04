/*
 * Binds the four views of the contract screen into SignWebViewActivity's fields and clears them
 * again: inject looks each id up in source and casts it to the field's type, and reset sets every
 * field back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class SignWebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SignWebViewActivity target, Object source) {
    View view;
    // The quoted field name is what the finder reports when the required view is not in the
    // layout.
    view = finder.findRequiredView(source, R.id.fragment, "field 'mFragment'");
    target.mFragment = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pager_ll, "field 'mPagerLl'");
    target.mPagerLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.loadmore_loading, "field 'mLoading'");
    target.mLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.copy_url, "field 'mCopyUrl'");
    target.mCopyUrl = (Button) view;
  }

  public static void reset(SignWebViewActivity target) {
    target.mFragment = null;
    target.mPagerLl = null;
    target.mLoading = null;
    target.mCopyUrl = null;
  }
}
