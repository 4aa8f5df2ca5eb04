/*
 * Shows one department notice. It reads the notice id and a flag from the launching Intent, asks
 * the presenter for the details, and fills the title bar, texts and optional picture when the
 * presenter calls back. When the flag is 1 it also asks the presenter to update the status, and on
 * success it posts a refresh event. Errors from either request are shown as a toast.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.NoticeDetails;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.DeptNoticeDetailsContract.IDeptNoticeDetailsPresenter;
import com.wellaza.newcrm.ui.contract.DeptNoticeDetailsContract.IDeptNoticeDetailsView;
import com.wellaza.newcrm.ui.presenter.DeptNoticeDetailsPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ImageLoadUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.TitleBarView;

/**
 * 事业部的通知详情
 */
public class DeptNoticeDetailsActivity extends BaseActivity<IDeptNoticeDetailsPresenter> implements IDeptNoticeDetailsView {

    @InjectView(R.id.notice_tittle)
    TextView mNoticeTittle;
    @InjectView(R.id.notice_item)
    TextView mNoticeItem;
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.notice_pic)
    ImageView mNoticePic;
    @InjectView(R.id.notice_content)
    TextView mNoticeContent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dept_notice_details;
    }

    @Override
    protected IDeptNoticeDetailsPresenter setPresenter() {
        return new DeptNoticeDetailsPresenter(this);
    }

    @Override
    protected void initData(IDeptNoticeDetailsPresenter presenter) {
        String noticeId = getIntent().getStringExtra("noticeId");
        // A missing extra defaults to 0, so only an explicit params of 1 triggers the status
        // update. Both requests are issued together and are not chained.
        int params = getIntent().getIntExtra("params", 0);
        getPresenter().queryNoticeDetail(noticeId);
        if (params == 1)
            getPresenter().updateProjectStatus(noticeId);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void queryNoticeDetailSuccess(final NoticeDetails info) {
        // The item code picks the title-bar label, with 0 to 3 mapping to the four notice
        // categories. Any other value leaves the title unchanged.
        if (info.item == 0)
            mAssButton.setTitle("项目进度");
        else if (info.item == 1)
            mAssButton.setTitle("版本发布");
        else if (info.item == 2)
            mAssButton.setTitle("市场订单");
        else if (info.item == 3)
            mAssButton.setTitle("一般通告");
        mNoticeTittle.setText(info.title);
        // Builds a two-line summary: author and creation time separated by spaces, then the
        // counts. For example, readCount 5 and unReadCount 2 give a second line of "5人已读   2人未读".
        mNoticeItem.setText(info.name + "     " + info.createtime + "\n" + info.readCount + "人已读   " + info.unReadCount + "人未读");
        // The picture view is shown, loaded and made clickable only when a URL is present.
        // Otherwise it is set to GONE so it takes no space.
        if (!StringUtil.isEmpty(info.picurl)) {
            mNoticePic.setVisibility(View.VISIBLE);
            ImageLoadUtil.builder().loadNetImage(info.picurl, mNoticePic);
            mNoticePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping opens ImageActivity with the same URL passed under the image_url
                    // key.
                    Intent intent = new Intent(getBaseContext(), ImageActivity.class);
                    intent.putExtra("image_url", info.picurl);
                    startActivity(intent);
                }
            });
        } else
            mNoticePic.setVisibility(View.GONE);
        mNoticeContent.setText(info.memo);
    }

    @Override
    public void queryNoticeDetailError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void updateProjectStatusSuccess() {
        EventHelper.post("notice_refresh");
    }

    @Override
    public void updateProjectStatusError(ApiHttpException e) {
        toast(e.getMessage());
    }
}
