/*
 * Binds the seven view fields of the transfer screen to their layout views, and clears them again.
 * inject looks up each id through the ButterKnife finder, which fails with the quoted field
 * description if the view is absent. It then casts the view to the field's type. reset nulls the
 * same fields, so the activity stops holding the views.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class PersonalTransferActivity$$ViewInjector {
  /**
   * Each cast must match the view class in the layout, or a ClassCastException is thrown here;
   * source is the object the finder searches.
   */
  public static void inject(ButterKnife.Finder finder, final PersonalTransferActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.transfer_style_ll, "field 'mTransferStyleLl'");
    target.mTransferStyleLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.object_team_ll, "field 'mTransferTeamLl'");
    target.mTransferTeamLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shop_receiver_ll, "field 'mShopReceiverLl'");
    target.mShopReceiverLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.transfer_style, "field 'mTransferStyle'");
    target.mTransferStyle = (TextView) view;
    view = finder.findRequiredView(source, R.id.object_team, "field 'mTransferTeam'");
    target.mTransferTeam = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_receiver, "field 'mShopReceiver'");
    target.mShopReceiver = (TextView) view;
  }

  /**
   * Clears every field that inject set, so this should get the same target instance.
   */
  public static void reset(PersonalTransferActivity target) {
    target.mAssButton = null;
    target.mTransferStyleLl = null;
    target.mTransferTeamLl = null;
    target.mShopReceiverLl = null;
    target.mTransferStyle = null;
    target.mTransferTeam = null;
    target.mShopReceiver = null;
  }
}
