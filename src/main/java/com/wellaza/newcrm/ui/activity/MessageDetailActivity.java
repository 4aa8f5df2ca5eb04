/*
 * Displays one message's topic, content and time, read from the launching intent's extras, each
 * after a label prefix; it has no presenter and no listeners.
 */
package com.wellaza.newcrm.ui.activity;

import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.base.IPresenter;

public class MessageDetailActivity extends BaseActivity {
    @InjectView(R.id.topic_m)
    TextView mTopicm;
    @InjectView(R.id.topic_c)
    TextView mTopicC;
    @InjectView(R.id.time_m)
    TextView mTimeM;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected IPresenter setPresenter() {
        // No presenter is created, so initData receives null and works only from the intent.
        return null;
    }

    @Override
    protected void initData(IPresenter presenter) {
        // A missing extra comes back as null, which string concatenation prints as "null" after
        // the label.
        String topic = getIntent().getStringExtra("topic");
        String content = getIntent().getStringExtra("content");
        String time = getIntent().getStringExtra("time");
        mTopicm.setText("主题：" + topic);
        mTopicC.setText("内容：" + content);
        mTimeM.setText("时间：" + time);
    }

    @Override
    protected void initListener() {

    }
}
