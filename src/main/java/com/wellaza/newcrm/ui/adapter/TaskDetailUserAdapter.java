/*
 * Shows each user on a deployed task, with a status that decides which details appear. For each
 * row, dataBindView picks one of two layouts based on the user's isdo value.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.DeployTaskDetailInfo;
import com.wellaza.newcrm.other.Colors;
import com.wellaza.newcrm.ui.holder.TaskDetailUserHolder;
import com.wellaza.newcrm.utils.ImageLoadUtil;
import com.wellaza.newcrm.utils.StringUtil;

import java.util.List;

public class TaskDetailUserAdapter extends DDBaseAdapter<DeployTaskDetailInfo.UserlistsBean,TaskDetailUserHolder> {

    public TaskDetailUserAdapter(List<DeployTaskDetailInfo.UserlistsBean> data) {
        super(data);
    }


    @Override
    public TaskDetailUserHolder getHolder() {
        return new TaskDetailUserHolder(R.layout.item_task_user_activity);
    }

    @Override
    protected void dataBindView(TaskDetailUserHolder holder, DeployTaskDetailInfo.UserlistsBean info, int position) {
        holder.mTaskUsername.setText("姓名：" + info.name);
        // Only isdo equal to 1 counts as completed. Any other value, such as 0 or 2, takes the
        // pending branch, which hides the content and the image.
        if (info.isdo == 1){
            holder.mTaskStatus.setText("已完成\n");
            holder.mTaskStatus.setTextColor(Colors.TITLE_BG);
            // Finish time and memo are joined into one text block, each ending in a newline, so
            // the finish time is on the first line and the memo on the second.
            String s = "完成时间： " + info.finishtime + "\n";
            String s1 = "备注：       " + info.memo + "\n";
            holder.mTaskContent.setVisibility(View.VISIBLE);
            holder.mTaskContent.setText(s + s1);

            // The image is loaded from taskurl only when it is non-empty; otherwise it is hidden,
            // so a picture from this holder's earlier binding does not stay visible.
            if (!StringUtil.isEmpty(info.taskurl)) {
                holder.mTaskImageView.setVisibility(View.VISIBLE);
                ImageLoadUtil.builder().loadNetImage(info.taskurl, holder.mTaskImageView);
            }else {
                holder.mTaskImageView.setVisibility(View.GONE);
            }
        }else {
            holder.mTaskStatus.setText("待处理\n");
            holder.mTaskStatus.setTextColor(Colors.YELLOW);
            holder.mTaskContent.setVisibility(View.GONE);
            holder.mTaskImageView.setVisibility(View.GONE);
        }
    }

}
