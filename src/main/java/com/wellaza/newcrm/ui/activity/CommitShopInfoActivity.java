/*
 * Lets a user fill in a shop's bank account details, attach three photos and send them through the
 * presenter. The intent's isUnSumbit flag picks one of two modes. In new mode the bottom commit
 * button drives commit(), which demands every field, a province, a city, a bank code, an account
 * type and all three photos; commitSuccess then uploads the images. In edit mode initData fills
 * the form from a serialized order, the title-bar button drives submit(), and any choice the user
 * does not make again falls back to that order. Photo choices set isImage, and onActivityResult
 * turns the picked or captured bitmap into a RequestBody for that slot; the upload callbacks count
 * finished images before opening OnLineOrderActivity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.AccountType;
import com.wellaza.newcrm.entity.BankCode;
import com.wellaza.newcrm.entity.CityInfo;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.entity.PicInfo;
import com.wellaza.newcrm.entity.ProvinceInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpSubscriber;
import com.wellaza.newcrm.ui.adapter.AccountTypeAdapter;
import com.wellaza.newcrm.ui.adapter.BankCodeAdapter;
import com.wellaza.newcrm.ui.adapter.CityAdapter;
import com.wellaza.newcrm.ui.adapter.PicAdapter;
import com.wellaza.newcrm.ui.adapter.ProvinceAdapter;
import com.wellaza.newcrm.ui.contract.CommitShopInfoContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.CommitShopInfoPresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ImageLoadUtil;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.utils.ViewUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the view for CommitShopInfoPresenter. The presenter reads form values through the
 * getters below and reports results through the success and error callbacks.
 */
public class CommitShopInfoActivity extends BaseActivity<CommitShopInfoContract.ICommitShopInfoPresenter> implements CommitShopInfoContract.ICommitShopInfoView {
    @InjectView(R.id.cs_title)
    TitleBarView mCsTitle;
    @InjectView(R.id.cs_odds_tv)
    TextView mCsOddsTv;
    @InjectView(R.id.cs_odds)
    LinearLayout mCsOdds;
    @InjectView(R.id.cs_bank_name)
    TextView mCsBankName;
    @InjectView(R.id.cs_bank_branch_name)
    ContainsEmojiEditText mCsBankBranchName;
    @InjectView(R.id.cs_name)
    ContainsEmojiEditText mCsName;
    @InjectView(R.id.cs_bank_number)
    EditText mCsBankNumber;
    @InjectView(R.id.cs_commit)
    TextView mCsCommit;
    @InjectView(R.id.acs_pro_tv)
    TextView mAcsProTv;
    @InjectView(R.id.acs_pro)
    LinearLayout mAcsPro;
    @InjectView(R.id.acs_city_tv)
    TextView mAcsCityTv;
    @InjectView(R.id.acs_city)
    LinearLayout mAcsCity;
    @InjectView(R.id.acs_bank_code_tv)
    TextView mAcsBankCodeTv;
    @InjectView(R.id.acs_bank_code)
    LinearLayout mAcsBankCode;
    @InjectView(R.id.acs_type_tv)
    TextView mAcsTypeTv;
    @InjectView(R.id.acs_type)
    LinearLayout mAcsType;
    @InjectView(R.id.memo)
    ContainsEmojiEditText mMemo;
    @InjectView(R.id.i_image)
    ImageView mIImage;
    @InjectView(R.id.a_image)
    ImageView mAImage;
    @InjectView(R.id.r_image)
    ImageView mRImage;
    private ProvinceAdapter mProAdapter;
    private CityAdapter mCityAdapter;
    /**
     * Selections made in the dialogs. Each stays null until the user picks one, and in edit mode
     * null means submit() sends the matching orderDetail value instead.
     */
    private ProvinceInfo pro;
    private CityInfo city;
    private BankCode bankCode;
    private AccountType accountType;
    /**
     * Each selection dialog is built once, on first use, and reused afterwards.
     */
    private SelectInfoDialog mProDialog;
    private SelectInfoDialog mCityDialog;
    private SelectInfoDialog mBankCodeDialog;
    private SelectInfoDialog mAccountTypeDialog;
    private SelectInfoDialog mPicDialog;
    private PicAdapter mPicAdapter;
    private String mShopName;
    private String mShopId;
    /**
     * Set only in edit mode; submit() reads its fields as fallbacks.
     */
    private OnLineOrder.ListEntity orderDetail;
    private boolean isUnSumbit;
    private DefaultDialog mDefaultDialog;
    private static final int PICK_IMAGE = 200;//从相册选取照片返回值
    private static final int CAMERA_REQUEST_CODE = 100;//拍照
    private Bitmap photo;
    // 拍照临时图片
    private String photographpath;
    /**
     * Photo slot that the pending pick or capture belongs to: 0 for mIImage, 1 for mAImage, 2 for
     * mRImage, matching requestBody0 to requestBody2.
     */
    private int isImage;
    private File mFile;
    /**
     * Upload bodies for the three photos. Each stays null until a photo is chosen for its slot,
     * which lets submitSuccess skip images that were not replaced.
     */
    private RequestBody requestBody0;
    private RequestBody requestBody1;
    private RequestBody requestBody2;
    /**
     * Number of image uploads still outstanding in edit mode. submitSuccess sets it and
     * commitImageSuccess counts it down.
     */
    private int pic;
    /**
     * Set once a photo is chosen for the matching slot; commit() requires all three.
     */
    private boolean isIImage;
    private boolean isAImage;
    private boolean isRImage;
    /**
     * Value returned by getBankName(). It is set from orderDetail in edit mode or from the chosen
     * BankCode, and is never read back from the mCsBankName label.
     */
    private String bank_name;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_commit_shopinfo;
    }

    @Override
    protected CommitShopInfoContract.ICommitShopInfoPresenter setPresenter() {
        return new CommitShopInfoPresenter(this);
    }

    @Override
    protected void initData(CommitShopInfoContract.ICommitShopInfoPresenter presenter) {
        mShopName = getIntent().getStringExtra("sign_shop_name");
        // A missing flag defaults to new mode.
        isUnSumbit = getIntent().getBooleanExtra("isUnSumbit", false);
        if (isUnSumbit) {
            orderDetail = (OnLineOrder.ListEntity) getIntent().getSerializableExtra("orderdetail");
            // If the order extra is missing, only a toast is shown; the form stays empty and
            // mShopId stays null.
            if (orderDetail == null) {
                toast("获取信息失败");
            } else {
                if (StringUtil.isEmpty(orderDetail.memo)) {
                    mMemo.setText("");
                } else {
                    mMemo.setText(orderDetail.memo);
                }
                mCsTitle.setTitle(orderDetail.shopname);
                mCsTitle.setButtonVis(true);
                mCsTitle.setButtonTitle("确定");
                // In edit mode saving goes through the title-bar button, so the bottom commit
                // button is hidden.
                mCsCommit.setVisibility(View.GONE);
                mAcsProTv.setText(orderDetail.province);
                mAcsCityTv.setText(orderDetail.city);
                // Stored bank codes start at 1 while banks is zero-based, so code 3 reads
                // banks[2], the third entry. The code must lie between 1 and banks.length.
                mAcsBankCodeTv.setText(banks[Integer.valueOf(orderDetail.bankcode) - 1].bankName);
                mCsBankName.setText(orderDetail.bank);
                mCsBankBranchName.setText(orderDetail.bankbranch);
                // Account type ids are not contiguous (11 to 13, then 21 to 23), so the matching
                // name is found by scanning. With no match the label is left unchanged.
                List<AccountType> list = Arrays.asList(types);
                for (AccountType info :
                        list) {
                    if (Integer.valueOf(orderDetail.banktype) == info.typeId) {
                        mAcsTypeTv.setText(info.TypeName);
                    }
                }
                mCsName.setText(orderDetail.accountname);
                mCsBankNumber.setText(orderDetail.accountno);
                bank_name = orderDetail.bank;
                mShopId = orderDetail.shopid;
                // Each photo is shown from the server by joining the base URL, a per-slot path and
                // the stored name passed through StringUtil.split. Loading these does not set the
                // isIImage flags or the request bodies, so submit() re-uploads only photos the
                // user replaces.
                String identityurl = DDApplication.getURLInfo().URL + "sign/workorder/identity/" + StringUtil.split(orderDetail.identityurl);
                ImageLoadUtil.builder().loadNetImage(identityurl, mIImage);
                String accounturl = DDApplication.getURLInfo().URL + "sign/workorder/account/" + StringUtil.split(orderDetail.accounturl);
                ImageLoadUtil.builder().loadNetImage(accounturl, mAImage);
                String registrationurl = DDApplication.getURLInfo().URL + "sign/workorder/registration/" + StringUtil.split(orderDetail.registrationurl);
                ImageLoadUtil.builder().loadNetImage(registrationurl, mRImage);
            }
        } else {
            mCsCommit.setVisibility(View.VISIBLE);
            mCsTitle.setButtonVis(false);
            Bundle bundle = getIntent().getExtras();
            // Concatenating with an empty string turns whatever type the extra holds into text; an
            // absent key yields the text null.
            mShopId = bundle.get("sign_shop_id") + "";
            // Falls back to a fixed title when no shop name was passed.
            mCsTitle.setTitle(StringUtil.isEmpty(mShopName) ? "商家信息" : mShopName);
        }
    }

    @Override
    protected void initListener() {
        // Every listener is this activity, so all clicks arrive in processClick.
        mCsTitle.setOnClickListener(this);
        mCsCommit.setOnClickListener(this);
        mAcsPro.setOnClickListener(this);
        mAcsCity.setOnClickListener(this);
        mAcsBankCode.setOnClickListener(this);
        mAcsType.setOnClickListener(this);
        mIImage.setOnClickListener(this);
        mAImage.setOnClickListener(this);
        mRImage.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        // Clicks are handled only when ClickUtil.hasExecute() returns true; otherwise the click is
        // dropped.
        if (ClickUtil.hasExecute()){
            super.processClick(v);
            switch (v.getId()) {
                case R.id.cs_title:
                    submit();
                    break;
                case R.id.acs_pro:
                    getPresenter().getProvince();
                    break;
                case R.id.acs_city:
                    // Cities are requested per province, so a province must be chosen first. The
                    // list comes back in getCitySuccess.
                    if (pro == null)
                        toast("请先选择省");
                    else
                        getPresenter().getCity(pro.province_id);
                    break;
                case R.id.acs_bank_code:
                    selectBankCode();
                    break;
                case R.id.acs_type:
                    selectType();
                    break;
                case R.id.i_image:  //身份证
                    // isImage records which slot the photo is for, so onActivityResult knows where
                    // to put it when the camera or gallery returns.
                    isImage = 0;
                    getPicture();
                    break;
                case R.id.a_image:  //开户行
                    isImage = 1;
                    getPicture();
                    break;
                case R.id.r_image:  //营业执照
                    isImage = 2;
                    getPicture();
                    break;
                case R.id.cs_commit:
                    commit();
                    break;
            }
        }
    }

    private void getPicture() {
        // The option list is rebuilt on every call but used only when the dialog is first created.
        List<PicInfo> data = new ArrayList<>();
        data.add(new PicInfo("拍照", "0"));
        data.add(new PicInfo("相册", "1"));
        if (mPicDialog == null) {
            mPicAdapter = new PicAdapter(data);
            mPicDialog = new SelectInfoDialog(this)
                    .setTitle("请选择")
                    .setAdapter(mPicAdapter)
                    .setItemClickListener((parent, view, position, id) -> {
                        PicInfo info = (PicInfo) parent.getAdapter().getItem(position);
                        // The option key rides in PicInfo's province_id field. "0" starts the
                        // camera; "1" opens the gallery picker, whose result returns with
                        // PICK_IMAGE.
                        if (info.province_id == "0") {
                            getPhotoByCamere();
                        } else if (info.province_id == "1") {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, PICK_IMAGE);
                        }

                        // The dialog closes after either choice.
                        mPicDialog.dismiss();
                    });
        }
        mPicDialog.show();
    }

    /**
     * Edit-mode save: validates the form, asks for confirmation and, on confirm, sends the fields
     * through presenter.submit. Any choice left unchanged reuses the orderDetail value.
     */
    private void submit() {
        // getText().toString() never returns null, so the four null checks never block submission.
        // Besides the four text values, only a city is required once a new province is picked.
        if (StringUtil.isEmpty(getBankName()) || StringUtil.isEmpty(getBankBranch()) || StringUtil.isEmpty(getBankNumber()) || StringUtil.isEmpty(getName()) || mAcsProTv.getText().toString() == null || mAcsCityTv.getText().toString() == null || mAcsBankCodeTv.getText().toString() == null || mAcsTypeTv.getText().toString() == null || (pro != null && city == null)) {
            toast("请把信息填写完整!");
            return;
        }
        // The confirmation dialog is shared with commit(). Its title and message are set only when
        // it is first created, while the listener is replaced on every call, so the map is built
        // from the form as it is at confirmation.
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this)
                    .setTitle("保存")
                    .setMessage("是否保存修改?");
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("保存中...");
                Map<String, Object> map = new HashMap<>();
                map.put("shopid", getShopId());
                map.put("bank", getBankName());
                map.put("bankbranch", getBankBranch());
                map.put("accountname", getName());
                map.put("accountno", getBankNumber());
                map.put("isonline", 0);
                map.put("userid", User.getUserId());
                map.put("operatorid", User.getUserId());
                // For each picker left untouched, the stored order value is sent. For example,
                // picking a new province and city but no bank code sends the new province_name and
                // city_name with orderDetail.bankcode and orderDetail.banktype.
                map.put("bankcode", bankCode == null ? orderDetail.bankcode : bankCode.bankCode);
                map.put("province", pro == null ? orderDetail.province : pro.province_name);
                map.put("city", city == null ? orderDetail.city : city.city_name);
                map.put("banktype", accountType == null ? orderDetail.banktype : accountType.typeId);
                // The memo is the only field trimmed before sending.
                map.put("memo", mMemo.getText().toString().trim());
                // The presenter answers through submitSuccess or submitError.
                getPresenter().submit(map);
            }
        });
        mDefaultDialog.show();
    }

    /**
     * Requests the camera permission and, if it is granted, opens the system camera to write into
     * a new file under DDApplication.avatorpath. The path is kept in photographpath so
     * onActivityResult can read the capture.
     */
    private void getPhotoByCamere() {
        DDApplication.getInstance();
        // The millisecond timestamp gives each capture its own file name.
        photographpath = DDApplication.avatorpath
                + "sximage" +
                new Date().getTime() + ".jpg";
        RxPermissions.getInstance(CommitShopInfoActivity.this).request(Manifest.permission.CAMERA).subscribe(new SimpSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    // 调用系统相机
                    Uri uri;
                    // 去拍照,拍照的图片保存的路径

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(getBaseContext(), "com.newcrm.fileprovider", new File(photographpath));
                    } else {
                        uri = Uri.fromFile(new File(photographpath));
                    }

                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The target directory is created before launch, when storage is mounted, so
                    // the camera app has somewhere to write.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        DDApplication.getInstance();
                        File file = new File(DDApplication.avatorpath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    }

                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
                } else {
                    // A denied permission only shows a toast, and no capture starts.
                    ToastUtil.toastS("获取相机权限失败！");
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be destroyed while the camera app runs. Saving the path lets
        // onActivityResult find the captured file after recreation.
        outState.putString("photographpath", photographpath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved path is used only when this instance has none set.
        if (photographpath == null) {
            photographpath = savedInstanceState.getString("photographpath");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches decode the image, copy it into mFile with saveImage, wrap that file as an
        // image/png body and show the bitmap in the slot chosen by isImage. A failed decode or
        // save only prints the stack trace and leaves the slot unchanged.
        switch (requestCode) {
            case PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    // 相册
                    if (data != null) {
                        Uri uri = data.getData();
                        try {
                            Bitmap bitmap = ViewUtil.getBitmapFormUri(CommitShopInfoActivity.this, uri);
                            mFile = ViewUtil.newInstance().saveImage(bitmap);
                            if (isImage == 0) {
                                LogUtil.i("<><><><><>" + mFile.length());
                                requestBody0 = RequestBody.create(MediaType.parse("image/png"), mFile);
                                mIImage.setImageBitmap(bitmap);
                                isIImage = true;
                            } else if (isImage == 1) {
                                LogUtil.i("<><><><><>" + mFile.length());
                                requestBody1 = RequestBody.create(MediaType.parse("image/png"), mFile);
                                mAImage.setImageBitmap(bitmap);
                                isAImage = true;
                            } else if (isImage == 2) {
                                LogUtil.i("<><><><><>" + mFile.length());
                                requestBody2 = RequestBody.create(MediaType.parse("image/png"), mFile);
                                mRImage.setImageBitmap(bitmap);
                                isRImage = true;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // 拍照返回
                    DDApplication.getInstance();
                    File file = new File(DDApplication.avatorpath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Reads back the file the camera wrote at photographpath; it is deleted once
                    // it has been copied into mFile.
                    File tempFile = new File(photographpath);
                    try {
                        photo = ViewUtil.getBitmapFormUri(CommitShopInfoActivity.this, Uri.fromFile(tempFile));
                        mFile = ViewUtil.newInstance().saveImage(photo);
                        if (isImage == 0) {
                            LogUtil.i("<><><><><>" + mFile.length());
                            requestBody0 = RequestBody.create(MediaType.parse("image/png"), mFile);
                            mIImage.setImageBitmap(photo);
                            isIImage = true;
                        } else if (isImage == 1) {
                            LogUtil.i("<><><><><>" + mFile.length());
                            requestBody1 = RequestBody.create(MediaType.parse("image/png"), mFile);
                            mAImage.setImageBitmap(photo);
                            isAImage = true;
                        } else if (isImage == 2) {
                            requestBody2 = RequestBody.create(MediaType.parse("image/png"), mFile);
                            mRImage.setImageBitmap(photo);
                            isRImage = true;
                        }
                        if (tempFile.exists()) {
                            tempFile.delete();//删除拍照临时文件
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Called after a province change so the old city cannot be sent with the new province.
     * submit() and commit() then refuse to save until a city is picked again.
     */
    public void reSetCity() {
        city = null;
        mAcsCityTv.setText("");
    }

    /**
     * Shows the account type picker built from types; a choice updates the label and accountType.
     */
    private void selectType() {
        if (mAccountTypeDialog == null) {
            mAccountTypeDialog = new SelectInfoDialog(this)
                    .setTitle("请选择账户类型")
                    .setAdapter(new AccountTypeAdapter(mAccountTypes))
                    .setItemClickListener((parent, view, position, id) -> {
                        AccountType accountType = (AccountType) parent.getAdapter().getItem(position);
                        mAcsTypeTv.setText(accountType.TypeName);
                        this.accountType = accountType;
                        mAccountTypeDialog.dismiss();
                    });
        }
        mAccountTypeDialog.show();
    }

    /**
     * Choosing a bank also sets bank_name and the bank name label, so getBankName() follows this
     * picker.
     */
    private void selectBankCode() {
        if (mBankCodeDialog == null) {
            mBankCodeDialog = new SelectInfoDialog(this)
                    .setTitle("请选择银行编号")
                    .setAdapter(new BankCodeAdapter(mBankCodes))
                    .setItemClickListener((parent, view, position, id) -> {
                        BankCode bankCode = (BankCode) parent.getAdapter().getItem(position);
                        bank_name = bankCode.bankName;
                        mCsBankName.setText(bank_name);
                        mAcsBankCodeTv.setText(bankCode.toString());
                        this.bankCode = bankCode;
                        mBankCodeDialog.dismiss();
                    });
        }
        mBankCodeDialog.show();
    }

    /**
     * New-mode save: requires every text field, all four picks and all three photos before
     * confirmation. The presenter answers through commitSuccess or commitError.
     */
    private void commit() {
        if (StringUtil.isEmpty(getBankName()) || StringUtil.isEmpty(getBankBranch()) || StringUtil.isEmpty(getBankNumber()) || StringUtil.isEmpty(getName()) || pro == null || city == null || bankCode == null || accountType == null) {
            toast("请把信息填写完整!");
            return;
        }
        if (!(isIImage && isAImage && isRImage)) {
            toast("请上传图片!");
            return;
        }
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this)
                    .setTitle("保存")
                    .setMessage("是否保存工单?");
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("保存中...");
                Map<String, Object> map = new HashMap<>();
                map.put("shopid", getShopId());
                map.put("bank", getBankName());
                map.put("bankbranch", getBankBranch());
                map.put("accountname", getName());
                map.put("accountno", getBankNumber());
                map.put("isonline", 0);
                map.put("userid", User.getUserId());
                map.put("operatorid", User.getUserId());
                map.put("bankcode", bankCode.bankCode);
                map.put("province", pro.province_name);
                map.put("city", city.city_name);
                map.put("banktype", accountType.typeId);
                map.put("memo", mMemo.getText().toString().trim());
                getPresenter().commit(map);
            }
        });
        mDefaultDialog.show();
    }

    @Override
    public String getBankName() {
        return bank_name;
    }

    @Override
    public String getBankBranch() {
        return mCsBankBranchName.getText().toString();
    }

    @Override
    public String getBankNumber() {
        return mCsBankNumber.getText().toString();
    }

    @Override
    public String getName() {
        return mCsName.getText().toString();
    }

    @Override
    public String getShopId() {
        return mShopId;
    }

    /**
     * Once the order is saved, starts all three image uploads at once. commit() already ensured
     * all three bodies exist, and each success arrives in commitImageSuccess.
     */
    @Override
    public void commitSuccess() {
        hideLoadingDialog();
        showLoadingDialog("上传中...");
        getPresenter().commitWiImage(mShopId, requestBody0);
        getPresenter().commitWaImage(mShopId, requestBody1);
        getPresenter().commitWrImage(mShopId, requestBody2);
    }

    @Override
    public void commitError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    /**
     * Uploads only the photos replaced during this edit and counts them in pic. For example, a new
     * identity photo alone gives pic 1 and one upload. With no new photos the activity finishes at
     * once, without opening the order list.
     */
    @Override
    public void submitSuccess() {
        hideLoadingDialog();
        pic = 0;
        if (requestBody0 != null) {
            pic++;
            getPresenter().commitWiImage(mShopId, requestBody0);
        }
        if (requestBody1 != null) {
            pic++;
            getPresenter().commitWaImage(mShopId, requestBody1);
        }
        if (requestBody2 != null) {
            pic++;
            getPresenter().commitWrImage(mShopId, requestBody2);
        }
        if (requestBody0 == null && requestBody1 == null && requestBody2 == null) {
            toast("保存成功！");
            EventHelper.post("submit_refresh");
            CommitShopInfoActivity.this.finish();
        } else {
            showLoadingDialog("上传中...");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records an analytics event each time the screen resumes.
        MobclickAgent.onEvent(this,"0016");
    }

    @Override
    public void submitError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    /**
     * Called once per finished upload. Edit mode counts pic down and finishes when it reaches
     * zero. New mode finishes only when DDApplication's NUMBER equals 3, a counter that this class
     * only ever sets back to 0.
     */
    @Override
    public void commitImageSuccess() {
        if (isUnSumbit) {
            pic--;
            if (pic == 0) {
                hideLoadingDialog();
                toast("保存成功！");
                DDApplication.getInstance().NUMBER = 0;
                EventHelper.post("submit_refresh");
                DDApplication.ISORDER = true;
                startActivity(OnLineOrderActivity.class);
                CommitShopInfoActivity.this.finish();
            }
        } else {
            if (DDApplication.getInstance().NUMBER == 3) {
                hideLoadingDialog();
                toast("创建成功！");
                DDApplication.getInstance().NUMBER = 0;
                EventHelper.post("submit_refresh");
                EventHelper.post("sign_refresh");
                DDApplication.ISORDER = true;
                startActivity(OnLineOrderActivity.class);
                CommitShopInfoActivity.this.finish();
            }
        }
    }

    @Override
    public void commitImageError(ApiHttpException e) {
        toast(e.getMessage());
        hideLoadingDialog();
    }

    /**
     * The dialog and adapter are created with the first list. Each later call swaps in the fresh
     * list with setDataAndRefresh before showing the dialog.
     */
    @Override
    public void getProvinceSuccess(List<ProvinceInfo> provinceInfos) {
        if (mProDialog == null) {
            mProAdapter = new ProvinceAdapter(provinceInfos);
            mProDialog = new SelectInfoDialog(this)
                    .setTitle("请选择省")
                    .setAdapter(mProAdapter)
                    .setItemClickListener((parent, view, position, id) -> {
                        ProvinceInfo info = (ProvinceInfo) parent.getAdapter().getItem(position);
                        mAcsProTv.setText(info.province_name);
                        pro = info;
                        reSetCity();   //切换区域后.需要重新获取  市信息
                        mProDialog.dismiss();
                    });
        }
        mProAdapter.setDataAndRefresh(provinceInfos);
        mProDialog.show();
    }

    @Override
    public void getProvinceError(Throwable e) {
        toast("获取失败！");
    }

    /**
     * Reuses the dialog the same way as the province picker; the adapter's list is replaced with
     * the cities of the province currently chosen.
     */
    @Override
    public void getCitySuccess(List<CityInfo> cityInfos) {
        if (mCityDialog == null) {
            mCityAdapter = new CityAdapter(cityInfos);
            mCityDialog = new SelectInfoDialog(this)
                    .setTitle("请选择市")
                    .setAdapter(mCityAdapter)
                    .setItemClickListener((parent, view, position, id) -> {
                        CityInfo info = (CityInfo) parent.getAdapter().getItem(position);
                        mAcsCityTv.setText(info.city_name);
                        city = info;
                        mCityDialog.dismiss();
                    });
        }
        mCityAdapter.setDataAndRefresh(cityInfos);
        mCityDialog.show();
    }

    @Override
    public void getCityError(Throwable e) {
        toast("获取失败");
    }

    /**
     * Position in this array is the code minus one, which initData relies on when turning a stored
     * bankcode into a name. Keep the order and the codes aligned.
     */
    private BankCode[] banks = {
            new BankCode("招商银行", 1),
            new BankCode("中国银行", 2),
            new BankCode("工商银行", 3),
            new BankCode("建设银行", 4),
            new BankCode("农业银行", 5),
            new BankCode("浦发银行", 6),
            new BankCode("交通银行", 7),
            new BankCode("平安银行", 8),
            new BankCode("邮政储蓄银行", 9),
            new BankCode("广发银行", 10),
            new BankCode("民生银行", 11),
            new BankCode("浙商银行", 12),
            new BankCode("华夏银行", 13),
            new BankCode("东亚银行", 14),
            new BankCode("中信银行", 15),
            new BankCode("深圳农村商业银行", 16),
            new BankCode("广东省农村信用社银行", 17),
            new BankCode("兴业银行", 18),
            new BankCode("光大银行", 19),
            new BankCode("广州农村商业银行", 20),
            new BankCode("包商银行", 21),
            new BankCode("东莞银行", 22),
            new BankCode("渤海银行", 23),
            new BankCode("东莞农村商业银行", 24),
    };

    /**
     * The typeId of the chosen entry is what gets sent as banktype.
     */
    private AccountType[] types = {new AccountType("个人借记卡", 11),
            new AccountType("个人信用卡", 12),
            new AccountType("个人存折", 13),
            new AccountType("企业借记卡", 21),
            new AccountType("企业贷记卡", 22),
            new AccountType("对公存折", 23),
    };

    /**
     * App Indexing client, built in onCreate and connected only between onStart and onStop.
     */
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("CommitShopInfo Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();

        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    /**
     * Field initializers run in textual order, so these lists must stay below banks and types.
     * Placed above them, Arrays.asList would receive null and throw.
     */
    private List<BankCode> mBankCodes = Arrays.asList(banks);
    private List<AccountType> mAccountTypes = Arrays.asList(types);

    @Override
    public void onStart() {
        super.onStart();
        // The action starts after connecting and ends before disconnecting, matching the client's
        // lifetime.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
