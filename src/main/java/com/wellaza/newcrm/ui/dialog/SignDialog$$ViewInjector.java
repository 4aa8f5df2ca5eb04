/*
 * Binds the signature dialog's three views by resource id onto its fields, and clears them again.
 * inject has to run after the dialog's content view is set, because findRequiredView looks the ids
 * up in that view hierarchy and fails when one is missing.
 */
package com.wellaza.newcrm.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class SignDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.dialog.SignDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.paintView, "field 'mPaintView'");
        target.mPaintView = (me.panavtec.drawableview.DrawableView) view;
        view = finder.findRequiredView(source, R.id.ds_commit, "field 'mDsCommit'");
        target.mDsCommit = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ds_exit, "field 'mDsExit'");
        target.mDsExit = (android.widget.ImageView) view;
    }

    /**
     * Nulls all three bound fields so the dialog no longer holds view references. SignDialog calls
     * this from its dismiss override.
     */
    public static void reset(com.wellaza.newcrm.ui.dialog.SignDialog target) {
        target.mPaintView = null;
        target.mDsCommit = null;
        target.mDsExit = null;
    }
}
