/*
 * Shows one batch promotion that is awaiting approval, and lets the user approve or reject it.
 * initData passes the key from the intent to the presenter. The presenter answers through
 * queryBatchActivityDetailByIdSuccess, which fills the fields, keeps the record's id in mId and
 * chooses the visible sections by object type and benefit type. Approve and reject each pass
 * through a confirm dialog whose right button sends mId to the presenter and shows a loading
 * dialog. On success the screen hides that dialog, posts a batch_activity_refresh event and
 * finishes; on failure it hides the dialog and toasts the message.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.BatchActivityDetails;
import com.wellaza.newcrm.entity.FavorableType;
import com.wellaza.newcrm.entity.RandomInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.BatchShopListAdapter;
import com.wellaza.newcrm.ui.adapter.RandomAdapter;
import com.wellaza.newcrm.ui.contract.ApproaledBatchActivityDetailsContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.RejectDialog;
import com.wellaza.newcrm.ui.presenter.ApproaledBatchActivityDetailsPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;

import java.util.ArrayList;

public class ApproaledBatchActivityDetails extends BaseActivity<ApproaledBatchActivityDetailsContract.IApproaledBatchActivityDetailsPresenter> implements ApproaledBatchActivityDetailsContract.IApproaledBatchActivityDetailsView {

    @InjectView(R.id.agree_commit)
    TextView mAgreeCommit;
    @InjectView(R.id.reject_commit)
    TextView mRejectCommit;
    @InjectView(R.id.activity_topic)
    TextView mActivityTopic;
    @InjectView(R.id.area_tv)
    TextView mAreaTv;
    @InjectView(R.id.ana_tv_favorable_type)
    TextView mAnaTvFavorableType;
    @InjectView(R.id.ana_tv_select_user_type)
    TextView mAnaTvSelectUserType;
    @InjectView(R.id.object_type)
    TextView mObjectTypeTv;
    @InjectView(R.id.ana_et_min)
    TextView mAnaEtMin;
    @InjectView(R.id.ana_et_favorable)
    TextView mAnaEtFavorable;
    @InjectView(R.id.ana_et_shop_ratio)
    TextView mAnaEtShopRatio;
    @InjectView(R.id.ana_et_count)
    TextView mAnaEtCount;
    @InjectView(R.id.ana_tv_start_time)
    TextView mAnaTvStartTime;
    @InjectView(R.id.ana_tv_end_time)
    TextView mAnaTvEndTime;
    @InjectView(R.id.activity_object_num)
    TextView mOjectNum;
    @InjectView(R.id.object_listview)
    AutoHeightListView mObjectListview;
    @InjectView(R.id.area_list)
    LinearLayout mAreaList;
    @InjectView(R.id.bet_money_ll)
    LinearLayout mBetMoneyLl;
    @InjectView(R.id.reject_activity_listview)
    AutoHeightListView mSuijiListview;
    @InjectView(R.id.reject_activity_ll)
    LinearLayout mSuijill;
    //随机优惠对象队列
    public static ArrayList<FavorableType> oddsListBatchE = new ArrayList<>();
    private DefaultDialog mDefaultDialog;
    /**
     * Set only by a successful detail query; until then approve or reject would send null to the
     * presenter.
     */
    private String mId;
    private RejectDialog mRejectDialog;
    private DefaultDialog mDefaultRDialog;
    private BatchShopListAdapter mAdapter;
    private RandomAdapter mRandomAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.approal_batch_activity_detail;
    }

    @Override
    protected ApproaledBatchActivityDetailsContract.IApproaledBatchActivityDetailsPresenter setPresenter() {
        return new ApproaledBatchActivityDetailsPresenter(this);
    }

    @Override
    protected void initData(ApproaledBatchActivityDetailsContract.IApproaledBatchActivityDetailsPresenter presenter) {
        Intent intent = getIntent();
        String approaledbatchActivity = intent.getStringExtra("approaledbatchActivity");
        // The extra is passed through unchanged, so a missing extra reaches the presenter as null.
        presenter.queryBatchActivityDetailById(approaledbatchActivity, 2);
    }

    @Override
    protected void initListener() {
        mAgreeCommit.setOnClickListener(this);
        mRejectCommit.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.agree_commit:
                agreeCommit();
                break;
            case R.id.reject_commit:
                rejectCommit();
                break;
            default:
                break;
        }
    }

    /**
     * A new reject dialog is built on every tap, while the confirm dialog below is kept and reused
     * across taps.
     */
    private void rejectCommit() {
        mRejectDialog = new RejectDialog(this);
        mRejectDialog.setButtonOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDefaultRDialog == null) {
                    mDefaultRDialog = new DefaultDialog(ApproaledBatchActivityDetails.this)
                            .setTitle("驳回").setMessage("是否驳回").setWhetherStyle();
                }
                // A blank reason stops at a toast, and the reject dialog stays open so the user
                // can fill it in.
                if (StringUtil.isEmpty(mRejectDialog.getMemo())) {
                    toast("驳回原因不能为空");
                } else {
                    // The listener is set again on each confirm so that rightClick reads this
                    // reject dialog's current memo and not one from an earlier tap.
                    mDefaultRDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                        @Override
                        public void rightClick() {
                            getPresenter().rejectApproaledBatchActivity(mId, mRejectDialog.getMemo());
                            showLoadingDialog();
                            // The reject dialog closes only after the request is sent; cancelling
                            // the confirm dialog leaves it open with its text.
                            mRejectDialog.dismiss();
                        }
                    });
                    mDefaultRDialog.show();
                }
            }
        });
        mRejectDialog.show();
    }

    private void agreeCommit() {
        // Built on the first approve tap and then reused; its listener is set again each time,
        // which does no harm because it only reads mId.
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this)
                    .setTitle("通过").setMessage("是否通过").setWhetherStyle();
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                getPresenter().agreeApproaledBatchActivity(mId);
                showLoadingDialog();
            }
        });
        mDefaultDialog.show();
    }


    @Override
    public void queryBatchActivityDetailByIdSuccess(BatchActivityDetails info) {
        mId = info.id;
        // The count is the size of areas, so it shows every target row, for shops and for a region
        // alike.
        mOjectNum.setText("活动目标(" + info.areas.size() + ")");
        mActivityTopic.setText(info.topicname);
        if (info.objtype == 0) {//店铺
            mObjectTypeTv.setText("店铺");
            mObjectListview.setVisibility(View.VISIBLE);
            mAreaList.setVisibility(View.GONE);
            mAdapter = new BatchShopListAdapter(info.areas);
            mObjectListview.setAdapter(mAdapter);
        } else if (info.objtype == 1) {//区域
            mObjectListview.setVisibility(View.GONE);
            mAreaList.setVisibility(View.VISIBLE);
            // Region mode shows only the first entry's objname, so it needs at least one element
            // in areas; an empty list throws IndexOutOfBoundsException.
            mAreaTv.setText(info.areas.get(0).objname);
            mObjectTypeTv.setText("区域");
        }
        // Any usertype other than 0, 1 or 2 leaves the label as the layout set it.
        if (info.usertype == 0) {
            mAnaTvSelectUserType.setText("无限制");
        } else if (info.usertype == 1) {
            mAnaTvSelectUserType.setText("新用户");
        } else if (info.usertype == 2) {
            mAnaTvSelectUserType.setText("老用户");

        }
        // Fixed amount (bentype 0) shows the single amount row and hides both random sections;
        // random (bentype 1) does the reverse.
        if (info.bentype == 0) {//立减
            mAnaTvFavorableType.setText("立减");
            mAnaEtFavorable.setText(info.benamount + "");
            mBetMoneyLl.setVisibility(View.VISIBLE);
            mSuijill.setVisibility(View.GONE);
            mSuijiListview.setVisibility(View.GONE);
        } else if (info.bentype == 1) {//随机立减
            mAnaTvFavorableType.setText("随机");
            mBetMoneyLl.setVisibility(View.GONE);
            mSuijill.setVisibility(View.VISIBLE);
            mSuijiListview.setVisibility(View.VISIBLE);
            // Each random tier becomes a FavorableType copying randmax, randmin and ratio, and
            // every copy gets status 3; the on-screen list is bound to info.details directly, not
            // to these copies.
            for (RandomInfo info1 : info.details) {
                FavorableType favorableType = new FavorableType();
                favorableType.max = info1.randmax;
                favorableType.min = info1.randmin;
                favorableType.odds = info1.ratio;
                favorableType.status = 3;
                oddsListBatchE.add(favorableType);
            }
            mRandomAdapter = new RandomAdapter(info.details);
            mSuijiListview.setAdapter(mRandomAdapter);
        }
        // Appending an empty string turns the numeric values into text, so 50 becomes "50"; the
        // dates are already strings and are set as they are.
        mAnaEtMin.setText(info.minconsume + "");
        mAnaEtShopRatio.setText(info.buspercent + "");
        mAnaEtCount.setText(info.maxtimes + "");
        mAnaTvStartTime.setText(info.begindate);
        mAnaTvEndTime.setText(info.enddate);
    }

    @Override
    public void queryBatchActivityDetailByIdError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void agreeApproaledBatchFailed(ApiHttpException exception) {
        hideLoadingDialog();
        toast(exception.getMessage());
    }

    @Override
    public void agreeApproaledBatchSuccess() {
        hideLoadingDialog();
        toast("通过成功！");
        // Other screens can hear this event and refresh their batch lists before this one closes.
        EventHelper.post("batch_activity_refresh");
        finish();
    }

    @Override
    public void rejectApproaledBatchActivitySuccess() {
        hideLoadingDialog();
        toast("驳回成功！");
        EventHelper.post("batch_activity_refresh");
        finish();
    }

    @Override
    public void rejectApproaledBatchActivityFailed(ApiHttpException exception) {
        hideLoadingDialog();
        toast(exception.getMessage());
    }
}
