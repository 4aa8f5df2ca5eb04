/*
 * Caches the time, title and content TextViews of one message row. initView looks them up by
 * resource id in the root view it receives, so a binder can set their text without searching the
 * tree again.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class MessageHolder extends BaseHolder {
    public TextView mMessageTime;
    public TextView mMessageTittle;
    public TextView mMessageContent;

    public MessageHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mMessageTime = (TextView) mRootView.findViewById(R.id.message_time);
        mMessageTittle = (TextView) mRootView.findViewById(R.id.message_tittle);
        mMessageContent = (TextView) mRootView.findViewById(R.id.message_content);
    }
}
