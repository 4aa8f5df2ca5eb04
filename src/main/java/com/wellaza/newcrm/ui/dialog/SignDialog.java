/*
 * Bottom-anchored dialog in which the user draws a signature and uploads it as an image for a
 * shop. Construction sizes the window, inflates the layout, binds the views, configures the
 * drawing canvas and wires the two buttons. Commit first checks that at least one stroke exists,
 * then asks for confirmation and storage permission. It then saves the drawn bitmap to a file and
 * uploads that file as a PNG request body. On success the file is deleted, a refresh event is
 * posted and the dialog closes; dismiss also releases the view bindings and the context.
 */
package com.wellaza.newcrm.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;
import com.wellaza.newcrm.utils.SpUtil;
import com.wellaza.newcrm.utils.SystemUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.utils.ViewUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import me.panavtec.drawableview.DrawableView;
import me.panavtec.drawableview.DrawableViewConfig;
import me.panavtec.drawableview.draw.SerializablePath;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Action1;

/**
 * Description:(签名dialog)
 */

public class SignDialog extends Dialog {
    @InjectView(R.id.paintView)
    DrawableView mPaintView;
    @InjectView(R.id.ds_commit)
    TextView mDsCommit;
    @InjectView(R.id.ds_exit)
    ImageView mDsExit;
    private File mFile;
    private String shopId;
    private DefaultDialog mDefaultDialog;
    private LoadingDialog mLoadingDialog;
    private Context mContext;

    public SignDialog(Context context, String shopId) {
        super(context, R.style.exitDialog);
        this.shopId = shopId;
        mContext = context;
        init();
    }

    protected void init() {
        Window window = getWindow();
        // Full screen width, height following the content, pinned to the bottom of the screen.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_sign);
        // Binding must follow setContentView, and both initView and initListener dereference the
        // injected views, so this order has to hold.
        ButterKnife.inject(this);

        initView();

        initListener();
    }

    private void initListener() {
        mDsExit.setOnClickListener(v -> dismiss());

        mDsCommit.setOnClickListener(v -> commitSignImage());

    }

    /**
     * 提交签名
     */
    private void commitSignImage() {
        //判断是否签名,通过反射获得paths
        Class<? extends DrawableView> aClass = mPaintView.getClass();
        try {
            // The drawn strokes live in the view's private paths field, read reflectively here. An
            // empty list means nothing was drawn, so the commit stops with a prompt. If the lookup
            // or cast throws, the exception is only printed and the flow continues to the
            // confirmation dialog.
            Field paths = aClass.getDeclaredField("paths");
            paths.setAccessible(true);
            ArrayList<SerializablePath> path = (ArrayList<SerializablePath>) paths.get(mPaintView);
            LogUtil.i("path" + path.size());
            if (path.size() <= 0) {
                ToastUtil.toastS("请签名");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //dialog
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(mContext)
                    .setTitle("完成签名")
                    .setMessage("已完成签名，是否提交?");
        }
        //监听按钮点击,处理提交
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                // The bitmap is written to a file and uploaded only when storage write permission
                // is granted; otherwise only a toast is shown.
                RxPermissions.getInstance(mContext)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    //show loadingdialog
                                    showLoadingDialog();

                                    Bitmap obtainBitmap = mPaintView.obtainBitmap();
                                    //得到签名的bitmap,压缩到本地,读取File,得到bytes,上传
                                    mFile = ViewUtil.newInstance().saveImage(obtainBitmap);

                                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), mFile);
                                    String baseUrl = DDApplication.getURLInfo().BASE_URL;
                                    commit(requestBody);
                                } else {
                                    ToastUtil.toastS("权限被拒绝，无法上传!");
                                }
                            }
                        });
            }
        });
        mDefaultDialog.show();


    }

    /**
     * 上传签名图片
     */
    private void commit(RequestBody requestBody) {
        // A response with code 0 counts as success. Any other code is routed into onError with the
        // server's message and code, which hides the loading dialog and toasts the message.
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                hideLoadingDialog();
                ToastUtil.toastS("上传失败 -> " + e.getMessage());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    commitSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        // The upload is keyed by the shopId given to the constructor.
        HttpRequest.getInstance().uploadSignImage(shopId, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(httpSubscriber);
    }


    /**
     * 提交成功,刷新界面,销毁dialog
     */
    private void commitSuccess() {
        // The temporary image is deleted only after a successful upload; on failure it remains on
        // disk at mFile.
        if (mFile != null) {
            mFile.delete();
        }
        //刷新当前界面,通知关闭dialog
        EventHelper.post(new EventHelper.CommitOrder());
        hideLoadingDialog();
        dismiss();
    }

    private void showLoadingDialog() {
        // Created lazily on the first upload and reused afterwards; hideLoadingDialog checks for
        // null in case it was never created.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext).setTitle("正在上传...");
        }
        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    private void initView() {

        DrawableViewConfig config = new DrawableViewConfig();
        config.setStrokeColor(SpUtil.getResources().getColor(android.R.color.black));
        config.setStrokeWidth(6.0f);
        // Minimum and maximum zoom are both 1, so the canvas cannot be scaled. It spans the full
        // screen width and is 240 dp tall.
        config.setMinZoom(1.0f);
        config.setMaxZoom(1.0f);
        config.setCanvasHeight(ViewUtil.dp2px(240));
        config.setCanvasWidth(SystemUtil.getWindowScreen().widthPixels);
        mPaintView.setConfig(config);
    }

    @Override
    public void dismiss() {
        // After this call the injected view fields and mContext are null.
        super.dismiss();
        ButterKnife.reset(this);
        mContext = null;
    }

}
