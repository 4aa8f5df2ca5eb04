package com.wellaza.newcrm.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;

import com.wellaza.newcrm.config.DDApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * View 尺寸换算, 图片压缩和保存工具类
 */
public class ViewUtil {

    /**
     * Decoded pictures are sampled down to about this many pixels on the long and short side.
     */
    private static final int MAX_LONG = 800;
    private static final int MAX_SHORT = 480;
    /**
     * JPEG quality is lowered in steps of 10 until the picture is at most this many KB.
     */
    private static final int MAX_KB = 100;

    public static ViewUtil newInstance() {
        return new ViewUtil();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 2.625 gives
        // 3.125, which becomes 3 px.
        return (int) (dp * SpUtil.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置输入框是否可编辑; a locked field keeps its text but takes no focus or input.
     */
    public static void isEdit(boolean edit, EditText editText) {
        editText.setFocusable(edit);
        editText.setFocusableInTouchMode(edit);
        editText.setLongClickable(edit);
        // Losing focusability does not drop focus a field already has, so it is cleared here.
        if (!edit) editText.clearFocus();
    }

    /**
     * 根据路径获取图片, 先按比例缩小再压缩质量
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the size and allocates no pixels. The second decode, with
        // the sample size, loads the picture.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        return compressImage(BitmapFactory.decodeFile(srcPath, options));
    }

    /**
     * 根据 Uri 获取图片 (相册或拍照), 先按比例缩小再压缩质量
     */
    public static Bitmap getBitmapFormUri(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The stream is opened twice because the bounds pass consumes it and a content stream
        // cannot be rewound.
        InputStream input = activity.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(input, null, options);
        input.close();
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        input = activity.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return compressImage(bitmap);
    }

    /**
     * 保存图片到 DDApplication.avatorpath, as a JPEG named by the current time, and returns the
     * file. A failed write is only logged, so the returned file may be missing or partial.
     */
    public File saveImage(Bitmap bitmap) {
        File dir = new File(DDApplication.avatorpath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by milliseconds, so two saves within the same millisecond write the same file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Whole-number ratio so the longer side comes near MAX_LONG and the shorter near MAX_SHORT; 1
     * when the picture is already small enough.
     */
    private static int sampleSize(BitmapFactory.Options options) {
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        // Example: 4000×3000 gives max(4000/800 = 5, 3000/480 = 6) = 6, which the decoder rounds
        // down to a power of two, 4. With integer division, 1500×900 gives max(1, 1) = 1 and stays
        // full size.
        int size = Math.max(longSide / MAX_LONG, shortSide / MAX_SHORT);
        return size < 1 ? 1 : size;
    }

    /**
     * Re-encodes as JPEG, lowering the quality until the data is at most MAX_KB (or quality 10).
     */
    private static Bitmap compressImage(Bitmap image) {
        if (image == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer division lets up to 102399 bytes pass as 100 KB. The loop re-encodes at most
        // nine times and stops at quality 10 even when the data is still larger.
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] data = baos.toByteArray();
        // The decoded bitmap carries the JPEG loss, but its memory size depends only on its
        // dimensions, not on the compressed size.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
