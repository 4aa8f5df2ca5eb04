// Stand-in for the qihoo update library's DownloadManager: downloads a DownloadInfo's url to its savePath
// with HttpURLConnection on a background thread, reporting start/progress/result to the listeners on the
// main thread; submitting a finished download with autoInstall opens the package installer for the file.
package com.qihoo.appstore.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.qihoo.appstore.common.download.DownloadChangeListener;
import com.qihoo.appstore.common.download.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final List<DownloadChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, DownloadInfo> active = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "qihoo-download");
        t.setDaemon(true);
        return t;
    });

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void addDownloadChangeListener(DownloadChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadChangeListener(DownloadChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * A finished download (status 200, file present) is installed when autoInstall is set; any other
     * download is started unless the same url is already running. A missing savePath becomes a file
     * named after the url in the app's external (or internal) files dir.
     */
    public void submit(Context context, final DownloadInfo info) {
        if (info == null || info.url == null) {
            throw new IllegalArgumentException("download needs a url");
        }
        if (info.status == DownloadInfo.STATUS_SUCCESS && info.savePath != null && new File(info.savePath).isFile()) {
            if (info.autoInstall && context != null) {
                install(context, new File(info.savePath));
            }
            return;
        }
        if (info.savePath == null) {
            File dir = context == null ? null : context.getExternalFilesDir(null);
            if (dir == null && context != null) {
                dir = context.getFilesDir();
            }
            String name = Uri.parse(info.url).getLastPathSegment();
            info.savePath = new File(dir, name == null || name.isEmpty() ? "download.apk" : name).getPath();
        }
        if (active.putIfAbsent(info.url, info) != null) {
            return;
        }
        info.status = DownloadInfo.STATUS_PENDING;
        executor.execute(() -> run(info));
    }

    private void run(DownloadInfo info) {
        File target = new File(info.savePath);
        File part = new File(info.savePath + ".part");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(info.url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                finish(info, code >= 400 ? code : DownloadInfo.STATUS_ERROR);
                return;
            }
            info.totalBytes = conn.getContentLength();
            info.currentBytes = 0;
            info.status = DownloadInfo.STATUS_RUNNING;
            post(() -> {
                for (DownloadChangeListener l : listeners) {
                    l.onDownloadStart(info);
                }
            });
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            long lastReport = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    info.currentBytes += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        notifyChange(info, false);
                    }
                }
            }
            if (target.exists()) {
                target.delete();
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("cannot move download to " + target);
            }
            finish(info, DownloadInfo.STATUS_SUCCESS);
        } catch (Exception e) {
            Log.w(TAG, "download failed: " + info.url, e);
            part.delete();
            finish(info, DownloadInfo.STATUS_ERROR);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void finish(DownloadInfo info, int status) {
        info.status = status;
        active.remove(info.url, info);
        notifyChange(info, true);
    }

    private void notifyChange(DownloadInfo info, boolean statusChanged) {
        post(() -> {
            for (DownloadChangeListener l : listeners) {
                l.onDownloadChange(info, statusChanged);
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private static void install(Context context, File apk) {
        Uri uri = Uri.fromFile(apk);
        if (Build.VERSION.SDK_INT >= 24) {
            String authority = fileProviderAuthority(context);
            try {
                if (authority != null) {
                    uri = FileProvider.getUriForFile(context, authority, apk);
                }
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "file not under the FileProvider's paths, using a file uri: " + apk);
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no installer for " + apk, e);
        }
    }

    private static String fileProviderAuthority(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (pi.providers != null) {
                for (ProviderInfo p : pi.providers) {
                    if (FileProvider.class.getName().equals(p.name)) {
                        return p.authority.split(";")[0];
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // fall back to a file uri
        }
        return null;
    }
}
