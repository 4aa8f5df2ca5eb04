/*
 * Binds submitted activity orders to item_activity_submit rows, showing shop name, an underlined
 * address, a discount/user/date summary and an approval status. Approved rows show the
 * start-activity button. For users whose dept is 0, its background, text and click target depend
 * on whether the activity is already open: open routes to the disable callback, and closed routes
 * to the enable callback. Unapproved rows hide that button and show a red status. Address taps go
 * to a separate callback with the address string.
 */
package com.wellaza.newcrm.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.CommitActivityInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.other.Colors;
import com.wellaza.newcrm.ui.holder.ActivitySubmitedHolder;
import com.wellaza.newcrm.utils.DateUtil;

import java.util.List;

public class ActivitySubmitedAdapter extends DDBaseAdapter<CommitActivityInfo.ListBean, ActivitySubmitedHolder> {

    public ActivitySubmitedAdapter(List<CommitActivityInfo.ListBean> data) {
        super(data);
    }

    @Override
    public ActivitySubmitedHolder getHolder() {
        return new ActivitySubmitedHolder(R.layout.item_activity_submit);
    }

    @Override
    protected void dataBindView(ActivitySubmitedHolder holder, CommitActivityInfo.ListBean listEntity, int position) {
        holder.mSsShopName.setText(listEntity.shopname);
        holder.mPlace.setText(Html.fromHtml("<u>" + listEntity.address + "</u>"));

        String type = "优惠类型：" + listEntity.getBentype() + "\n";
        String user = "用户类型：" + listEntity.getUsertype() + "\n";
        String time = "开始日期：" + DateUtil.defDateFormatD(DateUtil.getDatef(listEntity.begindate)) + "\n" +
                "截止日期：" + DateUtil.defDateFormatD(DateUtil.getDatef(listEntity.enddate));
        holder.mOloItemTv.setText(type + user + time);

        // Both branches set the status text, its colour and the button visibility, so those three
        // are reset whenever a row is rebound.
        boolean approval = listEntity.isApproval();
        if (approval) {//已审批
            holder.mActivitySubmitStatus.setText("已审批");
            holder.mActivitySubmitStatus.setTextColor(Colors.TITLE_BG);
            holder.mActivityStartActivity.setVisibility(View.VISIBLE);
            //TODO 根据部门判断
            DDApplication.getInstance().getUser_2();
            User userInfo = User.getUserInfo();
            // An open activity offers closing, with the off drawable and the
            // DisEnableClickListener. A closed one offers opening, with the on drawable and the
            // EnableClickListener.
            if (userInfo.dept == 0) {
                if (listEntity.isOpenActivity()) {//已开启活动，显示
                    holder.mActivityStartActivity.setBackground(mOffDrawable);
                    holder.mActivityStartActivity.setText("关闭活动");
                    holder.mActivityStartActivity.setOnClickListener(v -> {
                        mOnClickListener1.onClick(listEntity);
                    });
                } else {//未开启活动，显示
                    holder.mActivityStartActivity.setBackground(mOnDrawable);
                    holder.mActivityStartActivity.setText("开启活动");
                    holder.mActivityStartActivity.setOnClickListener(v -> {
                        mOnClickListener.onClick(listEntity);
                    });
                }
            } else if (userInfo.dept == 1) {
            }

        } else {//未审批
            // GONE rather than INVISIBLE, so the hidden button takes no space in the row.
            holder.mActivityStartActivity.setVisibility(View.GONE);
            holder.mActivitySubmitStatus.setText("未审批");
            holder.mActivitySubmitStatus.setTextColor(Color.RED);
        }
        holder.mPlace.setOnClickListener(v -> {
            if (mListener1 != null) {
                mListener1.OnClick(listEntity.address);
            }
        });

    }

    private ButtonClickListener mListener1;

    public void setButtonClickListener(ButtonClickListener l) {
        mListener1 = l;
    }

    private EnableClickListener mOnClickListener;

    public void setCommitOnclickListener(EnableClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    private DisEnableClickListener mOnClickListener1;
    /**
     * Both drawables are loaded once per adapter from the application's resources, so
     * DDApplication.getInstance() must already return the running application when the adapter is
     * built.
     */
    private final Drawable mOffDrawable = DDApplication.getInstance().getResources().getDrawable(R.drawable.shape_ias_off_activity);
    private final Drawable mOnDrawable = DDApplication.getInstance().getResources().getDrawable(R.drawable.shape_iss_add_order);

    /**
     * Overload of the EnableClickListener setter. Both interfaces declare the same onClick shape,
     * so a plain lambda argument matches both and needs a cast or a typed variable to choose one.
     */
    public void setCommitOnclickListener(DisEnableClickListener clickListener) {
        mOnClickListener1 = clickListener;
    }

    public interface DisEnableClickListener {
        void onClick(CommitActivityInfo.ListBean listEntity);
    }


    public interface ButtonClickListener {
        void OnClick(String address);
    }

    public interface EnableClickListener {
        void onClick(CommitActivityInfo.ListBean listEntity);
    }
}
