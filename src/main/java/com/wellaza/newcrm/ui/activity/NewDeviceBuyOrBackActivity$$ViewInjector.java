/*
 * Binds the seven view fields of NewDeviceBuyOrBackActivity. inject looks up each view by its
 * resource id through the ButterKnife finder and casts it to the field's declared type, and reset
 * sets the same fields back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

public class NewDeviceBuyOrBackActivity$$ViewInjector
{
  /**
   * findRequiredView fails when source has no view with the given id, and the string names the
   * field in that failure. Each cast must match the widget type declared in the layout.
   */
  public static void inject(ButterKnife.Finder finder, NewDeviceBuyOrBackActivity target, Object source)
  {
    target.mCsTittle = ((TitleBarView)finder.findRequiredView(source, R.id.cs_title, "field 'mCsTittle'"));
    target.mShopTv = ((TextView)finder.findRequiredView(source, R.id.shop_tv, "field 'mShopTv'"));
    target.mResgiterDate = ((TextView)finder.findRequiredView(source, R.id.resgister_date, "field 'mResgiterDate'"));
    target.mRentListview = ((AutoHeightListView)finder.findRequiredView(source, R.id.rent_listview, "field 'mRentListview'"));
    target.mBuyListview = ((AutoHeightListView)finder.findRequiredView(source, R.id.buy_listview, "field 'mBuyListview'"));
    target.mCommit = ((TextView)finder.findRequiredView(source, R.id.commit, "field 'mCommit'"));
    target.mReason = ((ContainsEmojiEditText)finder.findRequiredView(source, R.id.reason, "field 'mReason'"));
  }

  /**
   * Clears exactly the fields inject assigns, so a field added to inject needs a matching null
   * here.
   */
  public static void reset(NewDeviceBuyOrBackActivity target)
  {
    target.mCsTittle = null;
    target.mShopTv = null;
    target.mResgiterDate = null;
    target.mRentListview = null;
    target.mBuyListview = null;
    target.mCommit = null;
    target.mReason = null;
  }
}
