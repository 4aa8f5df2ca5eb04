/*
 * Menu screen with two entries. A click on the my_task layout opens MyTaskActivity, and a click on
 * my_send_task opens MySendTaskActivity. initListener registers the activity itself as the
 * listener on both layouts, and the clicks reach processClick through the base activity. No data
 * is loaded here.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.ui.contract.TaskManagerContract;
import com.wellaza.newcrm.ui.presenter.TaskManagerPresenter;
import com.umeng.analytics.MobclickAgent;

public class TaskManagerActivity extends BaseActivity<TaskManagerContract.ITaskManagerPresenter> implements TaskManagerContract.ITaskManagerView {

    @InjectView(R.id.my_task)
    LinearLayout mMyTask;
    @InjectView(R.id.my_send_task)
    LinearLayout mMySendTask;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_task_manager;
    }

    @Override
    protected TaskManagerContract.ITaskManagerPresenter setPresenter() {
        return new TaskManagerPresenter(this);
    }

    @Override
    protected void initData(TaskManagerContract.ITaskManagerPresenter present) {

    }

    @Override
    protected void initListener() {
        mMyTask.setOnClickListener(this);
        mMySendTask.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the analytics event on every resume, including each return from the two task
        // screens.
        MobclickAgent.onEvent(this,"0021");
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()){
            case R.id.my_task:
                startActivity(MyTaskActivity.class);
                break;
            case R.id.my_send_task:
                startActivity(MySendTaskActivity.class);
                break;
            default:break;
        }
    }
}
