/*
 * Edits the signed-in user's profile. initData fills name, phone, QQ and email from
 * User.getUserInfo() and loads the current avatar from its URL. Tapping the avatar opens the
 * system image picker, and onActivityResult turns the chosen image into a file and an image/png
 * request body kept in mAvatarBody. The title-bar button calls save, which collects the trimmed
 * field values and picks one of two presenter save methods depending on whether an avatar was
 * chosen. The result comes back through the two view callbacks.
 */
package com.wellaza.newcrm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.UserCenterContract;
import com.wellaza.newcrm.ui.presenter.UserCenterPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ImageLoadUtil;
import com.wellaza.newcrm.utils.ViewUtil;
import com.wellaza.newcrm.widget.CircleImageView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 个人信息：修改姓名、手机、QQ、邮箱，可从相册选一张头像，一并保存
 */
public class UserCenterActivity extends BaseActivity<UserCenterContract.IUserCenterPresenter> implements UserCenterContract.IUserCenterView {

    /**
     * Request code that ties the picker launched in processClick to the check in onActivityResult.
     */
    private static final int PICK_AVATAR = 100;

    /**
     * The view fields are not private because UserCenterActivity$$ViewInjector assigns them
     * directly.
     */
    @InjectView(R.id.personal_title)
    TitleBarView mTitle;
    @InjectView(R.id.personal_avatar)
    CircleImageView mAvatar;
    @InjectView(R.id.personal_name)
    ContainsEmojiEditText mName;
    @InjectView(R.id.personal_phone)
    ContainsEmojiEditText mPhone;
    @InjectView(R.id.personal_qq)
    ContainsEmojiEditText mQq;
    @InjectView(R.id.personal_email)
    ContainsEmojiEditText mEmail;
    // 选了新头像才有，保存时随资料一起上传
    private RequestBody mAvatarBody;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected UserCenterContract.IUserCenterPresenter setPresenter() {
        return new UserCenterPresenter(this);
    }

    @Override
    protected void initData(UserCenterContract.IUserCenterPresenter presenter) {
        User user = User.getUserInfo();
        mName.setText(user.name);
        mPhone.setText(user.mobile);
        mQq.setText(user.qqnum);
        mEmail.setText(user.email);
        ImageLoadUtil.builder(this).loadNetImage(user.headurl, mAvatar, R.drawable.tou_xiang);
    }

    @Override
    protected void initListener() {
        mTitle.setButtonClickListener(v -> save());
        // The activity itself is the listener; processClick picks out the avatar id.
        mAvatar.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.personal_avatar) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_AVATAR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves mAvatarBody as it was, so an earlier pick is
        // still uploaded.
        if (requestCode == PICK_AVATAR && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                File file = ViewUtil.newInstance().saveImage(ViewUtil.getBitmapFormUri(this, data.getData()));
                // A second pick replaces the first body, so only the latest image is sent.
                mAvatarBody = RequestBody.create(MediaType.parse("image/png"), file);
                ImageLoadUtil.builder(this).loadFileImage(file, mAvatar);
            } catch (IOException e) {
                // If reading or saving the image fails, the previous body (or null) is kept and
                // only a toast is shown.
                toast("读取图片失败");
            }
        }
    }

    private void save() {
        Map<String, Object> param = new HashMap<>();
        param.put("userid", User.getUserId());
        param.put("name", getName());
        param.put("mobile", getPhone());
        param.put("qqnum", getQq());
        param.put("email", getEmail());
        // With no picked avatar the fields go through saveUserInfo1 alone; otherwise saveUserInfo
        // sends them together with the image body.
        if (mAvatarBody == null) {
            getPresenter().saveUserInfo1(param);
        } else {
            getPresenter().saveUserInfo(param, mAvatarBody);
        }
    }

    @Override
    public String getName() {
        return mName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mPhone.getText().toString().trim();
    }

    @Override
    public String getQq() {
        return mQq.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return mEmail.getText().toString().trim();
    }

    @Override
    public void saveUserInfoSuccess() {
        toast("保存成功");
        // 我的页面收到后刷新头像
        EventHelper.post(EventHelper.MAIN_MY);
        finish();
    }

    @Override
    public void saveUserInfoError(ApiHttpException e) {
        // The screen stays open on failure and keeps the edits and any picked avatar for another
        // save.
        toast(e.getMessage());
    }
}
