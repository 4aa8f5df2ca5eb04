// Stand-in for the qihoo app store's update service (an outside service, not the CRM server): answers
// "?packageName=" with that package's newest published version, or [] when none, and serves the apks.
package com.wellaza.newcrm.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Usage: {@code s = AppStoreUpdateStub.start(); s.publish(...); UpdateServer.setAddress(s.queryUrl()); ... s.stop();} */
public class AppStoreUpdateStub {

    private final List<Map<String, Object>> versions = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> apks = new ConcurrentHashMap<>();
    private HttpServer server;

    public static AppStoreUpdateStub start() throws IOException {
        AppStoreUpdateStub stub = new AppStoreUpdateStub();
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        stub.server.createContext("/", stub::serve);
        stub.server.start();
        return stub;
    }

    public void stop() { server.stop(0); }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public String queryUrl() { return url() + "update/query"; }

    /** Publishes a version of a package with its apk, served at url() + "apk/<package>-<code>.apk". */
    public void publish(String packageName, int versionCode, String versionName, byte[] apk) {
        String file = "apk/" + packageName + "-" + versionCode + ".apk";
        apks.put(file, apk);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("packageName", packageName);
        v.put("versionCode", versionCode);
        v.put("versionName", versionName);
        v.put("downloadUrl", url() + file);
        versions.add(v);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.equals("update/query")) {
            String query = ex.getRequestURI().getRawQuery(), pkg = null;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("packageName=")) pkg = URLDecoder.decode(pair.substring(12), "UTF-8");
            }
            Map<String, Object> newest = null;
            for (Map<String, Object> v : versions) {
                if (v.get("packageName").equals(pkg) && (newest == null || (int) v.get("versionCode") > (int) newest.get("versionCode"))) newest = v;
            }
            send(ex, 200, "application/json;charset=UTF-8", (newest == null ? "[]" : BackendStub.GSON.toJson(newest)).getBytes(UTF_8));
        } else if (apks.containsKey(path)) {
            send(ex, 200, "application/vnd.android.package-archive", apks.get(path));
        } else {
            send(ex, 404, "text/plain;charset=UTF-8", ("no file " + path).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
