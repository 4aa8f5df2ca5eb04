/*
 * Keeps one shared registry of update queries and handles their results on a background thread.
 * Each query is keyed by a caller string and given an increasing id. init must run first to create
 * that thread. addRequest only registers a request; startRequest then posts it to the thread's
 * handler. A cancelled request has its callback cleared, and the posted task checks for that
 * before passing the request to handleQueryResult. As a download listener, the engine also
 * resubmits some changed downloads to DownloadManager.
 */
package com.qihoo.appstore.common.update;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.qihoo.appstore.common.DownloadManager;
import com.qihoo.appstore.common.download.DownloadChangeListener;
import com.qihoo.appstore.common.download.model.DownloadInfo;
import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.utils.AppContext;
import com.qihoo.appstore.common.utils.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpdateEngine implements DownloadChangeListener {

    private String TAG = "UpdateEngine";
    private static UpdateEngine instance = new UpdateEngine();
    HandlerThread queryThread;
    Handler queryHandler;
    UpdateChecker updateChecker = new UpdateChecker();//检测升级的管理器
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Source of request ids: it starts at 0 and only ever increases, so an id is never reused
     * after a cancellation.
     */
    private int requestCounter;
    /**
     * Requests stay here after startRequest; only cancelRequest removes them.
     */
    private List pendingRequests = new ArrayList();
    static void handleQueryResultBridge(UpdateEngine updateengine, UpdateRequest updaterequest, Boolean aboolean[]) {
        updateengine.handleQueryResult(updaterequest, aboolean);
    }

    public static UpdateEngine getInstance() {
        return instance;
    }

    public void init(Context context) {
        queryThread = new HandlerThread("query-update-info");
        queryThread.start();
        queryHandler = new Handler(queryThread.getLooper());
    }

    public int addRequest(String s, UpdateCallback updateCallback) {
        com.qihoo.appstore.common.update.UpdateRequest updaterequest;
        // Fails unless init has created the query thread, because postRequest later needs that
        // thread's handler.
        Preconditions.checkArgument(queryThread != null, "please call UpdateEngine.init()");
        updaterequest = new com.qihoo.appstore.common.update.UpdateRequest();
        updaterequest.key = s;
        updaterequest.id = requestCounter++;
        updaterequest.callback = updateCallback;
        pendingRequests.add(updaterequest);
        return updaterequest.id;
    }

    /**
     * Searches by id, and an unknown id does nothing. Clearing the callback before removal makes
     * any task already posted for this request skip it, because isRequestValid then returns false.
     */
    public void cancelRequest(int requestId) {
        UpdateRequest request;
        request = null;
        if (pendingRequests != null && pendingRequests.size() > 0) {
            Iterator iterator = pendingRequests.iterator();
            do {
                UpdateRequest request2;
                if (!iterator.hasNext()) {
                    break;
                }
                request2 = (UpdateRequest) iterator.next();
                if (request2 != null && request2.id == requestId) {
                    request = request2;
                    break;
                }
            } while (true);
        }
        if (request != null) {
            request.callback = null;
            pendingRequests.remove(request);
        }
    }

    /**
     * Posts the pending request with a matching id, or nothing if none matches; the request stays
     * in the pending list.
     */
    public void startRequest(Context context, int requestId) {
        if (pendingRequests != null && pendingRequests.size() > 0) {
            Iterator iterator = pendingRequests.iterator();
            UpdateRequest request;
            do {
                UpdateRequest request2;
                if (!iterator.hasNext()) {
                    return;
                }
                request2 = (UpdateRequest) iterator.next();
                if (request2 != null && request2.id == requestId) {
                    request = request2;
                    break;
                }
            } while (true);
            postRequest(request);
        }
    }


    private void postRequest(UpdateRequest updaterequest) {

        // One-element holder, preset to false, that is passed to the callback's onQueryResult and
        // read back in handleQueryResult.
        Boolean booleans[] = new Boolean[1];
        Preconditions.checkState(updaterequest != null);
        if (updaterequest != null) {
            booleans[0] = Boolean.valueOf(false);
            queryHandler.post(new QueryParams(this, updaterequest, booleans));
        }
    }

    /**
     * If onQueryResult returns 2 and the holder's flag is then true, the callback also gets
     * onUpdateResult(false, 2, request, null). For any other return value, the first entry of
     * updateInfos goes to updateChecker.isUpdatable, so that list needs at least one entry.
     */
    private void handleQueryResult(UpdateRequest updaterequest, Boolean aboolean[]) {
        Preconditions.logInfo("UpdateEngine", updaterequest.key + ": onQueryUpdateInfoSucess");
        if (2 == updaterequest.callback.onQueryResult(updaterequest, aboolean)) {
            if (aboolean[0] == true)
                updaterequest.callback.onUpdateResult(false, 2, updaterequest, null);
        } else {

             updateChecker.isUpdatable((ApkUpdateInfo) updaterequest.updateInfos.get(0));
        }

    }


    @Override
    public void onDownloadStart(DownloadInfo downloadinfo) {
    }

    @Override
    public void onDownloadChange(DownloadInfo downloadinfo, boolean flag) {
        Preconditions.logInfo(TAG, "onDownloadChange " + downloadinfo.status + " " + downloadinfo.url + " " + downloadinfo.savePath + " " + downloadinfo.packageName);
        // Resubmits only when all three conditions hold: status 200, autoInstall set and
        // sourceType 1. For example, the same download with sourceType 0 is ignored.
        if (downloadinfo != null && downloadinfo.status == 200 && downloadinfo.autoInstall && 1 == downloadinfo.sourceType) {
            DownloadManager.getInstance().submit(AppContext.getContext(), downloadinfo);
        }
    }

    /**
     * UpdateQueryTask calls this to skip requests that were cancelled or already handled, since
     * both leave callback null.
     */
    final boolean isRequestValid(UpdateRequest updaterequest) {
        return updaterequest != null && updaterequest.callback != null;
    }

    public boolean isUpdatable(ApkUpdateInfo apkupdateinfo) {
        return updateChecker.isUpdatable(apkupdateinfo);
    }

}
