// Stand-in for pdfviewpager's RemotePDFViewPager: really downloads the PDF at the url into the cache
// folder (named by FileUtil.extractFileNameFromURL) and reports to the listener on the main thread.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        File target = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(pdfUrl));
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(pdfUrl).openConnection();
                if (conn.getResponseCode() != 200) throw new IOException("HTTP " + conn.getResponseCode() + " " + pdfUrl);
                int total = conn.getContentLength(), done = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; done += n) out.write(buf, 0, n);
                }
                int size = done;
                // Progress is reported only once, after the whole file has been written, unlike
                // pdfviewpager's own downloader, which reports it repeatedly while the chunks are
                // being read.
                main.post(() -> listener.onProgressUpdate(size, total));
                main.post(() -> listener.onSuccess(pdfUrl, target.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.onFailure(e));
            }
        }).start();
    }
}
