package com.wellaza.newcrm.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角图片变换
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float radius;

    /**
     * @param dp 圆角半径 (dp), converted with the system density so no context is needed for it
     */
    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Example: on a density 3 screen, dp 8 gives a radius of 24 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    /**
     * Keeps the source size and only rounds its corners; scaling is left to the ImageView.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Reuses a pooled bitmap of the same size when one is available. ARGB_8888 has an alpha
        // channel, so the area outside the rounded corners can be transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide keys its cache by this id, so the rounded radius is part of it. Radii of 23.6 and
        // 24.4 px both give "...24" and share cached results.
        return getClass().getName() + Math.round(radius);
    }
}
