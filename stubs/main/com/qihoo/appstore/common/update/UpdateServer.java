// Stand-in for the qihoo update library's own update-service address, which the real library has
// built in: a setting here (unset until set), asked with ?packageName=<request key>.
package com.qihoo.appstore.common.update;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UpdateServer {

    private static volatile String address;

    private UpdateServer() {
    }

    /** The update service's query address, e.g. http://127.0.0.1:port/update/query. */
    public static void setAddress(String url) {
        address = url;
    }

    /** The query url for one package, or an exception when no address is set. */
    static String queryUrl(String packageName) throws UnsupportedEncodingException {
        if (address == null) {
            throw new IllegalStateException("update service address not set");
        }
        return address + (address.contains("?") ? "&" : "?") + "packageName=" + URLEncoder.encode(packageName, "UTF-8");
    }
}
