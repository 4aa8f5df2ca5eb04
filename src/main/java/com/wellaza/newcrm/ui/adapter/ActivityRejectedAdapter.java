/*
 * Binds rejected activity orders to item_activity_reject rows. Each row shows the shop name, an
 * underlined address, a summary of discount type, user type and start/end dates, and the reject
 * reason. Three optional callbacks receive taps: the details button passes the whole record, and
 * the address passes its string. The resubmit button passes the record too, but it is wired only
 * when the current user's dept is 0. The dept is read from User.getUserInfo() on every bind.
 */
package com.wellaza.newcrm.ui.adapter;

import android.text.Html;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.RejectActivityOrderInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.ui.holder.ActivityRejectedHolder;
import com.wellaza.newcrm.utils.DateUtil;

import java.util.List;

public class ActivityRejectedAdapter extends DDBaseAdapter<RejectActivityOrderInfo.ListBean, ActivityRejectedHolder> {
    public ActivityRejectedAdapter(List<RejectActivityOrderInfo.ListBean> data) {
        super(data);
    }

    @Override
    public ActivityRejectedHolder getHolder() {
        return new ActivityRejectedHolder(R.layout.item_activity_reject);
    }

    @Override
    protected void dataBindView(ActivityRejectedHolder holder, RejectActivityOrderInfo.ListBean listEntity, int position) {
        holder.mShopName.setText(listEntity.shopname);
        // Wrapping the address in u tags underlines it, marking it as the tap target for the
        // address callback.
        holder.mPlace.setText(Html.fromHtml("<u>" + listEntity.address + "</u>"));

        String type = "优惠类型：" + listEntity.getBentype() + "\n";
        String user = "用户类型：" + listEntity.getUsertype() + "\n";
        // Both dates go through DateUtil.getDatef and then defDateFormatD. The parts are joined
        // with newlines, so the summary spans four lines: discount type, user type, start date and
        // end date.
        String time = "开始日期：" + DateUtil.defDateFormatD(DateUtil.getDatef(listEntity.begindate)) + "\n" +
                "截止日期：" + DateUtil.defDateFormatD(DateUtil.getDatef(listEntity.enddate));
        holder.mItemTv.setText(type + user + time);
        //TODO 根据部门判断
        DDApplication.getInstance().getUser_2();
        User userInfo = User.getUserInfo();
        // Dept 0 gets a resubmit click handler, and dept 1 has the button text cleared instead.
        // Any other dept leaves the button as the layout or an earlier bind of this recycled row
        // set it.
        if (userInfo.dept == 0) {
            //有重新提交的按钮
            holder.mRejectSubmit.setOnClickListener(v -> mOnClickListener.onClick(listEntity));
        } else if (userInfo.dept == 1) {
            //或者没按钮
            holder.mRejectSubmit.setText("");
        }
        holder.mRejectSubmitReason.setText("驳回原因：" + listEntity.memo);

        holder.mRejectDetails.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnClick(listEntity);
            }
        });
        holder.mPlace.setOnClickListener(v -> {
            if (mListener1 != null) {
                mListener1.OnClick(listEntity.address);
            }
        });

    }

    private DetailButtonClickListener mListener;

    public void setDetailButtonClickListener(DetailButtonClickListener l) {
        mListener = l;
    }

    private ButtonClickListener mListener1;

    public void setButtonClickListener(ButtonClickListener l) {
        mListener1 = l;
    }

    private CommitClickListener mOnClickListener;

    public void setCommitOnclickListener(CommitClickListener clickListener) {
        mOnClickListener = clickListener;
    }


    public interface DetailButtonClickListener {
        void OnClick(RejectActivityOrderInfo.ListBean listBean);
    }

    public interface ButtonClickListener {
        void OnClick(String address);
    }

    public interface CommitClickListener {
        void onClick(RejectActivityOrderInfo.ListBean listEntity);
    }
}
