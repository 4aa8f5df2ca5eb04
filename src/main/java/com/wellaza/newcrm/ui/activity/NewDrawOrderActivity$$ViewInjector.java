/*
 * Binds the six form views of NewDrawOrderActivity to its fields by resource id, and later clears
 * them. inject asks the ButterKnife finder for each view by id, passing the quoted field
 * description used when a required view is missing, then casts it to the field's type. reset nulls
 * every field that inject assigned.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

public class NewDrawOrderActivity$$ViewInjector {
  /**
   * Each cast must match the view class declared in the layout, or the assignment throws
   * ClassCastException at injection time.
   */
  public static void inject(ButterKnife.Finder finder, final NewDrawOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.boss_name, "field 'mBossName'");
    target.mBossName = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.boss_phone, "field 'mBossPhone'");
    target.mBossPhone = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.work_time, "field 'mworkTime'");
    target.mworkTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.cs_commit, "field 'mCsCommit'");
    target.mCsCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.memo, "field 'mMemo'");
    target.mMemo = (ContainsEmojiEditText) view;
  }

  /**
   * Clears exactly the fields inject set, so the activity holds no view references afterwards.
   */
  public static void reset(NewDrawOrderActivity target) {
    target.mShopName = null;
    target.mBossName = null;
    target.mBossPhone = null;
    target.mworkTime = null;
    target.mCsCommit = null;
    target.mMemo = null;
  }
}
