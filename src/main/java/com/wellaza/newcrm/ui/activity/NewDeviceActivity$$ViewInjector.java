/*
 * Binds the device screen's title bar and name field from the layout by id, and ButterKnife fails
 * if either view is missing; reset sets both fields back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

public class NewDeviceActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final NewDeviceActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.cs_title, "field 'mCsTittle'");
        target.mCsTittle = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.device_name, "field 'mDeviceName'");
        target.mDeviceName = (ContainsEmojiEditText) view;
    }

    public static void reset(NewDeviceActivity target)
    {
        target.mCsTittle = null;
        target.mDeviceName = null;
    }
}
