/*
 * Wires the six views of the protocol screen into the activity. inject looks up each view by id as
 * required and casts it to the field's declared type: the title bar, three linear layouts, the
 * confirm text and its container. reset sets every field back to null so the activity no longer
 * holds them.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class ProtocolActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ProtocolActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
        target.mAssButton = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.fragment, "field 'mFragment'");
        target.mFragment = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.pager_ll, "field 'mPagerLl'");
        target.mPagerLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.loadmore_loading, "field 'mLoading'");
        target.mLoading = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.confirm_protocol, "field 'mConfirmProtocol'");
        target.mConfirmProtocol = (TextView) view;
        view = finder.findRequiredView(source, R.id.confirm_protocol_rl, "field 'mConfirmProtocolRl'");
        target.mConfirmProtocolRl = (RelativeLayout) view;
    }

    /**
     * After this the activity's view fields are null, so any later callback that still uses them
     * would throw.
     */
    public static void reset(com.wellaza.newcrm.ui.activity.ProtocolActivity target) {
        target.mAssButton = null;
        target.mFragment = null;
        target.mPagerLl = null;
        target.mLoading = null;
        target.mConfirmProtocol = null;
        target.mConfirmProtocolRl = null;
    }
}
