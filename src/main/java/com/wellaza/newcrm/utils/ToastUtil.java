/*
 * Shows messages through one shared Toast, so a new message replaces the text of the one on screen
 * instead of queuing behind it.
 */
package com.wellaza.newcrm.utils;

import android.widget.Toast;

/**
 * Toast 显示和消失工具类
 *
 */
public class ToastUtil {

    private static Toast toast = null;

    /**
     * 短显示
     *
     * @param str
     */
    public static Toast toastS(String str) {
        if (toast == null) {
            // Created once from the application context; later calls only change its text and
            // duration.
            toast = Toast.makeText(SpUtil.getContext(), str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
        return toast;
    }

    /**
     * 长显示
     *
     * @param str
     */
    public static Toast toastL(String str) {
        if (toast == null) {
            toast = Toast.makeText(SpUtil.getContext(), str, Toast.LENGTH_LONG);
        } else {
            toast.setText(str);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
        return toast;
    }

    /**
     * 取消显示
     *
     * @param toast
     */
    public static void cancelToast(Toast toast) {
        // Takes any Toast, not only the shared one; null is ignored.
        if (toast != null) {
            toast.cancel();
        }
    }

}
