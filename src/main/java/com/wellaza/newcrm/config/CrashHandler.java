/*
 * Process-wide handler for uncaught exceptions. init stores the previous default handler and
 * installs this singleton. Each crash first writes its stack trace to a timestamped file under the
 * app's files directory, then passes the crash on to the previous handler.
 */
package com.wellaza.newcrm.config;

import android.content.Context;

import com.wellaza.newcrm.utils.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：把崩溃信息写入日志目录 Constants.LOG_DIR_NAME，再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        // The check keeps a repeated init from recording this handler as its own previous handler,
        // which would make uncaughtException call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        File dir = new File(mContext.getFilesDir(), Constants.LOG_DIR_NAME);
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
        // File names resolve only to the second, so two crashes within one second share one file
        // and the later overwrites it; a write failure is only logged, and the crash still reaches
        // the default handler.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            LogUtil.e("crash log not saved: " + e);
        }
    }
}
