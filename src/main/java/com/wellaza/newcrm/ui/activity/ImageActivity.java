/*
 * Shows one network image, taken from the "image_url" intent extra, in a PhotoView. Tapping the
 * image closes the activity, and no presenter is involved.
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.InjectView;

import com.bm.library.PhotoView;
import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.utils.ImageLoadUtil;

public class ImageActivity extends BaseActivity {


    @InjectView(R.id.ai_imageView)
    PhotoView mAiImageView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected IPresenter setPresenter() {
        return null;
    }

    @Override
    protected void initData(IPresenter presenter) {
        // A missing extra yields a null URL, which is passed to the loader unchanged.
        String url = getIntent().getStringExtra("image_url");
        ImageLoadUtil.builder(this).loadNetImage(url, mAiImageView);
        mAiImageView.setOnClickListener(v -> finish());
        // Turns on PhotoView's zoom handling.
        mAiImageView.enable();
    }

    @Override
    protected void initListener() {

    }

}
