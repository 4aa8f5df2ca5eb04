/*
 * Resolves a color resource id through the application context from DDApplication, so no Activity
 * is needed.
 */
package com.wellaza.newcrm.utils;

import android.support.annotation.ColorRes;

import com.wellaza.newcrm.config.DDApplication;

public class ColorUtil {

    public static int getColor(@ColorRes final int resId) {
        return DDApplication.getInstance().getContext().getResources().getColor(resId);
    }
}
