/*
 * Binds each uncommitted activity entry into a row built from item_activity_submit, showing the
 * shop name, an underlined address and a four-line text block whose two dates are reformatted
 * through DateUtil. Three callbacks, each stored by its own setter, are fired from the row's
 * views: tapping the address passes the address string, tapping details passes the whole entry,
 * and tapping the commit button passes the whole entry. The commit button is only configured when
 * the current user's dept is 0.
 */
package com.wellaza.newcrm.ui.adapter;

import android.text.Html;
import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.UnCommitActivityInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.ui.holder.ActivitySubmitedHolder;
import com.wellaza.newcrm.utils.DateUtil;

import java.util.List;

public class ActivityUnSubmitedAdapter extends DDBaseAdapter<UnCommitActivityInfo.ListBean, ActivitySubmitedHolder> {

    private ButtonClickListener    mListener1;
    private CommitClickListener    mOnClickListener;
    private DetailButtonClickListener mListener;

    public ActivityUnSubmitedAdapter(List<UnCommitActivityInfo.ListBean> data) {
        super(data);
    }

    @Override
    public ActivitySubmitedHolder getHolder() {
        return new ActivitySubmitedHolder(R.layout.item_activity_submit);
    }

    @Override
    protected void dataBindView(ActivitySubmitedHolder holder, UnCommitActivityInfo.ListBean listEntity, int position) {
        holder.mSsShopName.setText(listEntity.shopname);
        // The address is underlined through HTML because this same view fires the address callback
        // below.
        holder.mPlace.setText(Html.fromHtml("<u>" + listEntity.address + "</u>"));
        // Four labelled lines joined by newlines; the begin and end date strings are parsed with
        // DateUtil.getDatef and then formatted with defDateFormatD before display.
        String sb = "优惠类型：" + listEntity.getBentype() + "\n" +
                "用户类型：" + listEntity.getUsertype() + "\n" +
                "开始日期：" + DateUtil.defDateFormatD(DateUtil.getDatef(listEntity.begindate)) + "\n" +
                "截止日期：" + DateUtil.defDateFormatD(DateUtil.getDatef(listEntity.enddate));
        holder.mOloItemTv.setText(sb);
        DDApplication.getInstance().getUser_2();
        User user = User.getUserInfo();
        // For any dept other than 0, including 1, the button's text, visibility and listener are
        // left as the holder already had them.
        if (user.dept == 0) {
            holder.mActivityStartActivity.setText("提交");
            holder.mActivityStartActivity.setVisibility(View.VISIBLE);
            // This callback is invoked without a null check, so setCommitOnclickListener must be
            // called before a dept 0 user can tap commit.
            holder.mActivityStartActivity.setOnClickListener(view -> mOnClickListener.onClick(listEntity));
            holder.mActivitySubmitStatus.setText("");
        } else if(user.dept == 1) {
        }
        holder.mSubmitDetails.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.OnClick(listEntity);
            }
        });
        holder.mPlace.setOnClickListener(view -> {
            if (mListener1 != null) {
                mListener1.OnClick(listEntity.address);
            }
        });
    }

    public interface ButtonClickListener {
        void OnClick(String address);
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        mListener1 = listener;
    }


    public void setDetailButtonClickListener(DetailButtonClickListener listener) {
        mListener = listener;
    }

    public interface CommitClickListener {
        void onClick(UnCommitActivityInfo.ListBean bean);
    }

    public void setCommitOnclickListener(CommitClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }



    public interface DetailButtonClickListener {
        void OnClick(UnCommitActivityInfo.ListBean detailEntity);
    }
}
