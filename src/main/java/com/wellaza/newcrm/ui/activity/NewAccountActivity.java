/*
 * Collects what is needed to turn a chosen person into a system user and sends it to the
 * presenter. The department and role each come from a fixed two-entry dialog, and the person comes
 * back from SelectFreeUserActivity. A switch sets whether the user may operate. commit checks that
 * department, role and person are all set, asks for confirmation and passes a map to createUser.
 * The presenter answers through createUserSuccess, which posts an event and closes the screen, or
 * createUserError, which shows the message. The department choice also drives the switch: code "1"
 * turns it on and locks it.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.PicInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.PicAdapter;
import com.wellaza.newcrm.ui.contract.NewAccountContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.NewAccountPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAccountActivity extends BaseActivity<NewAccountContract.INewAccountPresenter>
        implements NewAccountContract.INewAccountView {

    @InjectView(R.id.user_dept)
    TextView mUserDept;
    @InjectView(R.id.user_name)
    TextView mUserName;
    @InjectView(R.id.user_isOnline)
    Switch mUserIsOnline;
    @InjectView(R.id.user_actor)
    TextView mUserActor;
    @InjectView(R.id.ac_commit)
    TextView mAcCommit;

    /**
     * Set only when a result with code 900 comes back; while it is empty, commit refuses to save.
     */
    private String sysuserid; //将要成为用户的人员ID

    /**
     * Sent as isAbleOperat. The switch listener sets it to 1 or 0, and it is 0 until the switch
     * first changes.
     */
    private int isHaveOnline; //功能类型
    /**
     * Chosen department entry; its province_id, "0" or "1", is sent as dept. It stays null until a
     * choice is made.
     */
    private PicInfo picInfo; //部门
    /**
     * Chosen role entry; its province_id, "0" or "1", is sent as roletype.
     */
    private PicInfo picInfo1;//角色
    private PicAdapter mPicAdapter;
    private PicAdapter mPicAdapter1;
    /**
     * Both selection dialogs are built on first open and reused afterwards.
     */
    private SelectInfoDialog mPicDialog;
    private SelectInfoDialog mPicDialog1;
    private DefaultDialog mDefaultDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_account;
    }

    @Override
    protected NewAccountContract.INewAccountPresenter setPresenter() {
        return new NewAccountPresenter(this);
    }

    /**
     * Nothing to load: the choices are fixed lists or come back from another activity.
     */
    @Override
    protected void initData(NewAccountContract.INewAccountPresenter presenter) {

    }

    @Override
    protected void initListener() {
        // The activity itself is the click listener here; these three ids are the cases handled in
        // processClick.
        mUserDept.setOnClickListener(this);
        mUserName.setOnClickListener(this);
        mUserActor.setOnClickListener(this);
        // The commit button uses its own lambda, so it does not go through processClick.
        mAcCommit.setOnClickListener(v -> commit());
        mUserIsOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isHaveOnline = 1;
                } else {
                    isHaveOnline = 0;
                }
                LogUtil.i("<><><><><><>", isHaveOnline + "");
            }
        });
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.user_dept:
                slectDept();
                break;
            case R.id.user_name:
                Intent intent = new Intent(this, SelectFreeUserActivity.class);
                // Request code 100 is not checked on return; onActivityResult matches on the
                // result code only.
                startActivityForResult(intent, 100);
                break;
            case R.id.user_actor:
                slectActor();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 900 is handled, reading the "name" and "userid" extras. Any other code,
        // including a cancel, leaves the current selection as it was.
        switch (resultCode) {
            case 900:
                String name = data.getStringExtra("name");
                sysuserid = data.getStringExtra("userid");
                mUserName.setText(name);
                break;
        }
    }

    private void slectActor() {
        // Each entry pairs a label with a code in province_id; that code is what commit sends.
        List<PicInfo> data = new ArrayList<>();
        data.add(new PicInfo("组员", "0"));
        data.add(new PicInfo("组长", "1"));
        if (mPicDialog1 == null) {
            mPicAdapter1 = new PicAdapter(data);
            mPicDialog1 = new SelectInfoDialog(this).setTitle("请选择")
                    .setAdapter(mPicAdapter1).setItemClickListener((parent, view, position, id) -> {
                        PicInfo item = (PicInfo) parent.getAdapter().getItem(position);
                        // The tapped item is matched by its code. For example, tapping the second
                        // row gives code "1", which shows that label and stores data.get(1) in
                        // picInfo1.
                        if ("0".equals(item.province_id)) {
                            mUserActor.setText("组员");
                            picInfo1 = data.get(0);
                        } else if ("1".equals(item.province_id)) {
                            mUserActor.setText("组长");
                            picInfo1 = data.get(1);
                        }
                        mPicDialog1.dismiss();
                    });
        }
        mPicDialog1.show();
    }

    private void slectDept() {
        List<PicInfo> data = new ArrayList<>();
        data.add(new PicInfo("市场部", "0"));
        data.add(new PicInfo("运维部", "1"));
        if (mPicDialog == null) {
            mPicAdapter = new PicAdapter(data);
            mPicDialog = new SelectInfoDialog(this).setTitle("请选择")
                    .setAdapter(mPicAdapter).setItemClickListener((parent, view, position, id) -> {
                        PicInfo item = (PicInfo) parent.getAdapter().getItem(position);
                        if ("0".equals(item.province_id)) {
                            mUserDept.setText("市场部");
                            picInfo = data.get(0);
                            // Code "0" clears the switch and unlocks it. Code "1" checks and locks
                            // it, so the change listener sets isHaveOnline to 1.
                            mUserIsOnline.setChecked(false);
                            mUserIsOnline.setClickable(true);
                        } else if ("1".equals(item.province_id)) {
                            mUserDept.setText("运维部");
                            picInfo = data.get(1);
                            mUserIsOnline.setChecked(true);
                            mUserIsOnline.setClickable(false);
                        }
                        mPicDialog.dismiss();
                    });
        }
        mPicDialog.show();
    }

    private void commit() {
        // Department, role and person are all required. The switch is optional, and its value is 0
        // if it is never touched.
        if(picInfo == null || picInfo1==null || StringUtil.isEmpty(sysuserid)){
            toast("请把信息填写完整！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The requesting user's id comes from User.getUserInfo(), and the chosen person's id goes
        // under sysuserid.
        map.put("userid", User.getUserInfo().userid);
        map.put("dept", picInfo.province_id);
        map.put("roletype", picInfo1.province_id);
        map.put("sysuserid", sysuserid);
        map.put("isAbleOperat", isHaveOnline);
        // The confirm dialog is reused, but its listener is replaced on every commit so it sends
        // the map built this time.
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this).setTitle("保存").setMessage("是否保存?");
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                // The loading dialog is shown before the request. The outcome arrives through
                // createUserSuccess or createUserError.
                showLoadingDialog("正在保存");
                getPresenter().createUser(map);
            }
        });
        mDefaultDialog.show();
    }

    @Override
    public void createUserSuccess() {
        toast("新建成功！");
        // The PERSONALTRANSFER event is posted before finishing, so it goes out while this screen
        // is still open.
        EventHelper.post(EventHelper.PERSONALTRANSFER);
        finish();
    }

    @Override
    public void createUserError(ApiHttpException e) {
        // The screen stays open on error, so the same entries can be saved again.
        toast(e.getMessage());
    }
}
