/*
 * Binds the three views of a HistoryVisitRecordActivity to its fields by resource id and clears
 * them again; inject must run before the activity touches these fields.
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.wellaza.newcrm.widget.TitleBarView;

public class HistoryVisitRecordActivity$$ViewInjector
{
    /**
     * Each lookup searches the given source and fails with the quoted field name if that id is
     * absent, so a missing view stops injection.
     */
    public static void inject(ButterKnife.Finder finder, final HistoryVisitRecordActivity target, Object source)
    {
        target.mAssButton = ((TitleBarView)finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'"));
        target.mHistoryVisitListView = ((LoadMoreListView)finder.findRequiredView(source, R.id.history_visit_listview, "field 'mHistoryVisitListView'"));
        target.mHistoryVisitPtr = ((PullRefreshFrameLayout)finder.findRequiredView(source, R.id.history_visit_ptr, "field 'mHistoryVisitPtr'"));
    }

    /**
     * Nulls the same three fields so the activity no longer holds its views.
     */
    public static void reset(HistoryVisitRecordActivity target)
    {
        target.mAssButton = null;
        target.mHistoryVisitListView = null;
        target.mHistoryVisitPtr = null;
    }
}
