/*
 * Binds NewProtocolActivity's title bar, page container, loading text and sign button from their
 * layout ids, and clears those fields again in reset.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class NewProtocolActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.NewProtocolActivity target, Object source)
    {
        View view;

        // findRequiredView fails, naming the quoted field, when the id is not found under source.
        // Each cast must match the view type in the layout.
        view = finder.findRequiredView(source, R.id.sign_np_title, "field 'mTitle'");
        target.mTitle = (TitleBarView) (view);

        view = finder.findRequiredView(source, R.id.sign_np_pages, "field 'mPages'");
        target.mPages = (LinearLayout) (view);

        view = finder.findRequiredView(source, R.id.sign_np_loading, "field 'mLoading'");
        target.mLoading = (TextView) (view);

        view = finder.findRequiredView(source, R.id.sign_np_sign, "field 'mSign'");
        target.mSign = (TextView) (view);
    }

    public static void reset(com.wellaza.newcrm.ui.activity.NewProtocolActivity target)
    {
        // Dropping the references lets the views be collected once the target no longer uses them.
        target.mTitle = null;
        target.mPages = null;
        target.mLoading = null;
        target.mSign = null;
    }
}
