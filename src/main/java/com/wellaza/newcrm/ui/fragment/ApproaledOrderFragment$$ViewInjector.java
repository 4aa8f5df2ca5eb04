/*
 * Binds the fragment's two view fields to views found by id in the given source, and clears them
 * again. inject casts each view to its field's widget type. reset sets both fields to null so the
 * fragment stops holding the views.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class ApproaledOrderFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.ApproaledOrderFragment target, Object source) {
        View view;
        // The quoted field description is the text Butter Knife puts in its error when the
        // required id is not found in source.
        view = finder.findRequiredView(source, R.id.approal_order_listView, "field 'mApproalOrderListView'");
        target.mApproalOrderListView = (LoadMoreListView) view;
        view = finder.findRequiredView(source, R.id.approal_order_ptr, "field 'mApproalOrderPtr'");
        target.mApproalOrderPtr = (PullRefreshFrameLayout) view;
    }

    public static void reset(com.wellaza.newcrm.ui.fragment.ApproaledOrderFragment target) {
        target.mApproalOrderListView = null;
        target.mApproalOrderPtr = null;
    }
}
