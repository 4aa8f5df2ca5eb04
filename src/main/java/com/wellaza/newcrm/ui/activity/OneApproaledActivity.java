/*
 * Shows one discount activity and, when it is opened for approval, lets the user approve or reject
 * it. initData picks one of three modes from the intent: an unsubmitted preview, a rejected order,
 * or an approval looked up by id and the user's role type. Each mode asks the presenter for the
 * record. Each success callback stores it in mOneApproaledInfo and fills the same fields, and for
 * random discounts the first two modes make a second request whose callback fills the list.
 * Approve and reject confirm through dialogs, send the stored record's id, role type and statuses,
 * and on success post "activity_refresh" and close the screen.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.OneApproalActivityInfo;
import com.wellaza.newcrm.entity.RandomInfo;
import com.wellaza.newcrm.entity.RejectActivityOrderInfo;
import com.wellaza.newcrm.entity.UnCommitActivityInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.RandomAdapter;
import com.wellaza.newcrm.ui.contract.OneApproaledContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.RejectDialog;
import com.wellaza.newcrm.ui.presenter.OneApproaledPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.List;

public class OneApproaledActivity extends BaseActivity<OneApproaledContract.IOneApproaledPresenter>
        implements OneApproaledContract.IOneApproaledView {

    @InjectView(R.id.shop_name)
    TextView mShopName;
    @InjectView(R.id.user_type)
    TextView mUSerType;
    @InjectView(R.id.bet_type)
    TextView mBetType;
    @InjectView(R.id.min_cost)
    TextView mMinCost;
    @InjectView(R.id.bet_money)
    TextView mBetMoney;
    @InjectView(R.id.shop_ratio)
    TextView mShopRatio;
    @InjectView(R.id.daily_frequency)
    TextView DailyFrequency;
    @InjectView(R.id.begin_time)
    TextView mBeginTime;
    @InjectView(R.id.end_time)
    TextView mEndTime;
    @InjectView(R.id.agree_commit)
    TextView mAgreeCommit;
    @InjectView(R.id.reject_commit)
    TextView mRejectCommit;
    @InjectView(R.id.reject_reason)
    TextView mRejectReason;
    @InjectView(R.id.cs_title)
    TitleBarView mCstitle;
    @InjectView(R.id.bet_money_ll)
    LinearLayout mBetLl;
    @InjectView(R.id.reject_activity_ll)
    LinearLayout mSuijill;
    @InjectView(R.id.reject_activity_listview)
    AutoHeightListView mSuijiListview;

    /**
     * Filled only by the load callbacks. Approve and reject read it, so a click before any load
     * succeeds sends nothing.
     */
    private OneApproalActivityInfo mOneApproaledInfo;
    /**
     * Approval confirmation dialog, built on the first approve click and reused after that.
     */
    private DefaultDialog mDefaultDialog;
    /**
     * Reason-entry dialog; a new one replaces this on every reject click, and the confirm callback
     * reads the memo from whichever is current.
     */
    private RejectDialog mRejectDialog;
    /**
     * Reject confirmation dialog, built once and reused; its click listener is set again each time
     * a reason is entered.
     */
    private DefaultDialog mDefaultRDialog;

    /**
     * Replaced on every load; the list receives a new adapter instead of refreshed data.
     */
    private RandomAdapter mRandomAdapter;

    //接收已提交驳回的活动详情
    private RejectActivityOrderInfo.ListBean info1;
    //接收活动预览
    private UnCommitActivityInfo.ListBean info;

    @Override
    protected int setLayoutId() {
        return R.layout.one_approal_activity;
    }

    @Override
    protected OneApproaledContract.IOneApproaledPresenter setPresenter() {
        return new OneApproaledPresenter(this);
    }

    @Override
    protected void initData(OneApproaledContract.IOneApproaledPresenter presenter) {
        // The preview extra is checked first, so when both extras are present the rejected-order
        // branch does not run.
        info = (UnCommitActivityInfo.ListBean) getIntent().getSerializableExtra("unSubmitDetail");
        info1 = (RejectActivityOrderInfo.ListBean) getIntent().getSerializableExtra("rejectDetail");

        if (info != null) {
            mCstitle.setTitle("活动详情");
            // Preview mode is read-only: both action buttons and the reason row are hidden.
            mAgreeCommit.setVisibility(View.GONE);
            mRejectCommit.setVisibility(View.GONE);
            mRejectReason.setVisibility(View.GONE);

            presenter.getOneUnCommitActivity(info.id);

        } else if (info1 != null) {
            mCstitle.setTitle("活动详情");
            mAgreeCommit.setVisibility(View.GONE);
            mRejectCommit.setVisibility(View.GONE);
            // Rejected-order mode is also read-only but shows the reason row, which
            // getOneActivityOrderSuccess fills from the record's memo.
            mRejectReason.setVisibility(View.VISIBLE);

            presenter.getOneActivityOrder(info1.id);

        } else {

            mCstitle.setTitle("活动审批");

            // Approval mode keeps both action buttons visible and hides only the reason row.
            mRejectReason.setVisibility(View.GONE);

            // 获取id和roletype，获取活动详情
            String id = getIntent().getStringExtra("approal_activity_id");
            // This local shadows the field info inside this branch only.
            User info = User.getUserInfo();
            presenter.inqueryOneApproaled(id, info.roletype);
            LogUtil.i("id:" + id + "  roletype:" + info.roletype + "#############");
        }
    }

    @Override
    protected void initListener() {
        // Both buttons share the activity as listener; processClick below tells them apart by view
        // id.
        mAgreeCommit.setOnClickListener(this);
        mRejectCommit.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.agree_commit: // 通过
                agreeCommit();
                break;

            case R.id.reject_commit: // 驳回
                rejectCommit();
                break;
        }

    }

    /**
     * 驳回审批
     */
    private void rejectCommit() {
        // Created anew on every click, so the field always refers to the dialog currently shown.
        mRejectDialog = new RejectDialog(this);

        mRejectDialog.setButtonOnclickListener(v -> {
            if (mDefaultRDialog == null) {
                mDefaultRDialog = new DefaultDialog(this)
                        .setTitle("驳回")
                        .setMessage("是否驳回")
                        .setWhetherStyle();
            }

            // An empty reason stops here with a toast; the confirmation only appears once a memo
            // is entered.
            if (StringUtil.isEmpty(mRejectDialog.getMemo())) {
                toast("驳回原因不能为空");
            } else {
                mDefaultRDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        if (mOneApproaledInfo == null) {
                            return;
                        }
                        getPresenter().rejectApproaledActivity(mOneApproaledInfo.id, mOneApproaledInfo.roleType, mOneApproaledInfo.billstatus, mOneApproaledInfo.status, mRejectDialog.getMemo());
                        // The loading dialog stays up until a reject callback hides it. Only the
                        // reason dialog is closed here, because the screen itself closes on
                        // success.
                        showLoadingDialog();
                        mRejectDialog.dismiss();
                    }
                });

                mDefaultRDialog.show();
            }
        });
        mRejectDialog.show();
    }

    /**
     * 同意审批
     */
    private void agreeCommit() {
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this)
                    .setTitle("通过")
                    .setMessage("是否通过")
                    .setWhetherStyle();
        }

        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                if (mOneApproaledInfo == null) {
                    return;
                }
                getPresenter().agreeApproaledActivity(mOneApproaledInfo.id, mOneApproaledInfo.roleType, mOneApproaledInfo.billstatus, mOneApproaledInfo.status);
                // Hidden again by agreeApproaledSuccess or agreeApproaledFailed.
                showLoadingDialog();
            }
        });

        mDefaultDialog.show();
    }

    @Override
    public void inqueryOneApproaledSucccess(OneApproalActivityInfo oneApproaledInfo) {
        mOneApproaledInfo = oneApproaledInfo;

        mShopName.setText(mOneApproaledInfo.shopname);
        // usertype 0, 1 and 2 map to unrestricted, new and returning users. Any other value leaves
        // the text as the layout set it.
        if (mOneApproaledInfo.usertype == 0) {
            mUSerType.setText("无限制");
        } else if (mOneApproaledInfo.usertype == 1) {
            mUSerType.setText("新用户");
        } else if (mOneApproaledInfo.usertype == 2) {
            mUSerType.setText("老用户");
        }
        // bentype 0 is a fixed reduction shown as one amount. bentype 1 is random, shown as a list
        // of tiers that come inside this record in approval mode. Other values leave both rows as
        // the layout set them.
        if (mOneApproaledInfo.bentype == 0) {
            mBetType.setText("立减");
            // Concatenating with "" hands setText a String whatever the field's numeric type.
            mBetMoney.setText(mOneApproaledInfo.benamount + "");
            mBetLl.setVisibility(View.VISIBLE);
            mSuijill.setVisibility(View.GONE);
        } else if (mOneApproaledInfo.bentype == 1) {
            mBetType.setText("随机");
            mBetLl.setVisibility(View.GONE);
            mSuijill.setVisibility(View.VISIBLE);
            mRandomAdapter = new RandomAdapter(mOneApproaledInfo.randomDetails);
            mSuijiListview.setAdapter(mRandomAdapter);
        }
        mMinCost.setText(mOneApproaledInfo.minconsume + "");
        mShopRatio.setText(mOneApproaledInfo.buspercent + "");
        DailyFrequency.setText(mOneApproaledInfo.maxtimes + "");
        mBeginTime.setText(mOneApproaledInfo.begindate);
        mEndTime.setText(mOneApproaledInfo.enddate);
    }

    @Override
    public void inqueryOneApproaledFailed(ApiHttpException e) {
        // A failed load only toasts. mOneApproaledInfo stays null, so the approve and reject
        // confirmations send nothing.
        toast(e.getMessage());
    }

    @Override
    public void agreeApproaledFailed(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    public void agreeApproaledSuccess() {
        hideLoadingDialog();
        toast("通过成功！");
        // Tells other screens to reload their activity lists before this one closes.
        EventHelper.post("activity_refresh");
        finish();
    }

    @Override
    public void rejectApproaledActivitySuccess() {
        hideLoadingDialog();
        toast("驳回成功！");
        EventHelper.post("activity_refresh");
        finish();
    }

    @Override
    public void rejectApproaledActivityFailed(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    public void getUnCommitActivityDetailSuccess(List<RandomInfo> detail) {
        // A preview's random tiers arrive by a separate request, made from
        // getOneUnCommitActivitySuccess.
        mRandomAdapter = new RandomAdapter(detail);
        mSuijiListview.setAdapter(mRandomAdapter);
    }

    @Override
    public void getActivityOrderDetailSuccess(List<RandomInfo> detail) {
        // A rejected order's random tiers arrive the same way, requested from
        // getOneActivityOrderSuccess.
        mRandomAdapter = new RandomAdapter(detail);
        mSuijiListview.setAdapter(mRandomAdapter);
    }

    @Override
    public void getUnCommitActivityDetailError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void getActivityOrderDetailError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void getOneUnCommitActivitySuccess(List<OneApproalActivityInfo> info) {
        // Only the first element is used; an empty list throws here.
        mOneApproaledInfo = info.get(0);

        mShopName.setText(mOneApproaledInfo.shopname);
        if (mOneApproaledInfo.usertype == 0) {
            mUSerType.setText("无限制");
        } else if (mOneApproaledInfo.usertype == 1) {
            mUSerType.setText("新用户");
        } else if (mOneApproaledInfo.usertype == 2) {
            mUSerType.setText("老用户");
        }
        if (mOneApproaledInfo.bentype == 0) {
            mBetType.setText("立减");
            mBetMoney.setText(mOneApproaledInfo.benamount + "");
            mBetLl.setVisibility(View.VISIBLE);
            mSuijill.setVisibility(View.GONE);
        } else if (mOneApproaledInfo.bentype == 1) {
            mBetType.setText("随机");
            mBetLl.setVisibility(View.GONE);
            mSuijill.setVisibility(View.VISIBLE);
            // The tiers are not part of this response, so a second request fetches them by id.
            // getUnCommitActivityDetailSuccess then fills the list.
            getPresenter().getUnCommitActivityDetail(mOneApproaledInfo.id);
        }
        mMinCost.setText(mOneApproaledInfo.minconsume + "");
        mShopRatio.setText(mOneApproaledInfo.buspercent + "");
        DailyFrequency.setText(mOneApproaledInfo.maxtimes + "");
        mBeginTime.setText(mOneApproaledInfo.begindate);
        mEndTime.setText(mOneApproaledInfo.enddate);
    }

    @Override
    public void getOneActivityOrderSuccess(List<OneApproalActivityInfo> info) {
        mOneApproaledInfo = info.get(0);

        mShopName.setText(mOneApproaledInfo.shopname);
        if (mOneApproaledInfo.usertype == 0) {
            mUSerType.setText("无限制");
        } else if (mOneApproaledInfo.usertype == 1) {
            mUSerType.setText("新用户");
        } else if (mOneApproaledInfo.usertype == 2) {
            mUSerType.setText("老用户");
        }
        if (mOneApproaledInfo.bentype == 0) {
            mBetType.setText("立减");
            mBetMoney.setText(mOneApproaledInfo.benamount + "");
            mBetLl.setVisibility(View.VISIBLE);
            mSuijill.setVisibility(View.GONE);
        } else if (mOneApproaledInfo.bentype == 1) {
            mBetType.setText("随机");
            mBetLl.setVisibility(View.GONE);
            mSuijill.setVisibility(View.VISIBLE);
            // Second request for the tiers, answered by getActivityOrderDetailSuccess.
            getPresenter().getActivityOrderDetail(mOneApproaledInfo.id);
        }
        mMinCost.setText(mOneApproaledInfo.minconsume + "");
        mShopRatio.setText(mOneApproaledInfo.buspercent + "");
        DailyFrequency.setText(mOneApproaledInfo.maxtimes + "");
        mBeginTime.setText(mOneApproaledInfo.begindate);
        mEndTime.setText(mOneApproaledInfo.enddate);

        // In this mode memo holds the rejection reason, shown after a spaced label.
        mRejectReason.setText("驳回原因     " + mOneApproaledInfo.memo);
    }

    @Override
    public void getOneUnCommitActivityError(ApiHttpException e) {
        // The error only toasts; the hidden action buttons keep a failed preview from being acted
        // on.
        toast(e.getMessage());
    }

    @Override
    public void getOneActivityOrderError(ApiHttpException e) {
        toast(e.getMessage());
    }

}
