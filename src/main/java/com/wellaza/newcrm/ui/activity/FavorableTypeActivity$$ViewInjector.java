/*
 * Binds seven views of the discount type screen to fields of FavorableTypeActivity and releases
 * them. inject finds each required view by id through the ButterKnife finder and casts it to the
 * field's declared type. A missing id fails with the quoted field name. reset nulls all seven
 * fields.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class FavorableTypeActivity$$ViewInjector {
  /**
   * source must already contain the activity_favorable_type views with these ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.FavorableTypeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aft_listView, "field 'mAftListView'");
    target.mAftListView = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.aft_add_odds, "field 'mAftAddOdds'");
    target.mAftAddOdds = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.aft_l_im, "field 'mAftLIm'");
    // The two option rows are bound as LinearLayout; their check icons are bound separately
    // further down.
    target.mAftLIm = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.aft_l_odds, "field 'mAftLOdds'");
    target.mAftLOdds = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.aft_btn_save, "field 'mAftBtnSave'");
    target.mAftBtnSave = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.aft_iv_im, "field 'mAftIvIm'");
    target.mAftIvIm = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.aft_iv_odds, "field 'mAftIvOdds'");
    target.mAftIvOdds = (android.widget.ImageView) view;
  }

  /**
   * Only references are dropped; the list adapter and any click listeners stay on the views.
   */
  public static void reset(com.wellaza.newcrm.ui.activity.FavorableTypeActivity target) {
    target.mAftListView = null;
    target.mAftAddOdds = null;
    target.mAftLIm = null;
    target.mAftLOdds = null;
    target.mAftBtnSave = null;
    target.mAftIvIm = null;
    target.mAftIvOdds = null;
  }
}
