/*
 * Runs a daily attendance screen in which the user checks in and out with a camera photo and a
 * location, or takes the day off. Location comes from a Baidu LocationClient whose results arrive
 * as "punch_location" EventBus posts, and a background thread posts "time" every second to drive a
 * live clock. The presenter supplies today's records (loadSuccess) and the allowed punch windows
 * plus the server time (getPunchTimeSuccess/Error), and the window checks compare the two. A
 * check-in or check-out runs processClick, then the camera, then onActivityResult, then punch and
 * the presenter, and ends in punchSuccess or punchError. The boolean flags below carry state
 * between these steps, and the only place they are set back to false is the isPunch write on the
 * day-off path.
 */
package com.wellaza.newcrm.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.Punch;
import com.wellaza.newcrm.entity.PunchTime;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.BaiduSDK;
import com.wellaza.newcrm.other.SimpSubscriber;
import com.wellaza.newcrm.ui.contract.PunchContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.PunchPresenter;
import com.wellaza.newcrm.utils.ColorUtil;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ImageLoadUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.utils.ViewUtil;
import com.wellaza.newcrm.widget.CircleImageView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PunchFragment extends BaseFragment<PunchContract.IPunchPresenter> implements PunchContract.IPunchView {

    @InjectView(R.id.user_name)
    TextView mUsername;
    @InjectView(R.id.user_team)
    TextView mUserteam;
    @InjectView(R.id.on_punch)
    RelativeLayout mOnPunch;
    @InjectView(R.id.on_punch_time)
    TextView mOnPunchTime;
    @InjectView(R.id.on_punch_place)
    TextView mOnPunchPlace;
    @InjectView(R.id.off_punch)
    RelativeLayout mOffPunch;
    @InjectView(R.id.off_punch_time)
    TextView mOffPunchTime;
    @InjectView(R.id.off_punch_place)
    TextView mOffPunchPlace;
    @InjectView(R.id.compensatory_leave)
    TextView mCompensatoryLeave;

    @InjectView(R.id.offpunch_picture)
    ImageView mOffpunchPicture;
    @InjectView(R.id.onpunch_picture)
    ImageView mOnpunchPicture;

    @InjectView(R.id.on)
    TextView mOn;
    @InjectView(R.id.on_time)
    TextView mOnTime;
    @InjectView(R.id.off)
    TextView mOff;
    @InjectView(R.id.off_time)
    TextView mOffTime;
    ImageLoadUtil mImageLoadUtil = ImageLoadUtil.builder();
    @InjectView(R.id.check_ontime)
    TextView mCheckOntime;
    @InjectView(R.id.check_offtime)
    TextView mCheckOfftime;
    @InjectView(R.id.user_picture)
    CircleImageView mUserPicture;
    @InjectView(R.id.fp_successView)
    LinearLayout mFpSuccessView;
    @InjectView(R.id.shangban_atr)
    TextView shangban_atr;
    @InjectView(R.id.xiaban_atr)
    TextView xiaban_atr;

    /**
     * mTime holds the server time from the last punch-time response. checktime0 and checktime1 are
     * the hour-minute texts for the on and off times, to which ":00" is appended before parsing.
     */
    private String mTime, checktime0, checktime1;
    /**
     * Minutes before (lower) and after (upper) each check time during which punching is allowed.
     * Index 0 is the on punch and index 1 is the off punch.
     */
    private int uppermins0, lowermins0, uppermins1, lowermins1;
    private File mFile;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener;
    /**
     * True for an on or off punch and false for a day off. EventLocation, punchSuccess and
     * punchError branch on it.
     */
    private boolean isPunch;
    /**
     * True when the running punch is the on punch and false for the off punch. It picks which half
     * of the screen updateUi and EventLocation fill.
     */
    private boolean image;

    private BDLocation mlocation;
    /**
     * These flags are set from today's records or from a successful punch. isLocationSuccess is
     * set only after a location result of type 161 and every button checks it first.
     */
    private boolean isOnWork, isOffWork, isCompensated, isLocationSuccess;

    private BaiduSDK baiduSDK;
    private Bitmap photo;

    /**
     * Codes sent as inoutTag and compared with Punch.inout_tag from the server.
     */
    private int ONWORK = 0;
    private int OFFWORK = 1;
    private int COMPENSATED = 2;
    private int ABSENCE = 3;
    private String photographpath;
    /**
     * The inoutTag of the request in progress; processClick sets it before the dialog or the
     * camera opens.
     */
    private int checking_in;
    private DefaultDialog mCompensatoryLeaveDialog;
    @InjectView(R.id.shuxian)
    View mShuxian;
    private TimeThread timeThread;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_punch;
    }

    @Override
    protected View setSuccessView() {
        return mFpSuccessView;
    }

    @Override
    protected PunchContract.IPunchPresenter setPresenter() {
        return new PunchPresenter(this);
    }

    /**
     * Fills the header from the cached user, then asks the presenter for today's records and for
     * the punch windows.
     */
    @Override
    public void initData(PunchContract.IPunchPresenter mIPresenter) {
        User currentUser = User.getUserInfo();
        ImageLoadUtil.builder().loadNetImage(currentUser.headurl, mUserPicture, R.drawable.tou_xiang);
        mUsername.setText(currentUser.name);
        mUserteam.setText(currentUser.groupname);
        mIPresenter.loadDataFromServer();
        mIPresenter.getPunchTime();
    }

    /**
     * Registers for EventBus so EventTime and EventLocation receive posts; onDestroy unregisters.
     */
    @Override
    protected void init() {
        super.init();
        EventHelper.register(this);
    }

    /**
     * Both subscribers take a String, so each one receives every String post and filters by value.
     * The live clock runs only for a punch not yet done and inside its window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventTime(String string) {
        if (string.equals("time")) {
            String time = DateUtil.getCurTime(new Date());
            if (!isOnWork && isShangban0()) {
                mOnTime.setText(time);
            }
            if (!isOffWork && isXiaban1()) {
                mOffTime.setText(time);
            }
        }
    }

    /**
     * Reads the latest result from the BaiduSDK helper. Only type 161 counts as success, and type
     * 167 shows a permission toast instead. A success during a punch writes its time and address
     * into the half chosen by image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLocation(String string) {
        if (string.equals("punch_location")) {
            mlocation = baiduSDK.mlocation;
            if (mlocation != null && mlocation.getLocType() == 161) {
                if (isPunch) {
                    if (image) {
                        Date datef = DateUtil.getDatef(mlocation.getTime());
                        if (datef != null) {
                            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                            String dateString = formatter.format(datef);
                            mOnPunchTime.setText("打卡时间：" + dateString);
                        }
                        mOnPunchPlace.setText(mlocation.getAddrStr());
                    } else {
                        Date datef = DateUtil.getDatef(mlocation.getTime());
                        if (datef != null) {
                            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                            String dateString = formatter.format(datef);
                            mOffPunchTime.setText("打卡时间：" + dateString);
                        }
                        mOffPunchPlace.setText(mlocation.getAddrStr());
                    }
                }
                isLocationSuccess = true;
            } else if (mlocation != null && mlocation.getLocType() == 167) {
                ToastUtil.toastS("请手动开启定位权限！");
            }
        }
    }

    /**
     * Reloads the windows and server time on each resume, so the checks use a fresh mTime after
     * the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getPunchTime();
        MobclickAgent.onEvent(mActivity, "0005");
    }

    /**
     * The listener must be registered before start, and start runs only once all requested
     * permissions are granted. A denial sends the user to the app's system settings page. The
     * clock thread started here is stopped in onDestroy.
     */
    @Override
    protected void initListener() {
        mOnPunch.setOnClickListener(this);
        mOffPunch.setOnClickListener(this);
        mCompensatoryLeave.setOnClickListener(this);
        mLocationClient = new LocationClient(mActivity);
        baiduSDK = new BaiduSDK(mLocationClient);
        myListener = baiduSDK.new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);
        baiduSDK.initLocation();

        RxPermissions.getInstance(mActivity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean)
                            mLocationClient.start();
                        else {
                            ToastUtil.toastS("权限被拒绝，无法打卡!");
                            Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    }
                });

        timeThread = new TimeThread();
        timeThread.start();
    }

    /**
     * Every button first needs a successful location fix; the toast appends the location type when
     * a result exists.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.compensatory_leave:
                if (!isLocationSuccess) {
                    ToastUtil.toastS("服务端定位失败，请您检查是否禁用获取位置信息权限" + (mlocation != null ? mlocation.getLocType() : ""));
                    return;
                }
                // A day off is refused once either punch or a day off is recorded.
                if (isCompensated || isOnWork || isOffWork) {
                    ToastUtil.toastS("不能调休");
                    return;
                }
                checking_in = COMPENSATED;
                compensatoryLeave();
                // compensatoryLeave only shows the dialog and the upload runs later on its right
                // button, so isPunch is already false when punchSuccess branches on it.
                isPunch = false;
                break;
            case R.id.on_punch:
                if (!isLocationSuccess) {
                    ToastUtil.toastS("服务端定位失败，请您检查是否禁用获取位置信息权限" + (mlocation != null ? mlocation.getLocType() : ""));
                    return;
                }
                if (isCompensated) {
                    mOn.setText("今日调休");
                    return;
                }
                // An on punch needs it not done yet and the server time inside the on window. The
                // upload continues in onActivityResult after the photo is taken.
                if (!isOnWork && isShangban0()) {
                    checking_in = ONWORK;
                    image = true;
                    isPunch = true;
                    ToastUtil.toastS("拍照请使用前置摄像头");
                    getPhotoByCamere();
                    return;
                }
                ToastUtil.toastS("不在打卡时段内");
                break;
            case R.id.off_punch:
                if (!isLocationSuccess) {
                    ToastUtil.toastS("服务端定位失败，请您检查是否禁用获取位置信息权限" + (mlocation != null ? mlocation.getLocType() : ""));
                    return;
                }
                if (isCompensated) {
                    mOff.setText("今日调休");
                    return;
                }
                if (!isOffWork && isXiaban1()) {
                    checking_in = OFFWORK;
                    image = false;
                    isPunch = true;
                    ToastUtil.toastS("拍照请使用前置摄像头");
                    getPhotoByCamere();
                    return;
                }
                ToastUtil.toastS("不在打卡时段内");
                break;
        }
    }

    /**
     * The dialog is built once and reused. Its listener is set again on each call; the right
     * button sends the day-off request and the left one only closes.
     */
    private void compensatoryLeave() {
        if (mCompensatoryLeaveDialog == null) {
            mCompensatoryLeaveDialog = new DefaultDialog(mActivity)
                    .setTitle("考勤")
                    .setMessage("确定今日调休？");
        }
        mCompensatoryLeaveDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                punch();
            }

            @Override
            public void leftClick() {
            }
        });
        mCompensatoryLeaveDialog.show();
    }

    /**
     * Builds the form fields from checking_in and the location getters, which give "" without a
     * fix. The photo file is sent as image/png. The camera's own file at photographpath is deleted
     * and a re-saved copy from ViewUtil is uploaded instead.
     */
    private void punch() {
        DDApplication.getInstance().getUser_2();
        User vipCurrentUser = User.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", vipCurrentUser.userid);
        map.put("inoutTag", getInoutTag());
        map.put("memo", "");
        map.put("latitude", getLatitude());
        map.put("longitude", getLongitude());
        map.put("gpslabel", getGpslabel());

        if (photo != null) {
            File temFile = new File(photographpath);
            if (temFile.exists()) {
                temFile.delete();
            }
            mFile = ViewUtil.newInstance().saveImage(photo);
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), mFile);
            getPresenter().punch(map, body);
        } else {
            mFile = ViewUtil.newInstance().saveImage(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.tongji));
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), mFile);
            getPresenter().punch(map, body);
        }
        // The loading dialog is hidden in punchSuccess or punchError.
        showLoadingDialog("打卡中");
    }

    private void getPhotoByCamere() {
        photographpath = DDApplication.getInstance().avatorpath + "sximage" + new Date().getTime() + ".jpg";
        RxPermissions.getInstance(mActivity).request(Manifest.permission.CAMERA).subscribe(new SimpSubscriber<Boolean>() {
            public Uri uri;

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(mActivity, "com.newcrm.fileprovider", new File(photographpath));
                    } else {
                        uri = Uri.fromFile(new File(photographpath));
                    }
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        File file = new File(DDApplication.getInstance().avatorpath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                } else {
                    ToastUtil.toastS("获取相机权限失败！");
                }
            }
        });
    }

    private static final int CAMERA_REQUEST_CODE = 100;//启动相机的请求码

    /**
     * Keeps the photo path in the saved state in case the fragment is recreated while the camera
     * app is in front.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photographpath", photographpath);
    }

    /**
     * Restores the path only when the field is empty, so a value set in this instance wins.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (photographpath == null && savedInstanceState != null) {
            photographpath = savedInstanceState.getString("photographpath");
        }
    }

    /**
     * Only a RESULT_OK camera result goes on. A cancel leaves image, isPunch and checking_in set
     * but uploads nothing, and the user can tap again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    File file = new File(DDApplication.getInstance().avatorpath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    photo = ViewUtil.getimage(photographpath);
                    updateUi();
                    punch();
                }
        }
    }

    /**
     * Swaps the tapped button for the photo on the half chosen by image.
     */
    private void updateUi() {
        if (image) {
            mOnpunchPicture.setVisibility(View.VISIBLE);
            mOnPunch.setVisibility(View.GONE);
            mOnpunchPicture.setImageBitmap(photo);
        } else {
            mOffpunchPicture.setVisibility(View.VISIBLE);
            mOffPunch.setVisibility(View.GONE);
            mOffpunchPicture.setImageBitmap(photo);
        }
    }

    @Override
    public int getInoutTag() {
        return checking_in;
    }

    @Override
    public String getLatitude() {
        // Read only after isLocationSuccess, which is set only when mlocation is non-null.
        return isLocationSuccess ? String.valueOf(mlocation.getLatitude()) : "";
    }

    @Override
    public String getLongitude() {
        return isLocationSuccess ? String.valueOf(mlocation.getLongitude()) : "";
    }

    @Override
    public String getGpslabel() {
        return this.isLocationSuccess ? String.valueOf(mlocation.getAddrStr()) : "";
    }

    /**
     * A day off greys both halves. For a punch, the on or off flag is chosen by checking
     * isShangban0 again against the stored server time. The divider changes only once both punches
     * are recorded.
     */
    @Override
    public void punchSuccess() {
        hideLoadingDialog();
        if (!isPunch) {
            ToastUtil.toastS("调休成功");
            isCompensated = true;
            mOnpunchPicture.setVisibility(View.GONE);
            mOnPunch.setVisibility(View.VISIBLE);
            mOnPunch.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_un_check_clock));
            mOn.setText("今日调休");
            mOnPunchPlace.setVisibility(View.VISIBLE);
            mOffPunchPlace.setVisibility(View.VISIBLE);
            mOnTime.setVisibility(View.GONE);
            mOffpunchPicture.setVisibility(View.GONE);
            mOffPunch.setVisibility(View.VISIBLE);
            mOffPunch.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_un_check_clock));
            mOff.setText("今日调休");
            mOffTime.setVisibility(View.GONE);
        } else {
            if (isShangban0()) {
                isOnWork = true;
                mOnPunchPlace.setVisibility(View.VISIBLE);
            } else {
                isOffWork = true;
                mOffPunchPlace.setVisibility(View.VISIBLE);
            }
            ToastUtil.toastS("打卡成功");
            mCompensatoryLeave.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_textview_border_avt));
        }
        if (isOnWork && isOffWork) {
            xiaban_atr.setBackground(getResources().getDrawable(R.drawable.xia_ban));
            mShuxian.setBackground(getResources().getDrawable(R.color.gray_s1));
        }
    }

    /**
     * The flags stay as they were, so the same button can be tried again.
     */
    @Override
    public void punchError(ApiHttpException e) {
        hideLoadingDialog();
        if (!isPunch) {
            ToastUtil.toastS("调休失败");
        } else {
            ToastUtil.toastS("打卡失败");
        }
    }

    /**
     * Example: checktime0 "09:00", lowermins0 30 and uppermins0 60 give the open window 08:30 to
     * 10:00, so 08:30:00 exactly is outside it. Returns false when mTime or checktime0 is empty.
     */
    private boolean isShangban0() {
        boolean bShangban = false;
        if (StringUtil.isEmpty(mTime) || StringUtil.isEmpty(checktime0))
            return bShangban;
        Date dateD = DateUtil.getDateD(mTime);
        String dt = DateUtil.defDateFormatD(dateD);
        long hours = DateUtil.getDatef(mTime).getTime();
        long checktime0S;
        // In the early hours the check time moves back 24 hours to the previous day, so a window
        // that runs past midnight still matches.
        if (isSandain(mTime)) {
            checktime0S = DateUtil.getDatef(dt + " " + checktime0 + ":00").getTime() - 24 * 3600 * 1000;
        } else {
            checktime0S = DateUtil.getDatef(dt + " " + checktime0 + ":00").getTime();
        }
        long s = checktime0S - lowermins0 * 60 * 1000;
        long e = checktime0S + uppermins0 * 60 * 1000;
        bShangban = (hours > s && hours < e);
        return bShangban;
    }

    /**
     * Returns true once the server time is past checktime0 plus uppermins0. This check has no
     * early-hours shift and returns false when checktime0 does not parse. getPunchTimeSuccess uses
     * it to shut off the day-off button.
     */
    private boolean isAfterShangban() {
        boolean bShangban = false;
        if (StringUtil.isEmpty(mTime)) return false;
        Date dateD = DateUtil.getDateD(mTime);
        String dt = DateUtil.defDateFormatD(dateD);
        long hours = DateUtil.getDatef(mTime).getTime();
        Date checktime0S = DateUtil.getDatef(dt + " " + checktime0 + ":00");
        if (checktime0S != null && hours > checktime0S.getTime() + uppermins0 * 60 * 1000) {
            bShangban = true;
        }
        return bShangban;
    }

    /**
     * Example: checktime1 "18:00" and uppermins1 480 at server time 01:30. isSandain is true, so
     * the target is the previous day's 18:00 and the window ends at 02:00, which puts 01:30 inside
     * it.
     */
    private boolean isXiaban1() {
        boolean bShangban = false;
        if (StringUtil.isEmpty(mTime) || StringUtil.isEmpty(checktime1))
            return bShangban;
        Date dateD = DateUtil.getDateD(mTime);
        String dt = DateUtil.defDateFormatD(dateD);
        long hours = DateUtil.getDatef(mTime).getTime();//打卡时间
        long checktime1S;
        if (isSandain(mTime)) {
            checktime1S = DateUtil.getDatef(dt + " " + checktime1 + ":00").getTime() - 24 * 3600 * 1000;
        } else {
            checktime1S = DateUtil.getDatef(dt + " " + checktime1 + ":00").getTime();
        }
        long s = checktime1S - lowermins1 * 60 * 1000;
        long e = checktime1S + uppermins1 * 60 * 1000;
        bShangban = (hours > s && hours < e);
        return bShangban;
    }

    // true when the server time lies between 00:00 and 03:00, which counts toward the previous day
    private boolean isSandain(String dText) {
        Date dateD1 = DateUtil.getDateD(mTime);
        String dt = DateUtil.defDateFormatD(dateD1);
        long hours = DateUtil.getDatef(mTime).getTime();//打卡时间
        Date minD = DateUtil.getDatef(dt + " 00:00:00");
        Date maxD = DateUtil.getDatef(dt + " 03:00:00");
        boolean hasJudge = hours > minD.getTime() && hours < maxD.getTime();
        return hasJudge;
    }

    /**
     * Plays back today's records in order. Each on or off record fills its half and sets its flag,
     * and a day-off record greys both halves. The icons and the day-off button are then styled
     * from the flags alone, so an empty list leaves both punches shown as open.
     */
    @Override
    public void loadSuccess(List<Punch> info) {
        for (Punch databean : info) {
            if (databean.inout_tag == ONWORK) {
                isOnWork = true;
                Date datef = DateUtil.getDatef(databean.checktime);
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                String dateString = formatter.format(datef);
                mOnPunchTime.setText("打卡时间：" + dateString);
                mOnPunchPlace.setVisibility(View.VISIBLE);
                mOnPunchPlace.setText(databean.gpslabel);
                mOnPunch.setVisibility(View.GONE);
                mOnpunchPicture.setVisibility(View.VISIBLE);
                mImageLoadUtil.loadNetImage2((String) databean.picurl, mOnpunchPicture);
            } else if (databean.inout_tag == OFFWORK) {
                isOffWork = true;
                Date datef = DateUtil.getDatef(databean.checktime);
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                String dateString = formatter.format(datef);
                mOffPunchTime.setText("打卡时间：" + dateString);
                mOffPunchPlace.setVisibility(View.VISIBLE);
                mOffPunchPlace.setText(databean.gpslabel);
                mOffPunch.setVisibility(View.GONE);
                mOffpunchPicture.setVisibility(View.VISIBLE);
                mImageLoadUtil.loadNetImage2((String) databean.picurl, mOffpunchPicture);
            } else if (databean.inout_tag == COMPENSATED) {
                mOnPunchPlace.setVisibility(View.GONE);
                mOffPunchPlace.setVisibility(View.GONE);
                isCompensated = true;
                mOnpunchPicture.setVisibility(View.GONE);
                mOnPunch.setVisibility(View.VISIBLE);
                mOnPunch.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_un_check_clock));
                mOn.setText("今日调休");
                mOnTime.setVisibility(View.GONE);
                mOffpunchPicture.setVisibility(View.GONE);
                mOffPunch.setVisibility(View.VISIBLE);
                mOffPunch.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_un_check_clock));
                mOff.setText("今日调休");
                mOffTime.setVisibility(View.GONE);
            }
        }
        if (!isOnWork) {
            shangban_atr.setBackground(getResources().getDrawable(R.drawable.shang_ban_hover));
        } else {
            shangban_atr.setBackground(getResources().getDrawable(R.drawable.shang_ban));
        }
        if (!isOffWork) {
            xiaban_atr.setBackground(getResources().getDrawable(R.drawable.xia_ban_hover));
        } else {
            xiaban_atr.setBackground(getResources().getDrawable(R.drawable.xia_ban));
        }
        if (isOnWork || isOffWork) {
            mCompensatoryLeave.setTextColor(ColorUtil.getColor(R.color.gray));
            mCompensatoryLeave.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_textview_border_avt));
        }
        if (isOnWork && isOffWork) {
            mShuxian.setBackground(getResources().getDrawable(R.color.gray_s1));
        }
    }

    /**
     * Caches the response with savePunchInfo so getPunchTimeError can fall back to it. Each half
     * outside its window, unless a day off is recorded, is marked as not available.
     */
    @Override
    public void getPunchTimeSuccess(Response<PunchTime> respons) {
        PunchTime info = respons.data;
        mTime = respons.time;

        checktime0 = info.checktime0;
        checktime1 = info.checktime1;
        lowermins0 = info.lowermins0;
        lowermins1 = info.lowermins1;
        uppermins0 = info.uppermins0;
        uppermins1 = info.uppermins1;
        info.savePunchInfo();
        mCheckOntime.setText("(上班时间为" + checktime0 + ")");
        mCheckOfftime.setText("(下班时间为" + checktime1 + ")");
        if (!isShangban0() && !isCompensated) {
            mOn.setText("无法考勤");
            mOnTime.setVisibility(View.GONE);
            mOnTime.setText("");
            mOnPunch.setBackground(getResources().getDrawable(R.drawable.shape_un_check_clock));
        }
        if (!isXiaban1() && !isCompensated) {
            mOff.setText("无法考勤");
            mOffTime.setVisibility(View.VISIBLE);
            mOffTime.setText("");
            mOffPunch.setBackground(getResources().getDrawable(R.drawable.shape_un_check_clock));
        }
        // Past the on window the day-off button loses its click listener, so it stays inert until
        // initListener runs again.
        if (isAfterShangban()) {
            shangban_atr.setBackground(getResources().getDrawable(R.drawable.shang_ban));
            mCompensatoryLeave.setTextColor(ColorUtil.getColor(R.color.gray));
            mCompensatoryLeave.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_textview_border_avt));
            mCompensatoryLeave.setOnClickListener(null);
        }
    }

    /**
     * Restores only the cached windows. mTime keeps its previous value, so with no earlier success
     * it stays empty and every window check returns false.
     */
    @Override
    public void getPunchTimeError(ApiHttpException e) {
        PunchTime info = PunchTime.getPunchInfo();
        checktime0 = info.checktime0;
        checktime1 = info.checktime1;
        lowermins0 = info.lowermins0;
        lowermins1 = info.lowermins1;
        uppermins0 = info.uppermins0;
        uppermins1 = info.uppermins1;
    }

    /**
     * Detaches the location listener before stopping the client. Then it signals the clock thread
     * and waits for it, which can take up to one sleep period, and unregisters EventBus last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        timeThread.exit = true;
        try {
            timeThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        EventHelper.unregister(this);
    }

    /**
     * Posts "time" about once a second. exit is volatile so the flag set from onDestroy is seen.
     * Because the loop checks it only after a sleep and post, one more "time" post can follow the
     * signal.
     */
    public class TimeThread extends Thread {
        public volatile boolean exit = false;

        @Override
        public void run() {
            do {
                try {
                    Thread.sleep(1000);
                    EventHelper.post("time");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!exit);
        }
    }
}
