/*
 * Attaches DeviceBuyActivity's title bar, load-more list and pull-refresh layout by id using the
 * ButterKnife finder, casting each view to its field's type; reset nulls the same three fields so
 * the activity drops its view references.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.wellaza.newcrm.widget.TitleBarView;

public class DeviceBuyActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DeviceBuyActivity target, Object source) {
        View view;
        // Required lookups: if the layout lacks this id, ButterKnife fails with this field
        // description in its message.
        view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
        target.mAssButton = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.device_back_listview, "field 'mDeviceListView'");
        target.mDeviceListView = (LoadMoreListView) view;
        view = finder.findRequiredView(source, R.id.device_back_ptr, "field 'mDevicePtr'");
        target.mDevicePtr = (PullRefreshFrameLayout) view;
    }

    public static void reset(DeviceBuyActivity target) {
        target.mAssButton = null;
        target.mDeviceListView = null;
        target.mDevicePtr = null;
    }
}
