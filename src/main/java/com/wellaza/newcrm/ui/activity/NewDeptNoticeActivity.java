/*
 * Screen for writing a department notice with a title, body text and an optional camera photo,
 * which is sent through the presenter. Tapping the picture view asks for camera permission and
 * opens the system camera with a file path stamped with the current time. onActivityResult then
 * asks for storage permission, decodes that file into the preview, deletes it, saves the bitmap
 * again and keeps the saved file as requestBody. The commit button checks the fields, confirms in
 * a dialog and calls one of two presenter methods, depending on whether requestBody is set. The
 * presenter answers through createNewNoticeSuccess or createNewNoticeError.
 */
package com.wellaza.newcrm.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpSubscriber;
import com.wellaza.newcrm.ui.contract.NewDeptNoticeContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.NewDeptNoticePresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.utils.ViewUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Action1;

/**
 * 创建新公告
 */

public class NewDeptNoticeActivity extends BaseActivity <NewDeptNoticeContract.INewDeptNoticePresenter> implements NewDeptNoticeContract.INewDeptNoticeView{

    @InjectView(R.id.ass_button)        TitleBarView   mAssButton;
    @InjectView(R.id.notice_picture)    ImageView      mNoticePicture;
    @InjectView(R.id.notice_imageView)  ImageView      mNoticeImageView;
    @InjectView(R.id.commit)            TextView       mCommit;

    @InjectView(R.id.notice_title)      ContainsEmojiEditText mNoticeTittle;
    @InjectView(R.id.notice_content)    ContainsEmojiEditText mNoticeContent;

    /**
     * Request code that links the camera launch in getPhotoByCamere to the result handled in
     * onActivityResult.
     */
    private static final  int CAMERA_REQUEST_CODE=100;//相机
    /**
     * Path of the file the camera writes to. It is put into the saved instance state, so it can be
     * restored if the activity is recreated before the result arrives.
     */
    private String photographpath;

    private DefaultDialog      mDefaultDialog;

    /**
     * Stays null until a photo has been taken and processed. save uses the null check to choose
     * the request without an image.
     */
    private RequestBody requestBody ;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_dept_notice;
    }

    @Override
    protected NewDeptNoticeContract.INewDeptNoticePresenter setPresenter() {
        return new NewDeptNoticePresenter(this);
    }

    @Override
    protected void initData(NewDeptNoticeContract.INewDeptNoticePresenter presenter) {
        // The selected notice type, read from the application object, picks the title. Values 0 to
        // 3 each set a title; any other value leaves the layout's title unchanged.
        switch (DDApplication.getInstance().SELECT_DEPT_NOTICE){
            case 0:
                mAssButton.setTitle("新建项目进度");
                break;
            case 1:
                mAssButton.setTitle("新建版本发布");
                break;
            case 2:
                mAssButton.setTitle("新建市场订单");
                break;
            case 3:
                mAssButton.setTitle("新建一般通告");
                break;
        }

    }

    @Override
    protected void initListener() {
        // Both views use this activity as their listener; processClick then branches on the view
        // id.
        mNoticePicture.setOnClickListener(this);
        mCommit.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            case R.id.notice_picture:

                getPhotoByCamere();
                break;
            case R.id.commit:
                save();
                break;
        }
    }

    private void save() {
            // Checks run on trimmed text in this order: empty fields, then content over 500
            // characters, then title over 25. A 501-character body with an empty title therefore
            // reports only the missing field; a body of exactly 500 passes.
            if (StringUtil.isEmpty(getNoticeContent()) || StringUtil.isEmpty(getNoticeTittle())) {
                toast("请把信息填写完整!");
            } else if (getNoticeContent().length() >500){
                toast("内容字数不能超过500个字");
            }else if(getNoticeTittle().length()>25){
                toast("标题字数不能超过25个字");
            } else {
                // The dialog is built once and reused, but its listener is replaced on every save.
                // The confirm action therefore reads the field values at the moment it is clicked.
                if (mDefaultDialog == null) {
                    mDefaultDialog = new DefaultDialog(this)
                            .setTitle("保存")
                            .setMessage("是否保存?")
                            .setWhetherStyle();
                }
                mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        showLoadingDialog("保存中...");
                        DDApplication.getInstance().getUser_2();
                        User user =User.getUserInfo();
                        Map<String, Object> map = new HashMap<>();
                        map.put("userId", user.userid);
                        // The notice type is sent as a string, so a SELECT_DEPT_NOTICE of 2
                        // becomes "2". Title and memo are read again here, at confirm time.
                        map.put("item",DDApplication.getInstance().SELECT_DEPT_NOTICE+"");
                        map.put("title",getNoticeTittle());
                        map.put("memo",getNoticeContent());
                        // Without a photo the request goes through createNewNotice1 with only the
                        // map; with a photo, createNewNotice also receives the image body.
                        if (requestBody == null){
                            getPresenter().createNewNotice1(map);
                        }else {
                            getPresenter().createNewNotice(map,requestBody);
                        }
                    }
                });
                mDefaultDialog.show();
            }


    }

    /**
     * 通过拍照获得图片
     */
    private void getPhotoByCamere(){
        Date date1 = new Date();
        // Each call builds a new name from the current time in milliseconds. A time of 1000, for
        // example, gives avatorpath followed by "sximage1000.jpg".
        photographpath= DDApplication.getInstance().avatorpath+"sximage"+date1.getTime()+".jpg";
        RxPermissions.getInstance(this).request(Manifest.permission.CAMERA)
                .subscribe(new SimpSubscriber <Boolean>() {
                    public Uri uri;
                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted){
                            ToastUtil.toastS("获取相机权限失败！");
                            return;
                        }

                        // On API 24 and later the camera app receives a FileProvider content Uri
                        // under the given authority; older versions get a plain file Uri.
                        if (Build.VERSION.SDK_INT >= 24) {
                            uri = FileProvider.getUriForFile(getBaseContext(), "com.newcrm.fileprovider", new File(photographpath));

                        }else {
                            uri = Uri.fromFile(new File(photographpath));
                        }

                        //跳转到调用系统相机
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The output Uri is attached only when external storage is mounted, after
                        // the target directory has been created if needed. Otherwise the camera is
                        // launched without an output location.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {   //判断存储卡是否可以用，可用进行存储
                            File files = new File( DDApplication.getInstance().avatorpath);
                            if (!files.exists()) {
                                files.mkdirs();
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        }
                        startActivityForResult(intent, CAMERA_REQUEST_CODE);
                    }
                });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photographpath", photographpath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The field is filled only when it is null, which is the case in a recreated instance; a
        // path already set in this instance is kept.
        if (photographpath == null) {
            photographpath = savedInstanceState.getString("photographpath");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // A cancelled capture, or any other request code, leaves the preview and requestBody as
        // they were.
        if (requestCode == CAMERA_REQUEST_CODE &&resultCode== Activity.RESULT_OK )
        {
            RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                File files = new File( DDApplication.getInstance().avatorpath);
                                if (!files.exists()) {
                                    files.mkdirs();
                                }

                                // The camera file is decoded before it is deleted a few lines
                                // below, because that delete removes the camera's own output.
                                Bitmap btimap= ViewUtil.getimage(photographpath);
                                mNoticeImageView.setImageBitmap(btimap);
                                File temp = new File(photographpath);
//                            删除临时文件
                                if (temp.exists()) {
                                    temp.delete();
                                }

                                // ViewUtil writes the bitmap out again, and that new file, not the
                                // camera file, becomes the upload body, labelled image/png.
                                File mFile = ViewUtil.newInstance().saveImage(btimap);

                                requestBody = RequestBody.create(MediaType.parse("image/png"), mFile);

                            }else {
                                ToastUtil.toastS("权限被拒绝，无法上传!");
                            }
                        }
                    });
        }
    }
    @Override
    public void createNewNoticeSuccess() {
        // On success the loading dialog is hidden, the screen closes, and "notice_refresh" is
        // posted for subscribers of that event.
        hideLoadingDialog();
        toast("保存成功");
        finish();
        EventHelper.post("notice_refresh");
    }

    @Override
    public void createNewNoticeError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    /**
     * Both getters trim, so input that is only whitespace counts as empty in save, and surrounding
     * whitespace does not count toward the length limits.
     */
    public  String getNoticeContent() { return  mNoticeContent.getText().toString().trim();}
    public  String getNoticeTittle() { return  mNoticeTittle.getText().toString().trim();}
}
