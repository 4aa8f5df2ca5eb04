/*
 * Screen where a user marks a task complete with a remark and an optional camera photo. The task
 * id comes from the launching intent. Clicking the picture view asks for camera permission and
 * launches a capture into a timestamped file. The result is decoded, saved again, previewed and
 * uploaded through the presenter. A successful upload stores the returned TaskPicInfo, and the
 * later confirmed save sends its path, or an empty string, with the user id, task id and remark.
 * The capture path is kept in the saved instance state so the result handler can still find the
 * file after recreation.
 */
package com.wellaza.newcrm.ui.activity;

import android.Manifest;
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
import com.wellaza.newcrm.entity.TaskPicInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpSubscriber;
import com.wellaza.newcrm.ui.contract.TaskCompletedContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.TaskCompletedPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ImageLoadUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.utils.ViewUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class TaskCompletedActivity extends BaseActivity<TaskCompletedContract.ITaskCompletedPresenter> implements TaskCompletedContract.ITaskCompletedView {

    @InjectView(R.id.task_remark)
    ContainsEmojiEditText mTaskContent;
    @InjectView(R.id.task_picture)
    ImageView mTaskPicture;
    @InjectView(R.id.task_imageView)
    ImageView mTaskImageView;
    @InjectView(R.id.completed_commit)
    TextView mTaskCompleted;
    @InjectView(R.id.finish)
    TextView mFinish;

    private DefaultDialog mDefaultDialog;

    private static final int CAMERA_REQUEST_CODE = 100;

    /**
     * Absolute path the camera writes to; it is set before each capture and read back in
     * onActivityResult.
     */
    private String photographpath;
    private RequestBody requestBody;
    private String taskId;

    /**
     * Set only by uploadPicSuccess; while null, a save sends an empty urlPath, and a later upload
     * replaces the stored value.
     */
    private TaskPicInfo taskPicInfo;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_task_completed;
    }

    @Override
    protected TaskCompletedContract.ITaskCompletedPresenter setPresenter() {
        return new TaskCompletedPresenter(this);
    }

    @Override
    protected void initData(TaskCompletedContract.ITaskCompletedPresenter present) {
        taskId = getIntent().getStringExtra("task_id");
    }

    @Override
    protected void initListener() {
        mTaskPicture.setOnClickListener(this);
        mTaskCompleted.setOnClickListener(this);
        mFinish.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()){
            case R.id.task_picture:
                getPhotoByCamere();
                break;
            case R.id.completed_commit:
                saveTask();
                break;
            case R.id.finish:
                finish();
                break;
            default:break;
        }
    }

    private void saveTask() {

        // The empty check runs first and then the length limit. A 126-character remark, for
        // example, gets the length toast and no dialog.
        if (StringUtil.isEmpty(getTaskContent())){
            toast("请把信息填写完整!");
        }else if (getTaskContent().length()>125) {
            toast("消息字数不能超过125个字");
        }else {
            // The dialog is built once and reused. The listener is set again on each click, and
            // the remark and picture are read only when the confirm button is pressed.
            if (mDefaultDialog==null){
                mDefaultDialog = new DefaultDialog(this)
                        .setTitle("完成任务")
                        .setMessage("是否完成任务?")
                        .setWhetherStyle();
            }

           mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
               @Override
               public void rightClick() {
                   // The loading dialog shown here is hidden by saveSuccess or saveError, the
                   // presenter's two outcomes for save.
                   showLoadingDialog("保存中...");
                   DDApplication.getInstance().getUser_2();
                   User user = User.getUserInfo();
                   Map<String, Object> map=new HashMap<>();
                   map.put("userId",user.userid);
                   map.put("taskId",taskId);
                   map.put("remark",getTaskContent());
                   // The urlPath key is always sent, empty when no upload has succeeded yet.
                   if (taskPicInfo!=null){
                       map.put("urlPath",taskPicInfo.path);
                   }else {
                       map.put("urlPath","");
                   }

                   getPresenter().save(map);
               }
           });
            mDefaultDialog.show();
        }
    }

    private void getPhotoByCamere() {
        // The millisecond timestamp gives each capture its own file name under avatorpath.
        photographpath = DDApplication.getInstance().avatorpath+"sximage"+new Date().getTime()+".jpg";
        RxPermissions.getInstance(this).request(Manifest.permission.CAMERA).subscribe(new SimpSubscriber<Boolean>() {

            public Uri uri;

            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean){
                    ToastUtil.toastS("获取相机权限失败！");
                }else {

                    if (Build.VERSION.SDK_INT>=24) {
                        uri = FileProvider.getUriForFile(getBaseContext(), "com.newcrm.fileprovider", new File(photographpath));
                    }
                    else {
                        uri = Uri.fromFile(new File(photographpath));
                    }
                    Intent intentFromCapture =  new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The target directory is created when external storage is mounted, so the
                    // camera app has a place to write the photo.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        File file = new File(DDApplication.getInstance().avatorpath);

                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    }
                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                            uri);
                    startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture with this request code is handled; a cancelled capture leaves
        // the preview and any earlier upload as they were.
        if (requestCode==CAMERA_REQUEST_CODE){
            if (resultCode==RESULT_OK){
                RxPermissions
                        .getInstance(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    File file = new File(DDApplication.getInstance().avatorpath);
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    // The bitmap must be decoded before the capture file is
                                    // deleted. It is then written out as a new file, and that file
                                    // is previewed and uploaded.
                                    Bitmap bmp = ViewUtil.getimage(photographpath);

                                    File delfile = new File(photographpath);
                                    if (delfile.exists()) {
                                        delfile.delete();
                                    }

                                    File mFile = ViewUtil.newInstance().saveImage(bmp);
                                    mFile.length();
                                    requestBody = RequestBody.create(MediaType.parse("image/png"), mFile);
                                    ImageLoadUtil.builder(TaskCompletedActivity.this).loadFileImage(mFile, mTaskImageView);
                                    showLoadingDialog("上传中...");
                                    // The outcome arrives in uploadPicSuccess or uploadPicError,
                                    // and both hide the loading dialog shown just above.
                                    getPresenter().uploadPic(requestBody);
                                }else {
                                    ToastUtil.toastS("权限被拒绝，无法上传!");
                                }
                            }
                        });

            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture path across recreation, since the activity can be destroyed while the
        // camera app is in front.
        outState.putString("photographpath", photographpath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path only when the field is still null, so a path already set in this
        // instance is not overwritten.
        if (photographpath == null) {
            photographpath = savedInstanceState.getString("photographpath");
        }
    }

    @Override
    public String getTaskContent() {
        return mTaskContent.getText().toString();
    }

    @Override
    public void saveSuccess() {
        hideLoadingDialog();
        toast("保存成功！");
        // Posts the task_refresh string on the event bus before closing.
        EventHelper.post("task_refresh");
        finish();
    }

    @Override
    public void uploadPicSuccess(TaskPicInfo taskPicInfo) {
        hideLoadingDialog();
        toast("上传成功！");
        // Stored so the next confirmed save sends this picture's path.
        this.taskPicInfo = taskPicInfo;
    }

    @Override
    public void uploadPicError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    public void saveError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }
}
