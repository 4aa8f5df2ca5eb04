/*
 * Binds DevelopmentManagerActivity's eight menu text views to views found by id in a source, and
 * nulls them all in reset. The activity's initListener calls a method on each of these fields, so
 * injection has to be done before then.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class DevelopmentManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DevelopmentManagerActivity target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the layout lacks the id. The view is then
    // cast to TextView, so a different widget type at that id would fail the cast.
    view = finder.findRequiredView(source, R.id.project_schedule, "field 'mProjectSchedule'");
    target.mProjectSchedule = (TextView) view;
    view = finder.findRequiredView(source, R.id.version_release, "field 'mVersionRelease'");
    target.mVersionRelease = (TextView) view;
    view = finder.findRequiredView(source, R.id.market_order, "field 'mMarketOrder'");
    target.mMarketOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.public_notice, "field 'mPublicNotice'");
    target.mPublicNotice = (TextView) view;
    view = finder.findRequiredView(source, R.id.bug, "field 'mBug'");
    target.mBug = (TextView) view;
    view = finder.findRequiredView(source, R.id.current_network, "field 'mCurrentNetwork'");
    target.mCurrentNetwork = (TextView) view;
    view = finder.findRequiredView(source, R.id.technology, "field 'mTechnology'");
    target.mTechnology = (TextView) view;
    view = finder.findRequiredView(source, R.id.products, "field 'mProducts'");
    target.mProducts = (TextView) view;
  }

  public static void reset(DevelopmentManagerActivity target) {
    target.mProjectSchedule = null;
    target.mVersionRelease = null;
    target.mMarketOrder = null;
    target.mPublicNotice = null;
    target.mBug = null;
    target.mCurrentNetwork = null;
    target.mTechnology = null;
    target.mProducts = null;
  }
}
