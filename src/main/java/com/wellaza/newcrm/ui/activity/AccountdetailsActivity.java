/*
 * Shows one user account passed in through the intent and lets the operator switch its on/off
 * state and submit it. A title-bar menu offers account actions: staff transfer, merchant handover
 * and deletion. Which items the menu holds depends on whether the account's bcname is empty and on
 * its dept. A menu choice either asks the presenter directly or starts another activity for a
 * result. onActivityResult turns result codes 900 and 901 into confirmation dialogs, which then
 * call the presenter. The presenter reports back through the success and error callbacks at the
 * end: errors toast the message, and successes toast, post PERSONALTRANSFER and finish.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.PicInfo;
import com.wellaza.newcrm.entity.UserAccount;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.PicAdapter;
import com.wellaza.newcrm.ui.contract.AccountDetailsContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.AccountDetailsPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 账户详情
 */
public class AccountdetailsActivity extends BaseActivity<AccountDetailsContract.IAccountDetailsPresenter> implements AccountDetailsContract.IAccountDetailsView {


    /**
     * The seven view fields are filled by AccountdetailsActivity$$ViewInjector and have package
     * access so it can assign them.
     */
    @InjectView(R.id.user_dept)//部门
    TextView mUserDept;
    @InjectView(R.id.user_name)//名字
            TextView mUserName;
    @InjectView(R.id.user_isOnline)//是否开启
            Switch mUserIsOnline;
    @InjectView(R.id.user_actor)//角色
            TextView mUserActor;
    @InjectView(R.id.ac_commit)//提交
            TextView mAcCommit;
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.isonline_ll)
    LinearLayout mIsOnlineLl;
    /**
     * mDelateDialog confirms a deletion that comes back from AccountDeleteActivity as result 901.
     */
    private DefaultDialog mDelateDialog;
    /**
     * The action menu is built on the first editAccount call and reused after that. userAccount is
     * only assigned in initData, so every call would pick the same menu branch anyway.
     */
    private SelectInfoDialog mPicDialog;
    private PicAdapter mPicAdapter;
    private UserAccount userAccount;
    private String userid;
    /**
     * Starts as the account's stored value and follows the switch afterwards. commit sends
     * whatever value it holds at that moment.
     */
    private int mIsAbleOperat;//开关状态 0关闭 1开启
    /**
     * mDelateDialog1 and mDelateDialog2 are the direct-delete confirmations for the bcname-empty
     * menu and the dept 1 menu.
     */
    private DefaultDialog mDelateDialog1;
    private DefaultDialog mDelateDialog2;
    /**
     * Confirms a merchant handover that comes back as result 900. It is set to null after either
     * button so it is rebuilt next time.
     */
    private DefaultDialog mAppointDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_details;
    }

    @Override
    protected AccountDetailsContract.IAccountDetailsPresenter setPresenter() {
        return new AccountDetailsPresenter(this);
    }

    /**
     * The "account" extra must hold a UserAccount, because its fields are read straight away.
     * userid is copied out here because every presenter call uses it.
     */
    @Override
    protected void initData(AccountDetailsContract.IAccountDetailsPresenter presenter) {
        userAccount = (UserAccount) getIntent().getSerializableExtra("account");
        userid = userAccount.userid;
        mUserName.setText(userAccount.name);
        mUserDept.setText(UserAccount.getDept(userAccount.dept));
        mUserActor.setText(UserAccount.getRoleType(userAccount.roletype));

        // For dept 1 the on/off row and the submit button are hidden, so such an account's state
        // can't be changed from this screen.
        if (userAccount.dept == 1) {
            mIsOnlineLl.setVisibility(View.GONE);
            mAcCommit.setVisibility(View.GONE);
        } else {
            mIsOnlineLl.setVisibility(View.VISIBLE);
            mAcCommit.setVisibility(View.VISIBLE);
        }

        // Only the value 1 shows the switch as on. For example, 0 or 2 both show it as off.
        mIsAbleOperat = userAccount.isAbleOperat;
        if (mIsAbleOperat == 1) {
            mUserIsOnline.setChecked(true);
        } else {
            mUserIsOnline.setChecked(false);
        }

    }

    @Override
    protected void initListener() {
        // Submitting sends the current switch state, and the title-bar button opens the action
        // menu.
        mAcCommit.setOnClickListener(v -> commit());
        mAssButton.setButtonClickListener(v -> editAccount());
        // Keeps mIsAbleOperat in step with the switch: checked gives 1 and unchecked gives 0.
        // Nothing is sent until commit.
        mUserIsOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIsAbleOperat = 1;
                } else {
                    mIsAbleOperat = 0;
                }
                LogUtil.i("<><><><><><>", "" + mIsAbleOperat);
            }
        });
    }


    /**
     * Picks one of three menus. An empty bcname offers only delete; dept 1 offers staff transfer
     * and delete; any other dept offers staff transfer, merchant handover and delete. Each item
     * carries a code in province_id ("0" transfer, "1" handover, "2" delete), and the click
     * handler branches on that code.
     */
    private void editAccount() {
        //人员调动、商家交接、删除
        if (userAccount != null) {
            if (StringUtil.isEmpty(userAccount.bcname)) {
                List<PicInfo> data = new ArrayList<>();
                data.add(new PicInfo("删除账户", "2"));
                // The dialog and its adapter are created once. Later calls only show it again.
                if (mPicDialog == null) {
                    mPicAdapter = new PicAdapter(data);
                    mPicDialog = new SelectInfoDialog(this)
                            .setTitle("请选择")
                            .setAdapter(mPicAdapter)
                            .setItemClickListener((adapterView, view, i, l) -> {
                                // The clicked item is read back from the dialog's adapter and
                                // matched by its code, not by its position.
                                PicInfo picInfo = (PicInfo) adapterView.getAdapter().getItem(i);
                                if ("2".equals(picInfo.province_id)) {
                                    if (mDelateDialog1 == null) {
                                        mDelateDialog1 = new DefaultDialog(this)
                                                .setTitle("删除确认")
                                                .setMessage("确定删除账户：" + userAccount.name + "？")
                                                .setWhetherStyle();
                                    }
                                    // The listener is set again before each show. Its right button
                                    // deletes straight away, passing empty strings for the other
                                    // two deleteAccount arguments.
                                    mDelateDialog1.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                                        @Override
                                        public void rightClick() {

                                            getPresenter().deleteAccount(userid, "", "");
                                        }

                                        @Override
                                        public void leftClick() {

                                        }
                                    });
                                    mDelateDialog1.show();

                                }
                                // The menu closes after any item click, while the confirmation
                                // dialog stays open on its own.
                                mPicDialog.dismiss();
                            });
                }
                mPicDialog.show();
            } else {
                // Dept 1 accounts get no merchant handover item, and their delete is confirmed
                // directly, as in the bcname-empty menu.
                if (userAccount.dept == 1) {
                    List<PicInfo> data = new ArrayList<>();
                    data.add(new PicInfo("人员调动", "0"));
                    data.add(new PicInfo("删除账户", "2"));
                    if (mPicDialog == null) {
                        mPicAdapter = new PicAdapter(data);
                        mPicDialog = new SelectInfoDialog(this)
                                .setTitle("请选择")
                                .setAdapter(mPicAdapter)
                                .setItemClickListener((adapterView, view, i, l) -> {
                                    PicInfo picInfo = (PicInfo) adapterView.getAdapter().getItem(i);
                                    if ("0".equals(picInfo.province_id)) {
                                        // The transfer screen gets the account's role type, dept,
                                        // id and group id. Request code 100 is not checked on
                                        // return, because onActivityResult only looks at
                                        // resultCode.
                                        Intent intent = new Intent(this, PersonalTransferActivity.class);
                                        intent.putExtra("accountRolrtype", userAccount.roletype);
                                        intent.putExtra("dept", userAccount.dept);
                                        intent.putExtra("accountId", userAccount.userid);
                                        intent.putExtra("accountGroupId", userAccount.groupid);
                                        // Like the delete confirmation above, this is dispatched
                                        // on the item's code, not its place in the menu.
                                        startActivityForResult(intent, 100);
                                    } else if ("2".equals(picInfo.province_id)) {
                                        if (mDelateDialog2 == null) {
                                            mDelateDialog2 = new DefaultDialog(this)
                                                    .setTitle("删除确认")
                                                    .setMessage("确定删除账户：" + userAccount.name + "？")
                                                    .setWhetherStyle();
                                        }
                                        mDelateDialog2.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                                            @Override
                                            public void rightClick() {
                                                getPresenter().deleteAccount(userid, "", "");
                                            }

                                            @Override
                                            public void leftClick() {

                                            }
                                        });
                                        mDelateDialog2.show();
                                    }
                                    mPicDialog.dismiss();
                                });
                    }
                    mPicDialog.show();
                } else {
                    //其他
                    List<PicInfo> data = new ArrayList<>();
                    // Any other dept offers all three actions, and each one opens its own screen
                    // instead of confirming here.
                    data.add(new PicInfo("人员调动", "0"));
                    data.add(new PicInfo("商家交接", "1"));
                    data.add(new PicInfo("删除账户", "2"));
                    if (mPicDialog == null) {
                        mPicAdapter = new PicAdapter(data);
                        mPicDialog = new SelectInfoDialog(this)
                                .setTitle("请选择")
                                .setAdapter(mPicAdapter)
                                .setItemClickListener((adapterView, view, i, l) -> {
                                    PicInfo picInfo = (PicInfo) adapterView.getAdapter().getItem(i);
                                    if ("0".equals(picInfo.province_id)) {
                                        Intent intent = new Intent(this, PersonalTransferActivity.class);
                                        intent.putExtra("accountRolrtype", userAccount.roletype);
                                        intent.putExtra("dept", userAccount.dept);
                                        intent.putExtra("accountId", userAccount.userid);
                                        intent.putExtra("accountGroupId", userAccount.groupid);
                                        startActivityForResult(intent, 100);
                                    } else if ("1".equals(picInfo.province_id)) {
                                        // The handover screen only needs this account's id. Its
                                        // result is handled under code 900, which expects "name"
                                        // and "userid" extras.
                                        Intent intent = new Intent(this, ShopTransferActivity.class);
                                        intent.putExtra("accountId", userAccount.userid);
                                        startActivityForResult(intent, 100);
                                    } else if ("2".equals(picInfo.province_id)) {
                                        // Deletion here goes through AccountDeleteActivity. Its
                                        // 901 result supplies the "userid" that deleteAccount then
                                        // receives together with this account's group id.
                                        Intent intent = new Intent(this, AccountDeleteActivity.class);
                                        intent.putExtra("accountId", userAccount.userid);
                                        startActivityForResult(intent, 100);

                                    }
                                    mPicDialog.dismiss();
                                });
                    }
                    mPicDialog.show();
                }
            }
        }
    }

    /**
     * Only resultCode is examined, and any code other than 900 or 901 is ignored. Both handled
     * cases read extras from data, so those results must come with an intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {//900 商家交接，901 删除账户
            case 900: {
                // "name" is only shown in the confirmation text, and "userid" is the user who
                // receives the merchants.
                String name = data.getStringExtra("name");
                String ShopuserId = data.getStringExtra("userid");
                // Both buttons drop the dialog, so the next handover builds a fresh one whose
                // message names the user just chosen.
                if (mAppointDialog == null) {
                    mAppointDialog = new DefaultDialog(this)
                            .setTitle("商家交接确认")
                            .setMessage("确定将当前" + userAccount.name + "的商家指派给" + name + "运营?")
                            .setWhetherStyle();
                }
                mAppointDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        // The first argument is the account being handed over and the second is
                        // the chosen recipient.
                        getPresenter().shopTransfer(userid, ShopuserId);
                        mAppointDialog = null;
                    }

                    @Override
                    public void leftClick() {
                        mAppointDialog = null;
                    }
                });
                mAppointDialog.show();
            }

            break;
            case 901: {
                data.getStringExtra("name");
                String ShopuserId1 = data.getStringExtra("userid");
                // Created once and then reused, since its message names only this account.
                if (mDelateDialog == null) {
                    mDelateDialog = new DefaultDialog(this)
                            .setTitle("删除确认")
                            .setMessage("确定删除账户：" + userAccount.name + "？")
                            .setWhetherStyle();
                }
                // The listener is replaced on each result, so the confirm button uses the userid
                // from the latest result.
                mDelateDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        // Unlike the menu's direct delete, this call passes the chosen user and
                        // this account's group id.
                        getPresenter().deleteAccount(userid, ShopuserId1, userAccount.groupid);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                mDelateDialog.show();


            }

            break;
        }
    }

    /**
     * Sends the account id and the on/off value (0 or 1), and the answer comes back through
     * updateUserSuccess or updateUserError.
     */
    private void commit() {
        getPresenter().updateUser(userid, mIsAbleOperat);
    }


    /**
     * A successful update posts PERSONALTRANSFER and closes the screen, like the other two success
     * callbacks.
     */
    @Override
    public void updateUserSuccess() {
        toast("修改成功!");
        EventHelper.post(EventHelper.PERSONALTRANSFER);
        finish();
    }

    /**
     * On failure the screen stays open with the exception's message shown, so the operator can try
     * again.
     */
    @Override
    public void updateUserError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void shopTransferSuccess() {
        // The event is posted before the toast here, unlike in the other two success callbacks,
        // but all three end by closing the screen.
        EventHelper.post(EventHelper.PERSONALTRANSFER);
        toast("交接成功!");
        finish();
    }

    /**
     * Like the other error callbacks, this only shows the message, and the pending handover dialog
     * has already been cleared.
     */
    @Override
    public void shopTransferError(ApiHttpException e) {
        toast(e.getMessage());
    }

    /**
     * Reached from both delete paths: the direct confirmation and the one after
     * AccountDeleteActivity.
     */
    @Override
    public void deleteAccountSuccess() {
        toast("删除成功!");
        EventHelper.post(EventHelper.PERSONALTRANSFER);
        finish();
    }

    @Override
    public void deleteAccountError(ApiHttpException e) {
        toast(e.getMessage());
    }
}
