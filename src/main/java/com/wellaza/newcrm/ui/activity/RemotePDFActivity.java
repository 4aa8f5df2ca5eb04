/*
 * Downloads one fixed PDF on a worker thread into dd.pdf under DDApplication.avatorpath, then
 * hands it to an external viewer on the main thread. initData starts download. The worker thread
 * copies the HTTP body into the target file, deletes that file on any I/O failure, and then posts
 * a runnable through the Handler built in the constructor. The worker and that runnable share the
 * field file. The runnable opens the viewer if the file still exists and shows a toast if it does
 * not.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.config.DDApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class RemotePDFActivity extends BaseActivity {
    /**
     * Created in the constructor, so it is bound to the thread that constructs the activity, which
     * is the main thread. Runnables posted from the download thread therefore run where views and
     * startActivity may be used.
     */
    private Handler uiThread;
    private static final int KILOBYTE = 1024;
    private static final int NOTIFY_PERIOD = 150*KILOBYTE;
    /**
     * Size of each read chunk in bytes; a 3000-byte body is copied as reads of at most 1024, 1024
     * and 952 bytes.
     */
    private static final int BUFFER_LEN = 1024;
    /**
     * Written by the worker thread and read later by the posted runnable, which uses its existence
     * as the only success signal.
     */
    private File file;

    public RemotePDFActivity() {
        uiThread = new Handler();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_remote_pdf;
    }

    @Override
    protected IPresenter setPresenter() {
        // This screen has no presenter, so the argument initData receives is ignored.
        return null;
    }

    @Override
    protected void initData(IPresenter iPresenter) {
        // The target path is plain string concatenation with no separator added, so avatorpath
        // must already end with one for dd.pdf to land inside that directory.
        download("https://pdf-host.example:9443/sign/pdf/20626_1491379533249.pdf",DDApplication.avatorpath+"dd.pdf");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The whole body runs on a new thread because Android rejects network access on the main
     * thread. The result is reported only through the posted runnable, never returned.
     */
    public void download(final String url, final String target) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // create a new file, specifying the path, and the filename
                    // which we want to save the file as.
                    file = new File(target);
                    // An earlier copy is removed first, so a failed download cannot leave an old
                    // PDF behind that the existence check would then open.
                    if (file.exists()) {
                        file.delete();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // this will be used to write the downloaded data into the file we created
                    FileOutputStream fileOutput = new FileOutputStream(file);
                    URL mUrl = new URL(url);

                    HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();

                    // this is the total size of the file
                    int totalSize = conn.getContentLength();
                    // variable to store total downloaded bytes
                    int downloadedSize = 0;
                    int count = 0;
                    // create a buffer...
                    byte[] buffer = new byte[BUFFER_LEN];
                    // this is the number of bytes read each time through the loop
                    int bufferLength = 0;
                    // this will be used in reading the data from the internet
                    InputStream inputStream = new BufferedInputStream(conn.getInputStream());
                    // read returns -1 at end of stream, which ends the loop. Each pass writes
                    // exactly the bytes just read, in order.
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutput.write(buffer, 0, bufferLength);
                        downloadedSize += bufferLength;
                        count += bufferLength;
                    }
                    conn.disconnect();
                    fileOutput.close();
                } catch (MalformedURLException e) {
                    // The partial file is deleted so the later existence check shows the toast
                    // instead of opening a truncated PDF.
                    file.delete();
                } catch (IOException e) {
                    file.delete();
                }
                // Reached on success and on a caught failure alike; the posted code tells the two
                // apart only by whether the file exists.
                if (uiThread != null) {
                    uiThread.post(new Runnable() {
                        @Override
                        public void run() {
                            if(file.exists()) {
                                Uri path = Uri.fromFile(file);
                                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                                pdfIntent.setDataAndType(path, "application/pdf");
                                pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(pdfIntent);
                            }else{
                                // Shown when the download failed and its file was deleted, or the
                                // file was otherwise never left in place.
                                Toast.makeText(RemotePDFActivity.this, "文件不存在或已被删除", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }).start();
    }
}
