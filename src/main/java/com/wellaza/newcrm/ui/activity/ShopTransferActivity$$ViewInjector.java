/*
 * Binds the list view with id team_lisview to mTeamListview, failing if the layout lacks it. reset
 * sets the field back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class ShopTransferActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ShopTransferActivity target, Object source)
    {
        View view;

        view = finder.findRequiredView(source, R.id.team_lisview, "field 'mTeamListview'");
        target.mTeamListview = (ListView) (view);
    }

    public static void reset(com.wellaza.newcrm.ui.activity.ShopTransferActivity target)
    {
        target.mTeamListview = null;
    }
}
