/*
 * A screen for moving a member to another group or role. initData reads the launch extras and, by
 * the dept value, hides or shows the transfer-style and receiver rows. Clicks either open a choice
 * dialog for the transfer style or start picker screens, whose results fill groupId and userId.
 * save checks the fields needed for the current mode and builds a request map whose code comes
 * from getCode; after confirmation it passes the map to the presenter's updateShop. The presenter
 * answers through updateShopSuccess or updateShopError, and the picked state is shared through
 * fields.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.PicInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.PicAdapter;
import com.wellaza.newcrm.ui.contract.PersonalTransferContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.PersonalTransferPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人调动
 */
public class PersonalTransferActivity extends BaseActivity<PersonalTransferContract.IPersonalTransferPresenter>
        implements PersonalTransferContract.IPersonalTransferView {

    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.transfer_style_ll)
    LinearLayout mTransferStyleLl;
    @InjectView(R.id.object_team_ll)
    LinearLayout mTransferTeamLl;
    @InjectView(R.id.shop_receiver_ll)
    LinearLayout mShopReceiverLl;

    @InjectView(R.id.transfer_style)
    TextView mTransferStyle;
    @InjectView(R.id.object_team)
    TextView mTransferTeam;
    @InjectView(R.id.shop_receiver)
    TextView mShopReceiver;

    private PicAdapter mPicAdapter;
    private SelectInfoDialog mPicDialog;
    private DefaultDialog mDefaultDialog;

    /**
     * Role from the launch intent, 0 if absent. 0 offers three transfer styles, 1 offers two, and
     * any other value opens no dialog, so picInfo stays null.
     */
    private int accountRolrtype;
    /**
     * True only after the first option of the three-item list is picked; save then skips the group
     * and receiver checks.
     */
    private boolean isselfTeam;
    /**
     * Transfer style chosen in the dialog, null until a choice is made; getCode reads its
     * province_id.
     */
    private PicInfo picInfo;
    /**
     * Filled only from picker results in onActivityResult; they stay null if nothing was picked
     * and go into the request map as they are.
     */
    private String groupId;
    private String userId;
    /**
     * 1 hides the style and receiver rows, lets save require only a group, and makes getCode
     * return 303.
     */
    private  int dept;
    private  String accountId;
    private  String accountGroupId;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_transfer;
    }

    @Override
    protected PersonalTransferContract.IPersonalTransferPresenter setPresenter() {
        return new PersonalTransferPresenter(this);
    }

    @Override
    protected void initData(PersonalTransferContract.IPersonalTransferPresenter presenter) {
        // Missing int extras default to 0, and missing string extras come back as null.
        accountRolrtype =getIntent().getIntExtra("accountRolrtype",0);
        dept =getIntent().getIntExtra("dept",0);
        accountId =getIntent().getStringExtra("accountId");
        accountGroupId =getIntent().getStringExtra("accountGroupId");
        // With dept 1 the style is never chosen, so its row and the receiver row are hidden; the
        // group row stays visible in both cases.
        if(dept==1){
            mTransferStyleLl.setVisibility(View.GONE);
            mShopReceiverLl.setVisibility(View.GONE);
        }else{
            mTransferStyleLl.setVisibility(View.VISIBLE);
            mShopReceiverLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        mAssButton.setOnClickListener(this);
        mTransferStyleLl.setOnClickListener(this);
        mTransferTeamLl.setOnClickListener(this);
        mShopReceiverLl.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.ass_button://保存信息
                save();
                break;
            case R.id.transfer_style_ll://调动方式
                selectTransferStyle(accountRolrtype);
                break;
            case R.id.object_team_ll://调动组
                // With dept 1 there is no style row, so the group picker opens directly; otherwise
                // a style must be picked first, because getCode needs picInfo.
                if(dept==1){
                    selectObjectTeam(accountGroupId);
                }else{
                    if (picInfo != null) {
                        selectObjectTeam(accountGroupId);
                    } else {
                        toast("请先选择调动方式！");
                    }
                }
                break;
            case R.id.shop_receiver_ll://接收人
                selectShopReceiver();
                break;
        }
    }

    /**
     * 保存
     */
    private void save() {
        // Validation differs by mode: dept 1 needs only a group name, a same-group move needs the
        // style and accountId, and any other move also needs group and receiver names.
        if(dept==1){
            if (StringUtil.isEmpty(mTransferTeam.getText().toString().trim())) {
                toast("请选择组！");
                return;
            }
        }else {
            if (isselfTeam) {
                if (picInfo == null || StringUtil.isEmpty(accountId)) {
                    toast("请把信息填写完整！");
                    return;
                }
            } else if (picInfo == null || StringUtil.isEmpty(mTransferTeam.getText().toString().trim())
                    || StringUtil.isEmpty(mShopReceiver.getText().toString().trim()) || StringUtil.isEmpty(accountId)) {
                toast("请把信息填写完整！");
                return;
            }
        }
        // groupId and userId can be null here, for a same-group move or for dept 1 without a
        // receiver.
        final Map<String, Object> map = new HashMap<>();
        map.put("code", getCode());
        map.put("currentUserId", accountId);
        map.put("groupId", groupId);
        map.put("receiveUserId", userId);

        // The dialog is built once and reused, but the listener is replaced on every save so that
        // the current map is sent.
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this).setTitle("保存调动").setMessage("是否保存调动?");
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("正在保存");
                getPresenter().updateShop(map);
            }
        });
        mDefaultDialog.show();
    }

    /**
     * 判断调动方式
     */
    private String getCode() {
        // Example: dept 0, role 0 and style "2" gives 021; role 0 with style "0" falls to 011;
        // role 1 with style "0" gives 120. Any dept other than 0 gives 303. For dept 0, save has
        // already made sure picInfo is not null.
        String code = "0";
        if(dept==0){
            if (accountRolrtype == 1) {
                if ("0".equals(picInfo.province_id)) {
                    code = "120";
                } else if ("1".equals(picInfo.province_id)) {
                    code = "121";
                }
            } else {
                if ("1".equals(picInfo.province_id)) {
                    code = "020";
                } else if ("2".equals(picInfo.province_id)) {
                    code = "021";
                } else {
                    code = "011";
                }
            }
        }else{
            code="303";
        }

        return code;
    }

    /**
     * 选择接收人
     */
    private void selectShopReceiver() {
        // Both pickers use request code 100; onActivityResult tells their replies apart by result
        // code.
        Intent intent = new Intent(this, SelectShopReceiverActivity.class);
        intent.putExtra("userid",accountId);
        startActivityForResult(intent, 100);
    }

    /**
     * 选择调动组
     */
    private void selectObjectTeam(String accountGroupId) {
        Intent intent = new Intent(this, SelectObjectTeamActivity.class);
        intent.putExtra("goupId",accountGroupId);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 400 carries the group name and id, and 900 the receiver name and id; any other
        // result code, such as a cancel, changes nothing and never touches data.
        if (requestCode == 100) {
            switch (resultCode) {
                case 400:
                    String grouname = data.getStringExtra("grouname");
                    groupId = data.getStringExtra("grouid");
                    mTransferTeam.setText(grouname);
                    break;
                case 900:
                    String name = data.getStringExtra("name");
                    userId = data.getStringExtra("userid");
                    mShopReceiver.setText(name);
                    break;
            }
        }
    }

    /**
     * 选择调动方式
     */
    private void selectTransferStyle(int accountRolrtype) {
        // Role 0 lists ids 0 to 2, and role 1 lists ids 0 and 1, whose meanings differ; getCode
        // reads the ids with the role in mind.
        if (accountRolrtype == 0) {//3项
            final List<PicInfo> data = new ArrayList<>();
            data.add(new PicInfo("调任本组组长", "0"));
            data.add(new PicInfo("调任他组组员", "1"));
            data.add(new PicInfo("调任他组组长", "2"));

            // The dialog and its listener are built only on the first call, so later calls show
            // the same dialog, and the listener keeps reading the list captured then.
            if (mPicDialog == null) {
                mPicAdapter = new PicAdapter(data);
                mPicDialog = new SelectInfoDialog(this).setTitle("请选择").setAdapter(mPicAdapter).setItemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                PicInfo mPicInfo = (PicInfo) parent.getAdapter().getItem(position);
                                // Option 0 is a same-group move, so isselfTeam is set and the
                                // group and receiver rows are hidden. Options 1 and 2 show them
                                // again and clear the flag.
                                if ("0".equals(mPicInfo.province_id)) {
                                    mTransferStyle.setText("调任本组组长");
                                    picInfo = data.get(0);
                                    isselfTeam = true;

                                    mTransferTeamLl.setVisibility(View.GONE);
                                    mShopReceiverLl.setVisibility(View.GONE);

                                } else if ("1".equals(mPicInfo.province_id)) {
                                    mTransferStyle.setText("调任他组组员");
                                    picInfo = data.get(1);
                                    isselfTeam = false;

                                    mTransferTeamLl.setVisibility(View.VISIBLE);
                                    mShopReceiverLl.setVisibility(View.VISIBLE);
                                } else if ("2".equals(mPicInfo.province_id)) {
                                    mTransferStyle.setText("调任他组组长");
                                    picInfo = data.get(2);
                                    isselfTeam = false;

                                    mTransferTeamLl.setVisibility(View.VISIBLE);
                                    mShopReceiverLl.setVisibility(View.VISIBLE);
                                }

                                mPicDialog.dismiss();
                            }
                        });
            }
            mPicDialog.show();
        } else if (accountRolrtype == 1) {//2项
            final List<PicInfo> data = new ArrayList<>();
            data.add(new PicInfo("调任他组组员", "0"));
            data.add(new PicInfo("调任他组组长", "1"));

            if (mPicDialog == null) {
                mPicAdapter = new PicAdapter(data);
                mPicDialog = new SelectInfoDialog(this).setTitle("请选择").setAdapter(mPicAdapter).setItemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                PicInfo mPicInfo = (PicInfo) parent.getAdapter().getItem(position);
                                if ("0".equals(mPicInfo.province_id)) {
                                    mTransferStyle.setText("调任他组组员");
                                    picInfo = data.get(0);
                                } else if ("1".equals(mPicInfo.province_id)) {
                                    mTransferStyle.setText("调任他组组长");
                                    picInfo = data.get(1);
                                }

                                mPicDialog.dismiss();
                            }
                        });
            }
            mPicDialog.show();
        }
    }

    @Override
    public void updateShopSuccess() {
        hideLoadingDialog();
        toast("调动成功！");
        EventHelper.post(EventHelper.PERSONALTRANSFER);
        finish();
    }

    @Override
    public void updateShopError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }
}
