/*
 * Binds the two views of the project status description screen onto the activity's fields and
 * clears them again. inject looks up each required view by id in the source and casts it to the
 * field's type, and reset nulls both fields.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

public class ProjectStatusDespActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ProjectStatusDespActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.project_desp, "field 'mProjectDesp'");
        target.mProjectDesp = (ContainsEmojiEditText) view;
        view = finder.findRequiredView(source, R.id.desp_scommit, "field 'mDespCommit'");
        target.mDespCommit = (TextView) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.ProjectStatusDespActivity target) {
        target.mProjectDesp = null;
        target.mDespCommit = null;
    }
}
