/*
 * Binds the PhotoView with id ai_imageView to ImageActivity's field, failing if it is absent;
 * reset sets that field back to null.
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.wellaza.newcrm.R;

public class ImageActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ImageActivity target, Object source)
    {
        target.mAiImageView = ((PhotoView)finder.findRequiredView(source, R.id.ai_imageView, "field 'mAiImageView'"));
    }

    public static void reset(ImageActivity target)
    {
        target.mAiImageView = null;
    }
}
