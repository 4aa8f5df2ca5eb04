// Stand-in for the qihoo update library's QueryParams: the query step run on the engine's query thread.
// It asks the update service (UpdateServer's address) about the package named by request.key, parses
// the JSON (an object, an array of objects, or either under "data") into request.updateInfos, flags
// results[0] on failure or an empty answer, then runs UpdateQueryTask.
package com.qihoo.appstore.common.update;

import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.utils.Preconditions;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class QueryParams implements Runnable {

    final UpdateEngine engine;
    final UpdateRequest request;
    final Boolean[] results;

    QueryParams(UpdateEngine engine, UpdateRequest request, Boolean[] results) {
        this.engine = engine;
        this.request = request;
        this.results = results;
    }

    @Override
    public void run() {
        if (!engine.isRequestValid(request)) {
            return;
        }
        request.updateInfos.clear();
        try {
            Object body = new JSONTokener(fetch(UpdateServer.queryUrl(request.key))).nextValue();
            if (body instanceof JSONObject && ((JSONObject) body).has("data")) {
                body = ((JSONObject) body).get("data");
            }
            if (body instanceof JSONArray) {
                JSONArray array = (JSONArray) body;
                for (int i = 0; i < array.length(); i++) {
                    request.updateInfos.add(ApkUpdateInfo.fromJson(array.getJSONObject(i)));
                }
            } else if (body instanceof JSONObject) {
                request.updateInfos.add(ApkUpdateInfo.fromJson((JSONObject) body));
            }
            results[0] = request.updateInfos.isEmpty();
        } catch (Exception e) {
            Preconditions.logInfo("QueryParams", request.key + ": query failed: " + e);
            results[0] = true;
        }
        new UpdateQueryTask(this).run();
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
