/*
 * Detail screen for a finished task. initData reads the task id and status from the intent and
 * asks the presenter for the detail. getTaskDetailSuccess then fills the screen: the topic goes
 * into one TextView, and publish time, deadline, pending count and done count are joined into a
 * second. The task's users fill the list through TaskDetailUserAdapter.
 */
package com.wellaza.newcrm.ui.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.DeployTaskDetailInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.TaskDetailUserAdapter;
import com.wellaza.newcrm.ui.contract.CompletedTaskDetailContract;
import com.wellaza.newcrm.ui.presenter.CompletedTaskDetailPresenter;

/**
 * 描述: 已结束任务详情
 */
public class CompletedTaskDetailActivity extends BaseActivity<CompletedTaskDetailContract.ICompletedTaskDetailPresenter> implements CompletedTaskDetailContract.ICompletedTaskDetailView {
    @InjectView(R.id.task_detail_topic)
    TextView mTaskDetailTopicTv;
    @InjectView(R.id.task_detail_content_tv)
    TextView mTaskDetailContenntTv;
    @InjectView(R.id.task_detail_listview)
    ListView mTaskDetailListView;
    private TaskDetailUserAdapter mTaskDetailAdapter;

    /**
     * 设置layout id
     *
     * @return layout ID
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_completed_task_detail;
    }

    /**
     * 设置数据处理器
     *
     * @return 处理器
     */
    @Override
    protected CompletedTaskDetailContract.ICompletedTaskDetailPresenter setPresenter() {
        return new CompletedTaskDetailPresenter(this);
    }

    /**
     * 初始化数据
     *
     * @param presenter P
     */
    @Override
    protected void initData(CompletedTaskDetailContract.ICompletedTaskDetailPresenter presenter) {
        // Both extras are read as strings. If the caller did not put them, getStringExtra returns
        // null and that null is passed straight to the presenter.
        String task_id = getIntent().getStringExtra("task_id");
        String status = getIntent().getStringExtra("status");
        presenter.getTaskDetail(task_id, status);
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {

    }

    /**
     * 获取任务详情成功
     */
    @Override
    public void getTaskDetailSuccess(DeployTaskDetailInfo detailInfo) {
        mTaskDetailTopicTv.setText("任务主题：" + detailInfo.tasktopic);
        // Each part ends in a newline so the four values stack as separate lines in one TextView.
        // For example, a deadline of B and an undone count of 3 produce the lines 截止时间：   B and
        // 待办总人数：   3, and the last newline leaves a trailing empty line.
        String time = "发布时间：   " + detailInfo.createtime + "\n";
        String timeLimit = "截止时间：   " + detailInfo.requestfinishtime + "\n";
        String waitNum = "待办总人数：   " + detailInfo.undonum + "\n";
        String doneNum = "已完成人数：   " + detailInfo.donum + "\n";
        mTaskDetailContenntTv.setText(time + timeLimit + waitNum + doneNum);
        // A new adapter is built on each successful load, replacing any list the screen showed
        // before.
        mTaskDetailAdapter = new TaskDetailUserAdapter(detailInfo.userlists);
        mTaskDetailListView.setAdapter(mTaskDetailAdapter);

    }

    /**
     * 获取任务详情异常
     *
     * @param e 异常
     */
    @Override
    public void getTaskDetailError(ApiHttpException e) {

    }
}
