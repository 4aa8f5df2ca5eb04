/*
 * Binds SelectContractActivity's list and pull-to-refresh layout from their layout ids, and nulls
 * them again in reset.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class SelectContractActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.SelectContractActivity target, Object source)
    {
        View view;

        // findRequiredView fails with the quoted field name if the id is missing. The casts must
        // match the layout's view types.
        view = finder.findRequiredView(source, R.id.sign_contract_listView, "field 'mListView'");
        target.mListView = (ListView) (view);

        view = finder.findRequiredView(source, R.id.sign_contract_ptr, "field 'mPtr'");
        target.mPtr = (PullRefreshFrameLayout) (view);
    }

    public static void reset(com.wellaza.newcrm.ui.activity.SelectContractActivity target)
    {
        // Clearing the fields drops the activity's hold on the views.
        target.mListView = null;
        target.mPtr = null;
    }
}
