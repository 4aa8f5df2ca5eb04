// Stand-in for the qihoo update library's UpdateChecker: compares an update info with the installed package.
package com.qihoo.appstore.common.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.utils.AppContext;

class UpdateChecker {

    /**
     * True when the package (this app if the info names none) is installed and the info's
     * versionCode is higher, or, without a versionCode, its versionName is higher (dotted numbers).
     */
    @SuppressWarnings("deprecation")
    boolean isUpdatable(ApkUpdateInfo info) {
        Context context = AppContext.getContext();
        if (info == null || context == null) {
            return false;
        }
        String pkg = info.packageName == null || info.packageName.isEmpty() ? context.getPackageName() : info.packageName;
        PackageInfo installed;
        try {
            installed = context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (info.versionCode > 0) {
            return info.versionCode > installed.versionCode;
        }
        return compareVersionNames(info.versionName, installed.versionName) > 0;
    }

    static int compareVersionNames(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D.*$", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }
}
