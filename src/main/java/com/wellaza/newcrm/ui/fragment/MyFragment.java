/*
 * Shows the signed-in user's profile screen and routes its menu entries to other activities.
 * initData reads User.getUserInfo() and fills in the avatar, name, department, group and role, and
 * hides three admin entries for department 2. An event-bus subscriber, registered in init and
 * unregistered in destroy, reloads the avatar when the string "main_my" is posted. Clicks on seven
 * views go to processClick, which opens the matching activity, checks role fields before opening
 * some of them, or shows a logout dialog that ends in LoginActivity.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.ui.activity.ApproalRejectActivity;
import com.wellaza.newcrm.ui.activity.ApprovalManagerActivity;
import com.wellaza.newcrm.ui.activity.FunctionalAuthorityActivity;
import com.wellaza.newcrm.ui.activity.LoginActivity;
import com.wellaza.newcrm.ui.activity.SettingActivity;
import com.wellaza.newcrm.ui.activity.UserCenterActivity;
import com.wellaza.newcrm.ui.activity.VersionActivity;
import com.wellaza.newcrm.ui.contract.MyContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.MePresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ImageLoadUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<MyContract.IMyPresenter> implements MyContract.IMyView {

    @InjectView(R.id.my_exit)
    TextView mMyExit;
    @InjectView(R.id.my_name)
    TextView mMyName;
    @InjectView(R.id.user_pic)
    ImageView mUserPic;
    @InjectView(R.id.my_area_name)
    TextView mMyAreaName;
    @InjectView(R.id.my_roletype)
    TextView mMyRoletype;
    @InjectView(R.id.approval_administration)
    TextView mApprovalAdministration;
    @InjectView(R.id.approval_reject_record)
    TextView mApprovalRejectRecord;
    @InjectView(R.id.functional_authority)
    TextView mFunctionalAuthority;
    @InjectView(R.id.setting)
    TextView mSetting;
    @InjectView(R.id.version)
    TextView mVersion;
    @InjectView(R.id.user_info)
    LinearLayout mUserInfo;
    private DefaultDialog mDefaultDialog;

    @Override
    protected void init() {
        super.init();
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a fixed analytics event each time the fragment resumes.
        MobclickAgent.onEvent(mActivity, "0054");
    }

    // 收到main_my事件时刷新我的头像
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String refresh) {
        // Any String posted on the bus reaches this method, but only the exact value "main_my"
        // acts. ThreadMode.MAIN delivers it on the UI thread, so the ImageView can be updated
        // here.
        if (refresh.equals("main_my")) {
            User userInfo = User.getUserInfo();
            ImageLoadUtil.builder().loadNetImage(userInfo.headurl, mUserPic, R.drawable.tou_xiang);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected MyContract.IMyPresenter setPresenter() {
        return new MePresenter(this);
    }

    @Override
    protected void initView(View view) {
        // Adds nothing of its own; the injected fields are used from initData onward.
        super.initView(view);
    }

    @Override
    public void initData(MyContract.IMyPresenter presenter) {
        // Worked example: dept 1, scname "A", groupname "G" and roletype 1 give the area text "运维部
        // A" and the role text "G  组长", with two spaces.
        User userInfo = User.getUserInfo();
        // Department 2, which getDept maps to 研发, hides the approval management, rejection record
        // and functional authority entries. Every other value shows them again, so calling this
        // again resets the visibility either way.
        if (userInfo.dept == 2) {
            mApprovalAdministration.setVisibility(View.GONE);
            mApprovalRejectRecord.setVisibility(View.GONE);
            mFunctionalAuthority.setVisibility(View.GONE);
        } else {
            mApprovalAdministration.setVisibility(View.VISIBLE);
            mApprovalRejectRecord.setVisibility(View.VISIBLE);
            mFunctionalAuthority.setVisibility(View.VISIBLE);
        }
        ImageLoadUtil.builder().loadNetImage(userInfo.headurl, mUserPic, R.drawable.tou_xiang);
        mMyName.setText(userInfo.name);

        String roletype = getRoletype(userInfo);
        String dept = getDept(userInfo);
        mMyAreaName.setText(dept + " " + userInfo.scname);
        mMyRoletype.setText(userInfo.groupname + "  " + roletype);
    }

    /**
     * Maps the dept code to a label: 0 gives 市场部, 1 gives 运维部 and 2 gives 研发. Any other value
     * keeps the initial 市场部, the same as 0.
     */
    private String getDept(User userInfo) {
        String dept = "市场部";
        if (userInfo.dept == 0) {
            dept = "市场部";
        } else if (userInfo.dept == 1) {
            dept = "运维部";
        } else if (userInfo.dept == 2) {
            dept = "研发";
        }
        return dept;
    }

    /**
     * Only roletype 1 gives 组长; 0 and any other value fall back to 组员.
     */
    private String getRoletype(User userInfo) {
        String roletype = "组员";
        if (userInfo.roletype == 0) {
            roletype = "组员";
        } else if (userInfo.roletype == 1) {
            roletype = "组长";
        }
        return roletype;
    }

    @Override
    protected void initListener() {
        // The fragment itself is the listener for all seven views, and processClick tells them
        // apart by id.
        mMyExit.setOnClickListener(this);
        mApprovalAdministration.setOnClickListener(this);
        mFunctionalAuthority.setOnClickListener(this);
        mApprovalRejectRecord.setOnClickListener(this);
        mSetting.setOnClickListener(this);
        mUserInfo.setOnClickListener(this);
        mVersion.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        // When ClickUtil.hasExecute() returns false, the whole click is dropped, including the
        // superclass handling.
        if (ClickUtil.hasExecute()) {
            super.processClick(v);
            // The user info is read again on each click, so the checks below use its current
            // values.
            User userInfo = User.getUserInfo();
            switch (v.getId()) {
                case R.id.version:
                    startActivity(VersionActivity.class);
                    break;
                case R.id.user_info:
                    startActivity(UserCenterActivity.class);
                    break;
                case R.id.functional_authority:
                    // Opens only if roletype, position or isarealeader equals 1; otherwise the
                    // click does nothing, with no message.
                    if (userInfo.roletype == 1 || userInfo.position == 1 || userInfo.isarealeader == 1) {
                        startActivity(FunctionalAuthorityActivity.class);
                    }
                    break;
                case R.id.approval_administration:
                    // This entry needs roletype 1 or position 1; unlike functional authority, the
                    // area-leader flag does not count.
                    if (userInfo.roletype == 1 || userInfo.position == 1) {
                        startActivity(ApprovalManagerActivity.class);
                    }
                    break;
                case R.id.approval_reject_record:
                    // Reads the position through User.getPosition() rather than the
                    // userInfo.position field used in the cases above.
                    if (User.getPosition() == 1) {
                        startActivity(ApproalRejectActivity.class);
                    }
                    break;
                case R.id.setting:
                    startActivity(SettingActivity.class);
                    break;
                case R.id.my_exit:
                    exit();
                    break;

            }
        }

    }

    /**
     * The dialog is built on the first call and reused after that. Its button listener is set
     * again on each call, replacing the previous one.
     */
    public void exit() {
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(mActivity).setTitle("退出").setMessage("是否退出当前账号?");
        }
        mDefaultDialog.show();
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {

            @Override
            public void rightClick() {
                // Only the right button is handled. The steps run in this order: log the event,
                // clear the login flag, open LoginActivity, ask the presenter to clear the
                // register id, then finish the host activity.
                MobclickAgent.onEvent(mActivity, "0052");
                User.setIsLogin(false);
                startActivity(LoginActivity.class);
                getPresenter().updateRegisterIdToEmpty();
                getActivity().finish();
            }
        });
    }

    /**
     * Neither result of clearing the register id changes the screen, since the logout steps above
     * run without waiting for it.
     */
    @Override
    public void updateRegisterIdToEmptySuccess() {

    }

    @Override
    public void updateRegisterIdToEmptyFailed() {

    }

}
