/*
 * Screen for writing a text description of a project and submitting it. The project id comes from
 * the launching intent. Tapping the commit view checks the input, asks for confirmation in a
 * dialog, then hands the trimmed text to the presenter. The presenter's success or error callback
 * closes the loading dialog, then either finishes the screen or shows the error.
 */
package com.wellaza.newcrm.ui.activity;

import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.ProjectStatusDespContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.ProjectStatusDespPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

public class ProjectStatusDespActivity extends BaseActivity<ProjectStatusDespContract.IProjectStatusDespPresenter>
        implements ProjectStatusDespContract.IProjectStatusDespView {

    private String projectId;
    private DefaultDialog mDefautDialog;

    @InjectView(R.id.desp_scommit)
    TextView mDespCommit;
    @InjectView(R.id.project_desp)
    ContainsEmojiEditText mProjectDesp;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_project_details_desp;
    }

    //生成一个Presenter
    @Override
    protected ProjectStatusDespContract.IProjectStatusDespPresenter setPresenter() {
        return new ProjectStatusDespPresenter(this);
    }

    @Override
    protected void initData(ProjectStatusDespContract.IProjectStatusDespPresenter presenter) {
        // Null when the intent carries no projectId extra, in which case commit refuses to submit.
        projectId = getIntent().getStringExtra("projectId");
    }

    @Override
    protected void initListener() {
        mDespCommit.setOnClickListener(v -> commit());
    }

    private void commit() {
        // Both the trimmed text and the project id must be non-empty; a blank or whitespace-only
        // description falls through to the toast below.
        if (!StringUtil.isEmpty(mProjectDesp.getText().toString().trim()) && !StringUtil.isEmpty(projectId)) {
            if (mDefautDialog == null) {
                mDefautDialog = new DefaultDialog(this).setTitle("发布").setMessage("是否发布?");
            }
            // The dialog is built once and reused. Its right button starts the loading dialog and
            // sends the description text, which is read again at click time.
            mDefautDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                @Override
                public void rightClick() {
                    showLoadingDialog("正在验收");
                    getPresenter().addProjectComment(projectId, mProjectDesp.getText().toString().trim());
                }
            });
            mDefautDialog.show();
        } else {
            toast("请填写项目状态描述");
        }

    }

    @Override
    public void addProjectCommentSuccess() {
        hideLoadingDialog();
        toast("发布成功");
        // Tells other subscribers on the event bus to reload project data before this screen
        // closes.
        EventHelper.post("project_refresh");
        finish();
    }

    @Override
    public void addProjectCommentEror(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }
}
