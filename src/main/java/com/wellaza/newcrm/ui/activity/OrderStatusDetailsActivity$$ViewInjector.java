/*
 * Binds the views of OrderStatusDetailsActivity. inject looks up four required views by id in the
 * given source and casts each one into the matching field of the target. reset sets the same four
 * fields back to null, so the activity no longer holds those view references.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class OrderStatusDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderStatusDetailsActivity target, Object source) {
    View view;
    // The quoted text names the field for the finder's error when the id is absent, and a view of
    // another type fails at the cast that follows.
    view = finder.findRequiredView(source, R.id.cs_title, "field 'mCsTittle'");
    target.mCsTittle = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_info, "field 'mShopInfo'");
    target.mShopInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (ListView) view;
  }

  public static void reset(OrderStatusDetailsActivity target) {
    target.mCsTittle = null;
    target.mShopName = null;
    target.mShopInfo = null;
    target.mListview = null;
  }
}
