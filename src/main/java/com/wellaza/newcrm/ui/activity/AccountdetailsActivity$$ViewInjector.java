/*
 * Binds seven views of the account details screen to fields of AccountdetailsActivity, and clears
 * them again. inject looks up each view by its resource id through the ButterKnife finder, casts
 * it to the field's type and stores it on the target. reset sets the same seven fields back to
 * null. Any code that reads these fields must run after inject and before reset.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class AccountdetailsActivity$$ViewInjector {
    /**
     * Each lookup is required. The quoted text names the field in the error ButterKnife raises
     * when the layout has no view with that id. Each cast must match the widget type the layout
     * declares for that id.
     */
    public static void inject(ButterKnife.Finder finder, final AccountdetailsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_dept, "field 'mUserDept'");
        target.mUserDept = (TextView) view;
        view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
        target.mUserName = (TextView) view;
        view = finder.findRequiredView(source, R.id.user_isOnline, "field 'mUserIsOnline'");
        target.mUserIsOnline = (Switch) view;
        view = finder.findRequiredView(source, R.id.user_actor, "field 'mUserActor'");
        target.mUserActor = (TextView) view;
        view = finder.findRequiredView(source, R.id.ac_commit, "field 'mAcCommit'");
        target.mAcCommit = (TextView) view;
        view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
        target.mAssButton = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.isonline_ll, "field 'mIsOnlineLl'");
        target.mIsOnlineLl = (LinearLayout) view;
    }

    /**
     * Clears exactly the fields inject set, so the activity no longer holds its views.
     */
    public static void reset(AccountdetailsActivity target) {
        target.mUserDept = null;
        target.mUserName = null;
        target.mUserIsOnline = null;
        target.mUserActor = null;
        target.mAcCommit = null;
        target.mAssButton = null;
        target.mIsOnlineLl = null;
    }
}
