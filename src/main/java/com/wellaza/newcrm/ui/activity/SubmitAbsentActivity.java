/*
 * Shows an absence record and lets the user submit it for approval. The record comes from the
 * intent. Its commit status chooses a read-only view, which loads the approvers from the server,
 * or an editable one, where grid taps add or remove approvers. namelist is the single list shared
 * by the grid adapter, the picker result handler and getUsers. Submitting asks for confirmation
 * and then sends the user id, record id, reason and comma-joined approver ids through the
 * presenter. On success it finishes and posts an "absent" event.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.AbsentInfo;
import com.wellaza.newcrm.entity.Approaler;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.AuditGridAdapter;
import com.wellaza.newcrm.ui.contract.SubmitAbsentContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.SubmitAbsentPresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitAbsentActivity extends BaseActivity<SubmitAbsentContract.ISubmitAbsentPresenter> implements SubmitAbsentContract.ISubmitAbsentView {
    /**
     * Same instance the adapter wraps, so every change is followed by notifyDataSetChanged.
     */
    private List<Approaler> namelist = new ArrayList<>();
    /**
     * Set only from the intent's record; submitting is silently skipped while it is empty.
     */
    private String id;
    private DefaultDialog mDefaultDialog;
    @InjectView(R.id.gv_audit)
    GridView mGridView;
    @InjectView(R.id.timestr)
    TextView mTimestr;
    @InjectView(R.id.reason)
    ContainsEmojiEditText mReason;
    @InjectView(R.id.submit)
    TextView mSubmit;
    private AuditGridAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_submit_absent;
    }

    @Override
    protected SubmitAbsentContract.ISubmitAbsentPresenter setPresenter() {
        return new SubmitAbsentPresenter(this);
    }

    @Override
    protected void initData(SubmitAbsentContract.ISubmitAbsentPresenter presenter) {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // With no record in the intent, id stays null, no item listener is set and the submit
        // button keeps its layout visibility.
        AbsentInfo absentInfo = (AbsentInfo) getIntent().getSerializableExtra("absentInfo");
        if (absentInfo != null) {
            mTimestr.setText(absentInfo.timeStr);
            mReason.setText(absentInfo.memo);
            id = absentInfo.id;
            // Status 1 means already committed: approvers come from the server and every editing
            // path is disabled.
            if (absentInfo.commit_status == 1) {
                getPresenter().queryAbsentApproalStatus(absentInfo.id);
                mGridView.setOnItemClickListener(null);
                mSubmit.setVisibility(View.GONE);
                mReason.setEnabled(false);
            } else {
                mSubmit.setVisibility(View.VISIBLE);
                mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 最后一格用于添加审批人，其余格点击即移除
                        if (position == namelist.size()) {
                            Intent intent = new Intent(getBaseContext(), SelectApproalerActivity.class);
                            startActivityForResult(intent, 0);
                        } else {
                            // Removing by position keeps the list order, so the next cell shifts
                            // into the tapped slot.
                            namelist.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
        // Built after the branch above, so queryAbsentApproalStatusSuccess uses this adapter when
        // it refreshes the grid.
        adapter = new AuditGridAdapter(this, namelist);
        mGridView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mSubmit.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        // When ClickUtil.hasExecute returns false the click is dropped before any check.
        if (!ClickUtil.hasExecute()) {
            return;
        }
        switch (view.getId()) {
            case R.id.submit:
                if (StringUtil.isEmpty(id)) {
                    return;
                }
                if (StringUtil.isEmpty(getUsers())) {
                    toast("请选择审批人");
                    return;
                }
                // The dialog is created once and reused on later presses.
                if (mDefaultDialog == null) {
                    mDefaultDialog = new DefaultDialog(this).setTitle("提交").setMessage("是否提交补卡申请?");
                }
                // A new listener replaces the old one on each press. The map is built only when
                // the right button is pressed, so it holds the reason and approvers as they are at
                // that moment.
                mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        showLoadingDialog("提交中...");
                        Map<String, Object> map = new HashMap<>();
                        map.put("userId", User.getUserInfo().userid);
                        map.put("id", id);
                        // The reason is trimmed, so an all-space reason is sent as empty.
                        map.put("memo", mReason.getText().toString().trim());
                        map.put("users", getUsers());
                        getPresenter().submitAbsentRecord(map);
                    }
                });
                mDefaultDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 900 is handled; any other result, including a cancel, changes nothing.
        // The request code is not checked.
        switch (resultCode) {
            case 900:
                String name = data.getStringExtra("name");
                String userid = data.getStringExtra("userid");
                // The picker's chosen user is rejected when it is the signed-in user.
                if (userid.equals(User.getUserId())) {
                    toast("审批人不能为自己");
                    return;
                }
                if (namelist.size() > 0) {
                    for (Approaler approaler : namelist) {
                        // Duplicates are found by approver id, not by name.
                        if (approaler.approaler.equals(userid)) {
                            toast("该审批人已在审批列表中！");
                            return;
                        }
                    }
                }
                Approaler approaler1 = new Approaler();
                approaler1.name = name;
                approaler1.approaler = userid;
                namelist.add(approaler1);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void submitAbsentRecordError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    public void submitAbsentRecordSuccess() {
        hideLoadingDialog();
        toast("提交成功");
        // finish only schedules the close, so the event below is still posted.
        finish();

        EventHelper.post("absent");
    }

    @Override
    public void queryAbsentApproalStatusSuccess(List<Approaler> list) {
        // Appends to whatever is already in the list rather than replacing it.
        namelist.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void queryAbsentApproalStatusError(ApiHttpException e) {
        toast(e.getMessage());
    }

    // 审批人 id 以逗号拼接
    public String getUsers() {
        // An empty list gives "", which processClick treats as no approver chosen.
        if (namelist.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (Approaler approaler : namelist) {
            sb.append(approaler.approaler + ",");
        }
        // Every id is followed by a comma, so the last one is cut off: ids a and b build "a,b,"
        // and return "a,b".
        return sb.substring(0, sb.length() - 1).toString();
    }
}
