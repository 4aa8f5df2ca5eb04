/*
 * Reads display metrics from the resources SpUtil returns, and checks through the PackageManager
 * whether a package is installed.
 */
package com.wellaza.newcrm.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * 系统信息工具类
 */
public class SystemUtil {

    /**
     * 屏幕尺寸 (widthPixels / heightPixels), from the application resources.
     */
    public static DisplayMetrics getWindowScreen() {
        return SpUtil.getResources().getDisplayMetrics();
    }

    /**
     * 判断手机是否安装了某个应用
     *
     * @param packageName 应用包名, e.g. "com.baidu.BaiduMap"
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flag 0 requests no extra details because only the lookup matters; an unknown package
            // throws NameNotFoundException, which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
