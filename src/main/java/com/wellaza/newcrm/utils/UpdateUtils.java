package com.wellaza.newcrm.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.appstore.common.DownloadManager;
import com.qihoo.appstore.common.download.model.DownloadInfo;
import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.update.UpdateCallback;
import com.qihoo.appstore.common.update.UpdateEngine;
import com.qihoo.appstore.common.update.UpdateRequest;

/**
 * 版本更新: asks the app store's update service, through the UpdateEngine, for this package's newest
 * version and, when it is newer than the installed one, downloads it; the engine opens the
 * installer once that download has finished.
 */
public class UpdateUtils {

    /**
     * A single instance keeps mInitialized for the whole process, so later update calls reuse the
     * engine set up by the first call.
     */
    private static final UpdateUtils INSTANCE = new UpdateUtils();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mInitialized;

    public static UpdateUtils getInit() {
        return INSTANCE;
    }

    /**
     * @param type 0: asked for by the user, who is also told when there is no update or the check
     *             failed; 1: automatic check at start-up, quiet unless an update is found
     */
    public void update(final Context context, final int type) {
        UpdateEngine engine = UpdateEngine.getInstance();
        // The engine starts a new query thread on every init, so it is set up only once; it also
        // listens to the downloads so a finished update download is handed to the installer.
        if (!mInitialized) {
            engine.init(context);
            DownloadManager.getInstance().addDownloadChangeListener(engine);
            mInitialized = true;
        }
        // The returned id is what startRequest needs to run this request.
        int id = engine.addRequest(context.getPackageName(), new UpdateCallback() {
            // Runs on the engine's query thread.
            @Override
            public int onQueryResult(UpdateRequest request, Boolean[] failed) {
                // A failed query shows nothing here because onUpdateResult reports it. An
                // automatic check (type 1) stays quiet when up to date, but the download toast is
                // shown for both types.
                if (!failed[0]) {
                    // Only this package was requested, so the first info is this app's.
                    ApkUpdateInfo info = request.updateInfos.get(0);
                    if (UpdateEngine.getInstance().isUpdatable(info)) {
                        download(context, info);
                    } else if (type == 0) {
                        toast("当前已是最新版本");
                    }
                }
                return RESULT_STOP;
            }

            // Called by the engine only when the query failed.
            @Override
            public void onUpdateResult(boolean success, int code, UpdateRequest request, ApkUpdateInfo info) {
                if (type == 0) {
                    toast("检查更新失败，请稍后再试");
                }
            }
        });
        engine.startRequest(context, id);
    }

    /**
     * Marked as an update download that installs itself, which is what the engine looks for when
     * a download finishes.
     */
    private void download(Context context, ApkUpdateInfo info) {
        DownloadInfo download = new DownloadInfo(info.downloadUrl, null, info.packageName);
        download.autoInstall = true;
        download.sourceType = DownloadInfo.SOURCE_UPDATE;
        toast("发现新版本，正在下载…");
        DownloadManager.getInstance().submit(context, download);
    }

    private void toast(final String msg) {
        // The engine's callbacks run on its query thread, and a Toast needs a Looper thread, so
        // the message is posted to the main one.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastS(msg);
            }
        });
    }
}
