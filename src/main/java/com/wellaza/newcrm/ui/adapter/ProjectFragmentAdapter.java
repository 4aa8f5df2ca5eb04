/*
 * Shows project list rows in the item_dept_notice layout, each with a name, a picture loaded from
 * picurl, a title and a start-date line. Tapping a row passes that project's id to a listener set
 * through setmListener.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.Projects;
import com.wellaza.newcrm.ui.holder.DeptNoticeHolder;
import com.wellaza.newcrm.utils.ImageLoadUtil;

import java.util.List;

public class ProjectFragmentAdapter extends DDBaseAdapter<Projects.ListBean, DeptNoticeHolder> {
    private NoticeDetailsListenter mListener;

    public ProjectFragmentAdapter(List<Projects.ListBean> data) {
        super(data);
    }

    @Override
    public DeptNoticeHolder getHolder() {
        return new DeptNoticeHolder(R.layout.item_dept_notice);
    }

    @Override
    protected void dataBindView(DeptNoticeHolder holder, final Projects.ListBean listBean, int position) {

        holder.mName.setText(listBean.name);
        // Until the network image loads, the row shows the moren_pic drawable, which is also the
        // placeholder passed for a missing picture.
        ImageLoadUtil.builder().loadNetImage(listBean.picurl, holder.mUserPic, R.drawable.moren_pic);
        holder.mTittle.setText(listBean.title);
        holder.mTime.setText("开始日期：" + listBean.begindate);
        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // after binding still gets the click; with no listener set, taps do nothing.
        holder.mItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnClick(listBean.id);
                }
            }
        });
    }


    public void setmListener(NoticeDetailsListenter mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the id of the tapped project row.
     */
    public interface NoticeDetailsListenter {
        void OnClick(String id);
    }

}
