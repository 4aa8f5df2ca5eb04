// Stand-in for the qihoo update library's UpdateRequest: one update query; key is the package asked about.
package com.qihoo.appstore.common.update;

import com.qihoo.appstore.common.product.ApkUpdateInfo;

import java.util.ArrayList;
import java.util.List;

public class UpdateRequest {
    public String key;
    public int id;
    UpdateCallback callback;
    public final List<ApkUpdateInfo> updateInfos = new ArrayList<>();
}
