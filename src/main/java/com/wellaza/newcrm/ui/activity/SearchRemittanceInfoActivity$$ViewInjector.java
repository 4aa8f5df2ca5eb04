/*
 * Binds SearchRemittanceInfoActivity's search text, search button and result list from their
 * layout ids, and nulls them again in reset.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

public class SearchRemittanceInfoActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.SearchRemittanceInfoActivity target, Object source)
    {
        View view;

        // findRequiredView fails, naming the quoted field, if the id is missing from source. The
        // cast must match the layout's view type.
        view = finder.findRequiredView(source, R.id.remit_search_text, "field 'mSearchText'");
        target.mSearchText = (ContainsEmojiEditText) (view);

        view = finder.findRequiredView(source, R.id.remit_search_button, "field 'mSearchButton'");
        target.mSearchButton = (TextView) (view);

        view = finder.findRequiredView(source, R.id.remit_search_listview, "field 'mSearchListView'");
        target.mSearchListView = (ListView) (view);
    }

    public static void reset(com.wellaza.newcrm.ui.activity.SearchRemittanceInfoActivity target)
    {
        // Clearing the fields drops the activity's hold on these views.
        target.mSearchText = null;
        target.mSearchButton = null;
        target.mSearchListView = null;
    }
}
