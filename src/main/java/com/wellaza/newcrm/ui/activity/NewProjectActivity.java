/*
 * Collects a new project's title, content, type, owner, checker, start and end dates and an
 * optional photo, and submits them through NewProjectPresenter. On start, two helper presenters
 * load the project types for the current section and the list of people. Their callbacks refill
 * mTypes and mPersons and set the spinner adapters. save later reads each spinner's position as an
 * index into those lists. The camera writes to photographpath, and onActivityResult loads that
 * image, saves it again and wraps it in requestBody. Whether requestBody is set decides which
 * create call save makes. On success the screen closes and a "project_refresh" event is posted.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.entity.ProjectType;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpSubscriber;
import com.wellaza.newcrm.ui.adapter.ProjecterAdapter;
import com.wellaza.newcrm.ui.adapter.SelectProjectTypeAdapter;
import com.wellaza.newcrm.ui.contract.NewProjectContract;
import com.wellaza.newcrm.ui.contract.ProjecterContract;
import com.wellaza.newcrm.ui.contract.SelectProjectTypeContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.NewProjectPresenter;
import com.wellaza.newcrm.ui.presenter.SelectProjectTypePresenter;
import com.wellaza.newcrm.ui.presenter.SelectProjecterPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.utils.ViewUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 创建新项目: section from DDApplication.SELECT_PROJECT (0 Bug, 1 现网, 2 技术, 3 产品), its product
 * lines and the people who can own or accept a project from the server, an optional camera photo.
 */
public class NewProjectActivity extends BaseActivity<NewProjectContract.INewProjectPresenter>
        implements NewProjectContract.INewProjectView, SelectProjectTypeContract.ISelectProjectTypeView,
        ProjecterContract.IProjecterView {

    @InjectView(R.id.ass_button)                 TitleBarView mAssButton;
    @InjectView(R.id.devmgr_project_title)       ContainsEmojiEditText mProjectTitle;
    @InjectView(R.id.devmgr_project_content)     ContainsEmojiEditText mProjectContent;
    @InjectView(R.id.devmgr_project_type)        Spinner mProjectType;
    @InjectView(R.id.devmgr_project_duty)        Spinner mProjectDuty;
    @InjectView(R.id.devmgr_project_check)       Spinner mProjectCheck;
    @InjectView(R.id.devmgr_project_begin)       EditText mProjectBegin;
    @InjectView(R.id.devmgr_project_end)         EditText mProjectEnd;
    @InjectView(R.id.devmgr_project_picture)     ImageView mProjectPicture;
    @InjectView(R.id.devmgr_project_imageView)   ImageView mProjectImageView;
    @InjectView(R.id.commit)                     TextView mCommit;

    private static final int CAMERA_REQUEST_CODE = 100;
    /**
     * Indexed by DDApplication's SELECT_PROJECT. initData sets the title only when that index is 0
     * to 3; any other value leaves the layout's own title.
     */
    private static final String[] TITLES = {"新建Bug", "新建现网", "新建技术", "新建产品"};

    private SelectProjectTypePresenter mTypePresenter;
    private SelectProjecterPresenter mProjecterPresenter;
    /**
     * Both lists are final and only refilled in place, because save reads spinner positions as
     * indexes into them. mPersons backs both the owner spinner and the checker spinner.
     */
    private final List<ProjectType> mTypes = new ArrayList<>();
    private final List<Joinperson> mPersons = new ArrayList<>();
    /**
     * The file the camera is asked to write to. It is saved with the instance state so it survives
     * while the camera app is in front.
     */
    private String photographpath;
    /**
     * Built on the first valid save and reused for later ones.
     */
    private DefaultDialog mDefaultDialog;
    /** Null until a photo is taken; save() then picks the upload call. */
    private RequestBody requestBody;

    @Override
    protected int setLayoutId() {
        return R.layout.devmgr_activity_new_project;
    }

    @Override
    protected NewProjectContract.INewProjectPresenter setPresenter() {
        return new NewProjectPresenter(this);
    }

    @Override
    protected void initData(NewProjectContract.INewProjectPresenter presenter) {
        // The same section index feeds the title, the type query and, in save, the "item" field of
        // the request.
        int item = DDApplication.getInstance().SELECT_PROJECT;
        if (item >= 0 && item < TITLES.length) mAssButton.setTitle(TITLES[item]);
        // The start date defaults to today in yyyy-MM-dd form. The end date has no default, so the
        // completeness check below forces the user to fill it in.
        mProjectBegin.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        mTypePresenter = new SelectProjectTypePresenter(this);
        // The type and person presenters are created here rather than through setPresenter, so
        // destroy has to release them itself.
        mTypePresenter.queryProjectItemList(item);
        mProjecterPresenter = new SelectProjecterPresenter(this);
        mProjecterPresenter.getProjecter();
    }

    @Override
    protected void initListener() {
        mProjectPicture.setOnClickListener(this);
        mCommit.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.devmgr_project_picture:
                getPhotoByCamere();
                break;
            case R.id.commit:
                save();
                break;
        }
    }

    private void save() {
        String title = mProjectTitle.getText().toString().trim();
        String memo = mProjectContent.getText().toString().trim();
        String begin = mProjectBegin.getText().toString().trim();
        String end = mProjectEnd.getText().toString().trim();
        // A Spinner reports -1 when it has no adapter or an empty one. The check below therefore
        // also blocks saving before the server lists arrive, or when they came back empty.
        int type = mProjectType.getSelectedItemPosition(), duty = mProjectDuty.getSelectedItemPosition(),
                check = mProjectCheck.getSelectedItemPosition();
        if (StringUtil.isEmpty(title) || StringUtil.isEmpty(memo) || StringUtil.isEmpty(begin)
                || StringUtil.isEmpty(end) || type < 0 || duty < 0 || check < 0) {
            toast("请把信息填写完整!");
        } else if (memo.length() > 500) {
            toast("内容字数不能超过500个字");
        } else if (title.length() > 25) {
            toast("标题字数不能超过25个字");
        } else {
            if (mDefaultDialog == null) {
                mDefaultDialog = new DefaultDialog(this).setTitle("保存").setMessage("是否保存?").setWhetherStyle();
            }
            // The listener is replaced on every save so that rightClick captures this call's
            // values, not those from an earlier attempt with the reused dialog.
            mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                @Override
                public void rightClick() {
                    showLoadingDialog("保存中...");
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", User.getUserId());
                    map.put("item", DDApplication.getInstance().SELECT_PROJECT + "");
                    // Spinner positions map straight into the lists: type position 1 sends
                    // mTypes.get(1).id, and owner position 2 sends mPersons.get(2).userid as
                    // "dutyuid".
                    map.put("typeId", mTypes.get(type).id);
                    map.put("title", title);
                    map.put("memo", memo);
                    map.put("dutyuid", mPersons.get(duty).userid);
                    map.put("checkuid", mPersons.get(check).userid);
                    map.put("begindate", begin);
                    map.put("enddate", end);
                    // With no photo taken, the call without a body is used. Otherwise the image
                    // from onActivityResult goes along with the map.
                    if (requestBody == null) {
                        getPresenter().createNewProject1(map);
                    } else {
                        getPresenter().createNewProject(map, requestBody);
                    }
                }
            });
            mDefaultDialog.show();
        }
    }

    /** Camera photo through the FileProvider, as on the new-notice screen. */
    private void getPhotoByCamere() {
        // Each shot gets a fresh name from the current millisecond clock. For example,
        // 1500000000000 gives avatorpath + "sximage1500000000000.jpg".
        photographpath = DDApplication.getInstance().avatorpath + "sximage" + new Date().getTime() + ".jpg";
        RxPermissions.getInstance(this).request(Manifest.permission.CAMERA)
                .subscribe(new SimpSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted) {
                            ToastUtil.toastS("获取相机权限失败！");
                            return;
                        }
                        Uri uri = Build.VERSION.SDK_INT >= 24
                                ? FileProvider.getUriForFile(getBaseContext(), "com.newcrm.fileprovider", new File(photographpath))
                                : Uri.fromFile(new File(photographpath));
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The directory is created, and the output URI attached, only while
                        // external storage is mounted.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            new File(DDApplication.getInstance().avatorpath).mkdirs();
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
        // Only fills the path if it is still null, so a path already set in this instance is not
        // overwritten.
        if (photographpath == null) {
            photographpath = savedInstanceState.getString("photographpath");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Write-storage permission is asked for before the photo file is read and a new one is
            // saved.
            RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            Bitmap bitmap = ViewUtil.getimage(photographpath);
                            mProjectImageView.setImageBitmap(bitmap);
                            // The camera's file is removed after decoding. The upload uses the
                            // copy written by saveImage, sent with an image/png media type.
                            new File(photographpath).delete();
                            File file = ViewUtil.newInstance().saveImage(bitmap);
                            requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        } else {
                            ToastUtil.toastS("权限被拒绝，无法上传!");
                        }
                    });
        }
    }

    @Override
    protected void destroy() {
        super.destroy();
        // Stops the two helper presenters' pending work so their callbacks no longer reach this
        // activity.
        mTypePresenter.unSubscribe();
        mProjecterPresenter.unSubscribe();
    }

    @Override
    public void queryProjectItemListSuccess(List<ProjectType> projectTypeList) {
        // The list is refilled rather than replaced so that save keeps indexing the same object
        // the new adapter shows.
        mTypes.clear();
        mTypes.addAll(projectTypeList);
        mProjectType.setAdapter(new SelectProjectTypeAdapter(mTypes));
    }

    @Override
    public void queryProjectItemListError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void getProjecterSuccess(List<Joinperson> list) {
        mPersons.clear();
        // A null list leaves mPersons empty, so both people spinners stay empty and save refuses
        // to submit.
        if (list != null) mPersons.addAll(list);
        mProjectDuty.setAdapter(new ProjecterAdapter(mPersons));
        mProjectCheck.setAdapter(new ProjecterAdapter(mPersons));
    }

    @Override
    public void getProjecterError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void createNewProjectSuccess() {
        hideLoadingDialog();
        toast("保存成功");
        finish();
        // Posted after finish so screens listening for "project_refresh" reload and show the new
        // project.
        EventHelper.post("project_refresh");
    }

    @Override
    public void createNewProjectError(ApiHttpException e) {
        hideLoadingDialog();
        // Only the loading dialog is closed, so the form stays filled in and the user can tap save
        // again.
        toast(e.getMessage());
    }
}
