// Stand-in for the qihoo update library's DownloadChangeListener: told on the main thread when a
// download starts and whenever it progresses (statusChanged false) or changes status (true).
package com.qihoo.appstore.common.download;

import com.qihoo.appstore.common.download.model.DownloadInfo;

public interface DownloadChangeListener {
    void onDownloadStart(DownloadInfo info);

    void onDownloadChange(DownloadInfo info, boolean statusChanged);
}
