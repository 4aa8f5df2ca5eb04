// Stand-in for the qihoo update library's DownloadInfo: one download (source url, target file, status
// codes in the style of Android's download provider, byte counts) and what to do when it finishes.
package com.qihoo.appstore.common.download.model;

public class DownloadInfo {

    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_ERROR = 491;
    /** sourceType of downloads started by the update engine. */
    public static final int SOURCE_UPDATE = 1;

    public String url;
    public String savePath;
    public String packageName;
    public volatile int status;
    public boolean autoInstall;
    public int sourceType;
    public volatile long totalBytes = -1;
    public volatile long currentBytes;

    public DownloadInfo() {
    }

    public DownloadInfo(String url, String savePath, String packageName) {
        this.url = url;
        this.savePath = savePath;
        this.packageName = packageName;
    }
}
