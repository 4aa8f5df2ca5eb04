/*
 * Loads images from a URL, a file or a resource id into an ImageView through Glide. The builder
 * picks the object whose lifecycle owns the request: the application context, an Activity or a
 * Fragment. getWith turns that choice into a RequestManager. URL and file loads are rounded
 * through GlideRoundTransform and show a default drawable while loading, on failure and for a null
 * source.
 */
package com.wellaza.newcrm.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wellaza.newcrm.R;
import com.wellaza.newcrm.config.DDApplication;

import java.io.File;

/**
 * Glide 图片加载类
 */
public class ImageLoadUtil {

    /**
     * Each constructor sets exactly one of these three fields. getWith checks them in the order
     * context, activity, fragment.
     */
    private Context mContext;
    private Activity mActivity;
    private Fragment mFragment;
    /**
     * Default drawable for loading, error and null-source states; FALL_IMAGE2 is the alternative
     * used by loadNetImage2.
     */
    public static final int FALL_IMAGE = R.drawable.moren_pic;
    public static final int FALL_IMAGE2 = R.drawable.moren_pica;

    /**
     * Binds requests to the application context, so they follow the application lifecycle rather
     * than one screen's.
     */
    public ImageLoadUtil() {
        mContext = DDApplication.getInstance().getContext();
    }

    public ImageLoadUtil(Activity activity) {
        this.mActivity = activity;
    }

    public ImageLoadUtil(Fragment fragment) {
        this.mFragment = fragment;
    }

    public static ImageLoadUtil builder() {
        return new ImageLoadUtil();
    }

    public static ImageLoadUtil builder(Activity activity) {
        return new ImageLoadUtil(activity);
    }

    public static ImageLoadUtil builder(Fragment fragment) {
        return new ImageLoadUtil(fragment);
    }

    public void loadNetImage(String imageUrl, ImageView imageView) {
        loadNetImage(imageUrl, imageView, FALL_IMAGE);
    }
    public void loadNetImage2(String imageUrl, ImageView imageView) {
        loadNetImage(imageUrl, imageView, FALL_IMAGE2);
    }

    public void loadNetImage(String imageUrl, ImageView imageView, int fallImageResId) {
        RequestManager manager = getWith();
        // Passes 10 to GlideRoundTransform, cross-fades over 10 ms, and caches both the source and
        // the transformed result on disk. error covers failed loads and fallback covers a null
        // URL.
        manager.load(imageUrl)
                .transform(new GlideRoundTransform(mContext, 10))
                .placeholder(fallImageResId)
                .crossFade(10)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(fallImageResId)//加载失败显示此图片
                .fallback(fallImageResId)//设置url为空显示图片
                .into(imageView);
    }

    public void loadFileImage(File file, ImageView imageView) {
        loadFileImage(file, imageView, FALL_IMAGE);
    }

    public void loadFileImage(File file, ImageView imageView, int fallImageResId) {
        RequestManager manager = getWith();
        // Unlike URL loads, this keeps the default cross-fade duration and Glide's default disk
        // cache strategy.
        manager.load(file)
                .transform(new GlideRoundTransform(mContext, 10))
                .error(fallImageResId)
                .placeholder(fallImageResId)
                .fallback(fallImageResId)
                .crossFade()
                .into(imageView);
    }

    @Nullable
    private RequestManager getWith() {
        // Stays null if the object handed to the constructor was itself null.
        RequestManager manager = null;
        if (mContext != null) {
            manager = Glide.with(mContext);
        } else if (mActivity != null) {
            manager = Glide.with(mActivity);
        } else if (mFragment != null) {
            manager = Glide.with(mFragment);
        }
        return manager;
    }

    /**
     * 加载资源图片
     * @param resourceId
     * @param imageView
     */
    public void loadResourceImage(int resourceId,ImageView imageView) {
        loadResourceImage(resourceId,imageView,FALL_IMAGE);
    }
    /**
     * 加载资源图片
     * @param resourceId
     * @param imageView
     */
    public void loadResourceImage(int resourceId, ImageView imageView,int fallImageResId) {
        RequestManager manager = getWith();
        // Resource loads skip the rounding transform and placeholder and set only the error
        // drawable.
        manager.load(resourceId)
        .crossFade()
        .error(fallImageResId)//加载失败显示此图片
        .into(imageView);

    }
}
