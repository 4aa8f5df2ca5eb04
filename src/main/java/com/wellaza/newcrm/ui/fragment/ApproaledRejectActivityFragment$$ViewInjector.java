/*
 * Binds the fragment's two view fields to views found by id in the given source, and clears them
 * again. inject casts each view to its field's widget type. reset sets both fields to null so the
 * fragment no longer holds the views.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class ApproaledRejectActivityFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.ApproaledRejectActivityFragment target, Object source) {
        View view;
        // The quoted field description is the text Butter Knife puts in its error when the
        // required id is absent.
        view = finder.findRequiredView(source, R.id.reject_listView, "field 'mRejectListView'");
        target.mRejectListView = (LoadMoreListView) view;
        view = finder.findRequiredView(source, R.id.reject_ptr, "field 'mRejectPtr'");
        target.mRejectPtr = (PullRefreshFrameLayout) view;
    }

    public static void reset(com.wellaza.newcrm.ui.fragment.ApproaledRejectActivityFragment target) {
        target.mRejectListView = null;
        target.mRejectPtr = null;
    }
}
