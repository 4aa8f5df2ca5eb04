/*
 * Binds AccountManagerActivity's title bar and account list: inject finds both views by id in the
 * source and casts them into the target's fields, and reset sets both fields to null so the
 * activity no longer holds them.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class AccountManagerActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.AccountManagerActivity target, Object source) {
        View view;
        // The quoted field description is used in the error report when a required view is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
        target.mAssButton = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.account_listview, "field 'mAccountListview'");
        target.mAccountListview = (ListView) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.AccountManagerActivity target) {
        target.mAssButton = null;
        target.mAccountListview = null;
    }
}
