/*
 * Shows each MessageInfo.ListBean as an item_message row with title, content and creation time,
 * and colours the title according to isread.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.MessageInfo;
import com.wellaza.newcrm.ui.holder.MessageHolder;
import com.wellaza.newcrm.utils.ColorUtil;

import java.util.List;

public class MessageAdapter extends DDBaseAdapter<MessageInfo.ListBean, MessageHolder> {

    public MessageAdapter(List<MessageInfo.ListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public MessageHolder getHolder() {
        return new MessageHolder(R.layout.item_message);
    }

    @Override
    protected void dataBindView(MessageHolder holder, MessageInfo.ListBean listEntity, int position) {
        holder.mMessageContent.setText(listEntity.memo);

        // An isread of 0 colours the title with R.color.lan and 1 colours it black; any other
        // value leaves the title's colour unchanged.
        if (listEntity.isread == 0) {
            holder.mMessageTittle.setTextColor(ColorUtil.getColor(R.color.lan));
        } else if (listEntity.isread == 1) {
            holder.mMessageTittle.setTextColor(ColorUtil.getColor(R.color.black));
        }
        holder.mMessageTittle.setText(listEntity.title);
        holder.mMessageTime.setText(listEntity.createtime);
    }

}
