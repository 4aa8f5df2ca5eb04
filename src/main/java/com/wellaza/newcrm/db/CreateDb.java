/*
 * Copies a bundled province, city and zone SQLite database from a raw resource into the app's
 * files directory, and opens it by path. The copy runs on a new thread and happens only when the
 * target file is absent. openDatabase should therefore be called after the copy finishes, because
 * openOrCreateDatabase on a missing path creates an empty file, which a later copy would then
 * skip.
 */
package com.wellaza.newcrm.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 创建数据库
 */
public class CreateDb {
    /**
     * The field initializers call DDApplication.getInstance(), so constructing this class before
     * Application.onCreate throws a NullPointerException.
     */
    private Context context = DDApplication.getInstance();

    private final String DATABASE_FILENAME = "china_province_city_zone.db";
    private final String DATABASE_PATH = DDApplication.getInstance().getFilesDir().getAbsolutePath();

    String databaseFilename =DATABASE_PATH + "/" + DATABASE_FILENAME;

    /**
     * 开启新线程复制本地数据库
     */
    public void copyDataBase() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                File dir = null;
                try {
                    dir = new File(DATABASE_PATH);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    dir = new File(databaseFilename);
                    if (!dir.exists()) {
                        InputStream is = context.getResources().openRawResource(R.raw.china_province_city_zone);
                        FileOutputStream fos = new FileOutputStream(databaseFilename);
                        byte[] buffer = new byte[7168];
                        int count = 0;
                        // read returns -1 at the end of the stream, which ends the loop; each pass
                        // writes only the count actually read.
                        while ((count = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, count);
                        }
                        fos.close();
                        is.close();
                        LogUtil.i("db复制成功。。。");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removes a partly written file so that the exists check lets a later call
                    // retry the copy.
                    new File(databaseFilename).delete();
                    LogUtil.e("db复制失败....");
                }
            }
        }.start();
    }

    /**
     * 打开数据库
     *
     * @return SQLiteDatabase
     */
    public SQLiteDatabase openDatabase() {
        return SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
    }

}
