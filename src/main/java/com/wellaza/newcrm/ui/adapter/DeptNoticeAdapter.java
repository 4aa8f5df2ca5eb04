/*
 * Lists department notices in item_dept_notice rows showing sender name, an avatar loaded from
 * picurl through ImageLoadUtil, title and creation time. A tap on the row goes to a
 * NoticeDetailsListenter with the notice's id instead of its position.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.DeptNotice;
import com.wellaza.newcrm.ui.holder.DeptNoticeHolder;
import com.wellaza.newcrm.utils.ImageLoadUtil;

import java.util.List;

public class DeptNoticeAdapter extends DDBaseAdapter<DeptNotice.ListBean, DeptNoticeHolder> {

    private NoticeDetailsListenter mListener;

    public DeptNoticeAdapter(List<DeptNotice.ListBean> list) {
        super(list);
    }

    @Override
    public DeptNoticeHolder getHolder() {

        return new DeptNoticeHolder(R.layout.item_dept_notice);

    }

    @Override
    protected void dataBindView(DeptNoticeHolder holder, DeptNotice.ListBean listBean, int position) {

        holder.mName.setText(listBean.name);
        ImageLoadUtil.builder().loadNetImage(listBean.picurl, holder.mUserPic, R.drawable.moren_pic);

        holder.mTittle.setText(listBean.title);
        // Concatenating with an empty string turns createtime into text whatever its type, so
        // setText never takes it as a resource id.
        holder.mTime.setText(listBean.createtime + "");
        // The click is set on mItemLl, the row container, and passes the listBean.id captured in
        // this bind, so the id stays tied to the notice shown.
        holder.mItemLl.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.OnClick(listBean.id);
            }
        });
    }

    public void setmListener(NoticeDetailsListenter mListener) {
        this.mListener = mListener;
    }

    public interface NoticeDetailsListenter {
        void OnClick(String id);
    }
}
