/*
 * Binds DrawShopCompleteActivity's device list, memo field and commit button by layout id, failing
 * with the field name if one is missing. reset nulls the three fields so the activity does not
 * keep its views after teardown.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

public class DrawShopCompleteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DrawShopCompleteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rent_listview, "field 'mRentListview'");
    target.mRentListview = (AutoHeightListView) view;
    view = finder.findRequiredView(source, R.id.memo, "field 'mMemo'");
    target.mMemo = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.cs_commit, "field 'mCsCommit'");
    target.mCsCommit = (TextView) view;
  }

  public static void reset(DrawShopCompleteActivity target) {
    target.mRentListview = null;
    target.mMemo = null;
    target.mCsCommit = null;
  }
}
