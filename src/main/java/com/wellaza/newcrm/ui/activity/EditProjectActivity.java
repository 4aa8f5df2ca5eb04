/*
 * Shows one project's details, fetched through ProjectDetailsPresenter for the id passed in the
 * Intent, and offers start, accept and status actions depending on the current user's role.
 * initData reads the "params" and "projectId" extras and requests the details;
 * queryProjectDetailSuccess fills the title, text, picture and action buttons. The start and
 * accept buttons open confirmation dialogs that call updateProjectStatus with 1 or 2, and success
 * posts "project_refresh" and closes the screen. While open, the activity also listens for that
 * same string to re-query, registering in init and unregistering in destroy.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.ProjectDetails;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.EditProjectContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.ProjectDetailsPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ImageLoadUtil;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.TitleBarView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProjectActivity extends BaseActivity<EditProjectContract.IEditProjectPresenter> implements EditProjectContract.IEditProjectView {

    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.project_tittle)
    TextView mProjectTittle;
    @InjectView(R.id.project_item)
    TextView mProjectItem;
    @InjectView(R.id.project_pic)
    ImageView mProjectPic;
    @InjectView(R.id.project_content)
    TextView mProjectContent;
    @InjectView(R.id.project_start)
    TextView mProjectStart;
    @InjectView(R.id.project_checked)
    TextView mProjectChecked;
    @InjectView(R.id.project_status)
    TextView mProjectStatus;
    /**
     * Status code from the Intent, 0 when absent; values 0 to 3 pick the title suffix, and the
     * value also gates the start and accept buttons.
     */
    private int params;
    /**
     * Null when the Intent has no "projectId" extra; the refresh handler skips the query in that
     * case.
     */
    private String projectId;
    /**
     * Both dialogs are built on their first click and reused afterwards.
     */
    private DefaultDialog mCheckDialog;
    private DefaultDialog mStartDialog;

    @Override
    protected void init() {
        super.init();
        // Registration makes EventVisitReFresh receive posted events, and it must stay paired with
        // the unregister in destroy.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    /**
     * Delivered on the main thread, so the presenter is called from the UI thread; every posted
     * String arrives here, but only "project_refresh" triggers a query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String event) {
        if (event.equals("project_refresh") && !StringUtil.isEmpty(projectId)) {
            getPresenter().queryProjectDetail(projectId);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_project_details;
    }

    @Override
    protected EditProjectContract.IEditProjectPresenter setPresenter() {
        return new ProjectDetailsPresenter(this);
    }

    @Override
    protected void initData(EditProjectContract.IEditProjectPresenter iEditProjectPresenter) {
        // A missing extra gives 0, which selects the pending-start title and allows the start
        // button.
        params = getIntent().getIntExtra("params", 0);
        projectId = getIntent().getStringExtra("projectId");
        getPresenter().queryProjectDetail(projectId);
    }

    @Override
    protected void initListener() {
        // These three views are the ones processClick distinguishes by id.
        mProjectStart.setOnClickListener(this);
        mProjectChecked.setOnClickListener(this);
        mProjectStatus.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.project_start:
                if (mStartDialog == null) {
                    mStartDialog = new DefaultDialog(this)
                            .setTitle("启动")
                            .setMessage("确定启动该项目进程?");
                }
                // The listener is set again on every click, replacing the previous one on the
                // reused dialog.
                mStartDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        // The loading dialog shown here is hidden in updateProjectStatusSuccess or
                        // updateProjectStatusEror.
                        showLoadingDialog("正在启动");
                        // Status value 1 means start; the accept branch below sends 2 for the same
                        // project id.
                        getPresenter().updateProjectStatus(projectId, 1);
                    }
                });
                mStartDialog.show();
                break;
            case R.id.project_checked:
                if (mCheckDialog == null) {
                    mCheckDialog = new DefaultDialog(this)
                            .setTitle("验收")
                            .setMessage("确定验收该项目进程?");
                }
                mCheckDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        showLoadingDialog("正在验收");
                        getPresenter().updateProjectStatus(projectId, 2);
                    }
                });
                mCheckDialog.show();
                break;
            case R.id.project_status:
                // The status screen gets only the project id and loads its own data.
                Intent intent = new Intent(this, ProjectStatusDespActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);

                break;
        }
    }

    @Override
    public void queryProjectDetailSuccess(final ProjectDetails info) {
        // info.item picks the category prefix and params picks the state suffix, e.g. item 1 with
        // params 2 gives "现网(已完成)"; any item or params outside 0 to 3 leaves the title unchanged.
        if (info.item == 0) {
            switch (params) {
                case 0:
                    mAssButton.setTitle("Bug(待启动)");
                    break;
                case 1:
                    mAssButton.setTitle("Bug(进行中)");
                    break;
                case 2:
                    mAssButton.setTitle("Bug(已完成)");
                    break;
                case 3:
                    mAssButton.setTitle("Bug(已延期)");
                    break;
            }
        } else if (info.item == 1) {
            switch (params) {
                case 0:
                    mAssButton.setTitle("现网(待启动)");
                    break;
                case 1:
                    mAssButton.setTitle("现网(进行中)");
                    break;
                case 2:
                    mAssButton.setTitle("现网(已完成)");
                    break;
                case 3:
                    mAssButton.setTitle("现网(已延期)");
                    break;
            }
        } else if (info.item == 2) {
            switch (params) {
                case 0:
                    mAssButton.setTitle("技术(待启动)");
                    break;
                case 1:
                    mAssButton.setTitle("技术(进行中)");
                    break;
                case 2:
                    mAssButton.setTitle("技术(已完成)");
                    break;
                case 3:
                    mAssButton.setTitle("技术(已延期)");
                    break;
            }
        } else if (info.item == 3) {
            switch (params) {
                case 0:
                    mAssButton.setTitle("产品(待启动)");
                    break;
                case 1:
                    mAssButton.setTitle("产品(进行中)");
                    break;
                case 2:
                    mAssButton.setTitle("产品(已完成)");
                    break;
                case 3:
                    mAssButton.setTitle("产品(已延期)");
                    break;
            }
        }
        // statusDesc stays "" unless StringUtil.isEmpty accepts info.statusdesc, so the last label
        // may end with nothing after it.
        String statusDesc = "";
        if(!StringUtil.isEmpty(info.statusdesc)){
            statusDesc = info.statusdesc;
        }
        mProjectTittle.setText("任务主题：" + info.title);
        // The other fields are concatenated as they are, so a null field is printed as the text
        // "null".
        mProjectItem.setText("启动人：  " + info.startname + "\n" +
                "责任人：  " + info.dutyname + "\n" +
                "验收人：  " + info.checkname + "\n" +
                "起始日期："
                + info.begindate + "\n" +
                "完成日期："
                + info.enddate + "\n" +
                "状态描述：" + statusDesc + "\n");
        // The picture is shown only when a URL is present; GONE hides it without reserving space.
        if (!StringUtil.isEmpty(info.picurl)) {
            mProjectPic.setVisibility(View.VISIBLE);
            ImageLoadUtil.builder().loadNetImage(info.picurl, mProjectPic);
            // info is final, so the click handler opens ImageActivity with this result's URL.
            mProjectPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getBaseContext(), ImageActivity.class);
                    intent.putExtra("image_url", info.picurl);
                    startActivity(intent);
                }
            });
        } else {
            mProjectPic.setVisibility(View.GONE);
        }
        mProjectContent.setText(info.memo);

        LogUtil.i("<><><><" + User.getUserId());
        // The start button needs the current user to be the starter and params to be 0.
        if (User.getUserId().equals(info.startuid) && params == 0) {
            mProjectStart.setVisibility(View.VISIBLE);
        } else {
            mProjectStart.setVisibility(View.GONE);
        }
        // The accept button needs the current user to be the checker and params to be neither 0
        // nor 2, e.g. 1 or 3.
        if (User.getUserId().equals(info.checkuid) && (params != 2 && params != 0)) {
            mProjectChecked.setVisibility(View.VISIBLE);
        } else {
            mProjectChecked.setVisibility(View.GONE);
        }

        // This check reads the server's info.status rather than params; the responsible user sees
        // the button unless status is 2.
        if (User.getUserId().equals(info.dutyuid) && info.status != 2) {
            mProjectStatus.setVisibility(View.VISIBLE);
        } else {
            mProjectStatus.setVisibility(View.GONE);
        }

    }

    @Override
    public void queryProjectDetailError(ApiHttpException e) {
        // The query shows no loading dialog, so only a toast is needed here.
        toast(e.getMessage());
    }

    @Override
    public void updateProjectStatusSuccess() {
        // The dialog is hidden before finish, so it is not left attached to a closing window.
        hideLoadingDialog();
        toast("更新成功");
        // Registered receivers of this string re-query their data, this activity's
        // EventVisitReFresh included while it is still registered.
        EventHelper.post("project_refresh");
        finish();
    }

    @Override
    public void updateProjectStatusEror(ApiHttpException e) {
        // The loading dialog shown before updateProjectStatus is hidden on this path too.
        hideLoadingDialog();
        toast(e.getMessage());
    }
}
