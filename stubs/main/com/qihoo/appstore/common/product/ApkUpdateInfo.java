// Stand-in for the qihoo update library's ApkUpdateInfo: what the update query says about one package
// (the newest version and where to download it).
package com.qihoo.appstore.common.product;

import org.json.JSONObject;

public class ApkUpdateInfo {

    public String packageName;
    public int versionCode;
    public String versionName;
    public String downloadUrl;
    public String description;

    /** Reads packageName, versionCode, versionName, downloadUrl (or url) and description. */
    public static ApkUpdateInfo fromJson(JSONObject o) {
        ApkUpdateInfo info = new ApkUpdateInfo();
        info.packageName = o.optString("packageName", null);
        info.versionCode = o.optInt("versionCode", 0);
        info.versionName = o.optString("versionName", null);
        info.downloadUrl = o.optString("downloadUrl", o.optString("url", null));
        info.description = o.optString("description", null);
        return info;
    }
}
