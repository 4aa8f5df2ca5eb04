/*
 * Binds DeviceDefineActivity's title bar and plain ListView by id through the ButterKnife finder,
 * casting each to its field's type, and reset clears both fields to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class DeviceDefineActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DeviceDefineActivity target, Object source) {
        View view;
        // Each lookup is required, so a layout missing either id fails during inject.
        view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
        target.mAssButton = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.device_listviw, "field 'mDeviceListview'");
        target.mDeviceListview = (ListView) view;
    }

    public static void reset(DeviceDefineActivity target) {
        target.mAssButton = null;
        target.mDeviceListview = null;
    }
}
