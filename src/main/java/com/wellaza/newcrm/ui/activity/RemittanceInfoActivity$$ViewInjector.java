/*
 * Connects the remittance screen's search text, load-more list and pull-to-refresh container to
 * the activity. inject finds each as a required view by id and casts it, and reset nulls all three
 * fields.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class RemittanceInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.RemittanceInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_text, "field 'mSearchText'");
        target.mSearchText = (TextView) view;
        view = finder.findRequiredView(source, R.id.remittance_listView, "field 'mRemittanceListView'");
        target.mRemittanceListView = (LoadMoreListView) view;
        view = finder.findRequiredView(source, R.id.remittance_ptr, "field 'mRemittancePtr'");
        target.mRemittancePtr = (PullRefreshFrameLayout) view;
    }

    /**
     * Clears the references set by inject; the activity's list and refresh callbacks rely on these
     * fields being set.
     */
    public static void reset(com.wellaza.newcrm.ui.activity.RemittanceInfoActivity target) {
        target.mSearchText = null;
        target.mRemittanceListView = null;
        target.mRemittancePtr = null;
    }
}
