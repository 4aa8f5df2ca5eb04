/*
 * Screen for recording a visit to a shop: it shows the signed-in user, collects shop, operator,
 * subject and content text, takes a photo and then hands everything to the presenter. The shop
 * comes either from a picker screen (when the intent extra isExist is true) or is typed in. The
 * photo path goes out to the camera app, and the result is turned into requestBody. The Baidu
 * location client runs alongside, and each fix reaches EventLocation through the event bus, which
 * fills mlocation and isLocation. saveNewVisit checks the inputs, asks for confirmation and builds
 * the request map from all of this shared state. The presenter answers through saveSuccess or
 * saveError.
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
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.BaiduSDK;
import com.wellaza.newcrm.other.SimpSubscriber;
import com.wellaza.newcrm.ui.contract.NewVisitRecordContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.NewVisitRecordPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ImageLoadUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.utils.ViewUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class NewVisitRecordActivity extends BaseActivity<NewVisitRecordContract.INewRecordPresenter>
        implements NewVisitRecordContract.INewRecordView {

    /**
     * Equals the literal request code 100 that the camera intent is started with and that
     * onActivityResult checks.
     */
    private static final int CAMERA_REQUEST_CODE = 100;
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.user_name)
    TextView mUsername;
    @InjectView(R.id.user_picture)
    ImageView mUserPic;
    @InjectView(R.id.user_team)
    TextView mUserteam;
    @InjectView(R.id.visit_shop_name)
    ContainsEmojiEditText mVisitShopName;
    @InjectView(R.id.visit_operator)
    ContainsEmojiEditText mVisitOperator;
    @InjectView(R.id.visit_subject)
    ContainsEmojiEditText mVisitsubject;
    @InjectView(R.id.visit_conetnt)
    ContainsEmojiEditText mVisitContent;
    @InjectView(R.id.visit_picture)
    ImageView mVisitPicture;
    @InjectView(R.id.nvr_imageView)
    ImageView mNvrImageView;

    /**
     * Stays null until a photo has been taken and saved. saveNewVisit treats null as "no picture
     * yet".
     */
    private RequestBody requestBody;//图片
    /**
     * Where the camera app is told to write the full-size photo. It survives recreation through
     * onSaveInstanceState.
     */
    private String photographpath;
    private DefaultDialog mDefaultDialog;
    /**
     * True when the shop must be picked from SelectVisitShopActivity rather than typed. This
     * changes how getVisitShop reads its value and which fields are sent.
     */
    private boolean isExist;
    private String mShopName;
    private String mShopId;
    /**
     * Set only when a network-based fix has arrived. It decides whether the location fields of the
     * saved record are filled or left as empty strings.
     */
    private boolean isLocation;

    public LocationClient mLocationClient = null;
    public BDLocationListener myListener;
    private BDLocation mlocation;
    BaiduSDK baiduSDK;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_visit_record;
    }

    @Override
    protected NewVisitRecordContract.INewRecordPresenter setPresenter() {
        return new NewVisitRecordPresenter(this);
    }

    /**
     * Uses mLocationClient and myListener, which initListener creates. The listener is removed
     * before the client stops, so no more fixes are delivered to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        EventHelper.unregister(this);
    }

    @Override
    protected void initData(NewVisitRecordContract.INewRecordPresenter presenter) {
        // A missing extra counts as false, meaning the shop name is typed.
        isExist = getIntent().getBooleanExtra("isExist", false);
        mAssButton.setButtonTitle("保存");
        mAssButton.mTitle.setText("商家拜访");
        User user = User.getUserInfo();
        ImageLoadUtil.builder().loadNetImage(user.headurl, mUserPic, R.drawable.tou_xiang);
        mUsername.setText(user.name);
        mUserteam.setText(user.groupname);

        // For a picked shop the field cannot take focus and acts as a button that opens the
        // picker. Otherwise its drawables are removed and it is edited directly.
        if (isExist) {
            mVisitShopName.setFocusable(false);
            mVisitShopName.setOnClickListener(this);
            mVisitShopName.setBackground(null);
        } else {
            mVisitShopName.setCompoundDrawables(null, null, null, null);
            mVisitShopName.setFocusable(true);
        }
    }


    @Override
    protected void initListener() {
        EventHelper.register(this);
        mAssButton.setOnClickListener(this);
        mVisitPicture.setOnClickListener(this);
        //初始化百度sdk
        mLocationClient = new LocationClient(this);
        baiduSDK = new BaiduSDK(mLocationClient);
        // Qualified inner-class creation: the listener belongs to this particular baiduSDK
        // instance, whose mlocation field EventLocation later reads.
        myListener = baiduSDK.new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        baiduSDK.initLocation();
        //请求权限
        RxPermissions.getInstance(this).request(Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    mLocationClient.start();
                } else {
                    ToastUtil.toastS("权限被拒绝，无法定位!");
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                }
            }
        });
    }

    //商家拜访的定位信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLocation(String gpPotin) {
        // Only the "visit_location" string is handled here. Other strings posted on the bus are
        // ignored.
        if (gpPotin.equals("visit_location")) {
            mlocation = baiduSDK.mlocation;
            // 161：网络定位结果，网络定位定位成功
            if (mlocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                isLocation = true;
            } else if (mlocation.getLocType() == BDLocation.TypeOffLineLocationFail) {
                toast("定位失败，请手动开启定位权限");
            }
        }
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.ass_button:
                saveNewVisit();
                break;
            case R.id.visit_shop_name:
                // The shop field only gets this click listener when isExist is true. The check
                // keeps a typed-shop screen from opening the picker.
                if (isExist)
                    startActivityForResult(new Intent(this, SelectVisitShopActivity.class), 300);
                break;
            case R.id.visit_picture:
                // Starts the location client before the camera opens, so a fix can arrive while
                // the photo is being taken.
                mLocationClient.start();
                ToastUtil.toastS("拍照请使用前置摄像头");
                getPhotoByCamere();
                break;
        }
    }

    private void getPhotoByCamere() {
        // The current time in milliseconds gives each photo its own name, for example avatorpath +
        // "sximage123456789.jpg".
        photographpath = DDApplication.getInstance().avatorpath + "sximage" + new Date().getTime() + ".jpg";
        RxPermissions.getInstance(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new SimpSubscriber<Boolean>() {
                    public Uri uri;
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            ToastUtil.toastS("获取相机权限失败！");
                        } else {
                            if (Build.VERSION.SDK_INT >= 24) {
                                uri = FileProvider.getUriForFile(NewVisitRecordActivity.this.getBaseContext(), "com.newcrm.fileprovider", new File(photographpath));
                            } else {
                                uri = Uri.fromFile(new File(photographpath));
                            }
                            // 调用系统 IMAGE_CAPTURE 拍摄照片
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera app can only write to the target file if its directory
                            // exists. The directory is created only when external storage is
                            // mounted.
                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                File file = new File(DDApplication.getInstance().avatorpath);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 400 is the picker's "shop chosen" answer; any other result leaves the shop
        // unchanged. A missing id reads as 0 and is stored as "0".
        if (requestCode == 300) {
            switch (resultCode) {
                case 400:
                    mShopName = data.getStringExtra("sign_shop_name");
                    mShopId = String.valueOf(data.getIntExtra("sign_shop_id", 0));
                    mVisitShopName.setText(mShopName);
                    break;
            }
        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {

                File filepath = new File(DDApplication.getInstance().avatorpath);
                // 确保图片目录存在
                if (!filepath.exists()) {
                    filepath.mkdirs();
                }

                //根据路径获取图片
                Bitmap photo = ViewUtil.getimage(photographpath);

                File pic = new File(photographpath);
                if (pic.exists()) {//删除原来的图片
                    pic.delete();
                }
                //保存图片
                File mFile = ViewUtil.newInstance().saveImage(photo);
                // Once this body is non-null, saveNewVisit lets the save go ahead.
                requestBody = RequestBody.create(MediaType.parse("image/png"), mFile);
                //在拜访内容上面显示图片
                ImageLoadUtil.builder(this).loadFileImage(mFile, mNvrImageView);
            }
        }
    }

    private void saveNewVisit() {
        // Checks run in order: all four text fields first, then the photo. Only then does the
        // confirmation dialog appear.
        if (StringUtil.isEmpty(getVisitShop()) || StringUtil.isEmpty(getVisitOperator())
                || StringUtil.isEmpty(getVisitSubject()) || StringUtil.isEmpty(getVisitContent())) {
            toast("请把信息填写完整!");
        } else if (requestBody == null) {
            toast("请上传图片!");
        } else {
            // The dialog is built once and reused. Its click listener is replaced on every save
            // attempt, so it always reads the current field values.
            if (mDefaultDialog == null)
                mDefaultDialog = new DefaultDialog(this).setTitle("保存")
                        .setMessage("是否保存");
            mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                @Override
                public void rightClick() {
                    showLoadingDialog("保存中...");
                    DDApplication.getInstance().getUser_2();
                    User user = User.getUserInfo();
                    Map<String, Object> map = new HashMap<>();
                    map.put("userid", user.userid);
                    // issign marks whether the shop came from the picker (1) or was typed (0).
                    // Only picked shops send their id.
                    if (isExist) {
                        map.put("issign", 1);
                    } else {
                        map.put("issign", 0);
                    }

                    map.put("shopid", isExist ? mShopId : "");
                    map.put("shopname", getVisitShop());
                    map.put("bossname", getVisitOperator());
                    // Without a network fix, time, latitude, longitude and address are all sent as
                    // empty strings rather than values from mlocation.
                    map.put("visittime", isLocation ? mlocation.getTime() : "");
                    map.put("visittopic", getVisitSubject());
                    map.put("memo", getVisitContent());
                    map.put("latitude", isLocation ? mlocation.getLatitude() : "");
                    map.put("longitude", isLocation ? mlocation.getLongitude() : "");
                    map.put("gpslabel", isLocation ? mlocation.getAddrStr() : "");
                    // The presenter reports back through saveSuccess or saveError, which both
                    // close the loading dialog opened above.
                    getPresenter().save(map, requestBody);
                }
            });
            mDefaultDialog.show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "0008");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photographpath", photographpath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path only when it is not already set, for example after the activity was
        // recreated while the camera app was open.
        if (photographpath == null) {
            photographpath = savedInstanceState.getString("photographpath");
        }
    }

    @Override
    public String getVisitShop() {
        // For a picked shop this returns mShopName, which stays null until onActivityResult
        // receives a chosen shop.
        return isExist ? mShopName : mVisitShopName.getText().toString();
    }

    @Override
    public String getVisitOperator() {
        return mVisitOperator.getText().toString();
    }

    @Override
    public String getVisitSubject() {
        return mVisitsubject.getText().toString();
    }

    @Override
    public String getVisitContent() {
        return mVisitContent.getText().toString();
    }

    @Override
    public void saveSuccess() {
        hideLoadingDialog();
        toast("保存成功！");
        // Posts the string event "visit_record_location" on the bus before the screen closes.
        EventHelper.post("visit_record_location");
        finish();
    }

    @Override
    public void saveError(ApiHttpException e) {
        hideLoadingDialog();
        // Shows the exception's message to the user and keeps the screen open, so the user can try
        // again.
        toast(e.getMessage());
    }
}
