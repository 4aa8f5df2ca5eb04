/*
 * Screen for composing and publishing a task: it collects a topic, a memo, a due date and time,
 * and an assignee type or custom user list, validates them and hands a parameter map to the
 * presenter. Assignee choices come back through onActivityResult from two child screens (requests
 * 300 and 700). Those results set mType and the list, map and lastMap state that getTaskUsers
 * later joins. The due time is picked in two steps: a date dialog stores the date and posts a
 * "re_time" event, and the event handler opens a time dialog that writes the combined text into
 * mQuestTime. Presenter callbacks report the initial assignee count and the publish outcome.
 */
package com.wellaza.newcrm.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.TaskTeam;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.entity.TaskUserTeam;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.CustomListAdapter;
import com.wellaza.newcrm.ui.contract.NewTaskContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.NewTaskPresenter;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SerializableMap;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTaskActivity extends BaseActivity<NewTaskContract.INewTaskPresenter> implements NewTaskContract.INewTaskView {

    @InjectView(R.id.ass_button)
    TitleBarView mCsTitle;
    @InjectView(R.id.task_topic)
    ContainsEmojiEditText mTaskTopic;
    @InjectView(R.id.quest_time)
    TextView mQuestTime;
    @InjectView(R.id.task_memo)
    ContainsEmojiEditText mTaskMemo;
    @InjectView(R.id.wait_user)
    TextView mWaitUser;
    @InjectView(R.id.add_user)
    TextView mAddUser;
    @InjectView(R.id.user_num)
    TextView mUserNum;
    @InjectView(R.id.zidiyi_Custom)
    LinearLayout mCustom;
    @InjectView(R.id.user_listview)
    AutoHeightListView mUserListView;
    private CustomListAdapter mAdapter;
    /**
     * Built on the first fabu call that passes validation and reused afterwards.
     */
    private DefaultDialog mDefaultDialog;

    /**
     * Current custom assignees in display order; it backs the adapter and is the source for
     * getTaskUsers.
     */
    private List<TaskUser> list;
    /**
     * Latest map returned by the user picker, keyed by userid, after lastMap has been merged into
     * it.
     */
    private HashMap<String, TaskUser> map;
    /**
     * Accumulates custom assignees across picker visits, so a second pick adds to the earlier ones
     * rather than replacing them; deleting a row removes the user from it.
     */
    private HashMap<String, TaskUser> lastMap;
    /**
     * Date chosen in the date dialog, in epoch milliseconds; only its date part is formatted into
     * mQuestTime.
     */
    private long mQuestTimeInMillis;
    /**
     * Assignee type sent as usertype; it starts at 7, the same type initData requests a count for,
     * and 0 means a custom user list.
     */
    private int mType = 7;
    private int mNum;
    /**
     * Keeps a single date pick from opening more than one time dialog; selectQuestTime clears it
     * and the event handler sets it.
     */
    private boolean isSelected;

    /**
     * Time picker whose onStop is overridden with an empty body, so the TimePickerDialog onStop
     * logic does not run when the dialog stops.
     */
    public class NewDateDialog extends TimePickerDialog {

        public NewDateDialog(Context context, OnTimeSetListener callBack,
                             int hourOfDay, int minute, boolean is24HourView) {
            super(context, callBack, hourOfDay, minute, is24HourView);
        }

        @Override
        protected void onStop() {
        }

    }

    /**
     * Pairs each assignee type number with the label shown in mWaitUser; 0 is the custom user
     * list.
     */
    private TaskTeam[] taskTeams = {
            new TaskTeam("所有人员", 1),
            new TaskTeam("所有组长", 2),
            new TaskTeam("所有组员(不含组长)", 3),
            new TaskTeam("所有BD(不含兼职)", 4),
            new TaskTeam("所有运维", 5),
            new TaskTeam("所有兼职", 6),
            new TaskTeam("本组所有成员", 7),
            new TaskTeam("自定义用户列表", 0)
    };

    /**
     * Fixed-size list view over taskTeams, used for the label lookup in onActivityResult.
     */
    private List<TaskTeam> taskTeamList = Arrays.asList(taskTeams);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_task;
    }

    @Override
    protected void init() {
        super.init();
        // Registers for bus events so EventVisitReFresh receives "re_time"; destroy unregisters.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Override
    protected NewTaskContract.INewTaskPresenter setPresenter() {
        return new NewTaskPresenter(this);
    }

    @Override
    protected void initData(NewTaskContract.INewTaskPresenter presenter) {

        list = new ArrayList<>();
        map = new HashMap<>();
        lastMap = new HashMap<>();

        // Requests the assignee count for type 7 to match the default mType; getListNumSuccess
        // shows the result.
        getPresenter().getListNum(7);

    }

    @Override
    protected void initListener() {

        mWaitUser.setOnClickListener(this);
        mAddUser.setOnClickListener(this);
        mQuestTime.setOnClickListener(this);

        mCsTitle.setButtonClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabu();
            }
        });


    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.quest_time:
                selectQuestTime();
                break;
            case R.id.wait_user:
                // The picker answers with result code 500 carrying task_type and task_num, handled
                // in onActivityResult.
                startActivityForResult(new Intent(this, SelectUserActivity.class), 300);
                break;
            case R.id.add_user:
                Intent intent = new Intent(this, AddUserActivity.class);
                // Result code 600 from this picker carries the chosen users.
                intent.putExtra("paras", 1);
                startActivityForResult(intent, 700);
                break;
        }
    }

    private void selectQuestTime() {
        isSelected = false;
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(NewTaskActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // c keeps the current time of day; only year, month and day change here.
                c.set(year, monthOfYear, dayOfMonth);
                mQuestTimeInMillis = c.getTimeInMillis();
                // The time dialog is opened through the event bus rather than directly;
                // EventVisitReFresh handles it on the main thread.
                EventHelper.post("re_time");
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(final String event) {
        if (event.equals("re_time")) {
            if (!isSelected) {
                isSelected = true;
                final Calendar c = Calendar.getInstance(TimeZone.getDefault());
                NewDateDialog timeDlg = new NewDateDialog(NewTaskActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        // Field 12 is Calendar.MINUTE. The text joins the date formatted from
                        // mQuestTimeInMillis with the time formatted from c, so c's own date is
                        // not used; fabu later parses this text back with DateUtil.getDatef.
                        c.set(12, minute);
                        mQuestTime.setText(DateUtil.OsDateFormat(mQuestTimeInMillis) + " " + DateUtil.defDateFormatS(c.getTimeInMillis()));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
                timeDlg.show();
            }
        }

    }

    /**
     * Validates the form and, if every check passes, asks for confirmation before sending; each
     * failed check shows a toast and returns.
     */
    private void fabu() {
        if (StringUtil.isEmpty(getTaskTopic()) || StringUtil.isEmpty(getTaskQuestTime()) || StringUtil.isEmpty(getTaskMemo())) {
            toast("请把信息填写完整!");
            return;
        }

        // getTaskTopic trims the topic, so leading and trailing spaces do not count, while the
        // memo is not trimmed. Both must be 3 to 125 characters long; for example, a 2-character
        // topic is rejected.
        if (getTaskTopic().length() < 3) {
            toast("任务主题不能小于三个字!");
            return;
        }

        if (getTaskTopic().length() > 125) {
            toast("任务主题不能超过125个字");
            return;
        }

        if (getTaskMemo().length() < 3) {
            toast("任务描述不能小于三个字!");
            return;
        }

        if (getTaskMemo().length() > 125) {
            toast("任务描述不能超过125个字");
            return;
        }

        // Parses the displayed text back into a Date; any time earlier than now, including an
        // earlier time today, is rejected.
        Date RequestDateD = DateUtil.getDatef(getTaskQuestTime());

        if (RequestDateD.getTime() < System.currentTimeMillis()) {
            toast("要求完成时间不能小于当前时间！");
            return;
        }

        // Only the custom type requires an explicit user list; other types skip this check.
        if (mType == 0) {
            if (StringUtil.isEmpty(getTaskUsers())) {
                toast("任务待办人不能为空！");
                return;
            }
        }

        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(NewTaskActivity.this)
                    .setTitle("发布")
                    .setMessage("是否发布任务?")
                    .setWhetherStyle();
        }
        // The listener is set again on each call while the dialog itself is kept.
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("发布中...");
                // This local map shadows the map field and holds the request parameters; the
                // presenter reports back through fabuSuccess or fabuError.
                HashMap<String, Object> map = new HashMap<>();
                map.put("userid", User.getUserId()); // 发布人
                map.put("tasktopic", getTaskTopic()); //摘要
                map.put("finishtime", StringUtil.isEmpty(getTaskQuestTime()) ? DateUtil.getCurDate() : getTaskQuestTime()); //截至时间
                map.put("usertype", mType); //待办人类型
                map.put("memo", getTaskMemo()); //描述
                map.put("users", getTaskUsers()); //待办人
                getPresenter().fabu(map);
            }
        });
        mDefaultDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 300 is the assignee type picker, which answers with result 500.
        if (requestCode == 300) {
            switch (resultCode) {
                case 500:
                    mType = data.getExtras().getInt("task_type");
                    mNum = data.getExtras().getInt("task_num");
                    // Sets the label of the taskTeams entry whose num equals mType; an unknown
                    // type leaves the previous label in place.
                    for (TaskTeam taskteam : taskTeamList) {
                        if (mType == taskteam.num) {
                            mWaitUser.setText(taskteam.name);
                        }
                    }

                    // For the custom type the count starts at 0 and the custom list area is shown;
                    // otherwise the picker's count is shown and the area is hidden.
                    if (mType == 0) {
                        mCustom.setVisibility(View.VISIBLE);
                        mUserNum.setText("代办人 (0人)");
                    } else {
                        mCustom.setVisibility(View.GONE);
                        mUserNum.setText("代办人 (" + mNum + "人)");
                    }

                    break;
                default:
                    break;
            }
        } else if (requestCode == 700) {
            switch (resultCode) {
                case 600:
                    // Request 700 with result 600: the picker returns its selection wrapped in a
                    // SerializableMap under "map".
                    SerializableMap serializableHashMap = (SerializableMap) data.getExtras().get("map");
                    // 清除list和map
                    map.clear();
                    list.clear();
                    // The field is replaced with the returned map, and putAll then adds the
                    // earlier picks, so for a shared userid the entry from lastMap wins. Example:
                    // earlier {a} plus new {a, b} gives 2 users.
                    map = serializableHashMap.getMap();
                    if (map != null && map.size() > 0) {

                        map.putAll(lastMap); //合并两个Map
                        mUserNum.setText("代办人 (" + map.size() + "人)");
                        // Rebuilds list from the merged map; the order follows HashMap iteration,
                        // not pick order.
                        Iterator<Map.Entry<String, TaskUser>> it = map.entrySet().iterator();
                        // 迭代器遍历集合，通过entrys获id与bean关联
                        while (it.hasNext()) {
                            Map.Entry<String, TaskUser> entry_date = it.next();
                            TaskUser item = entry_date.getValue();
                            list.add(item);
                        }

                        if (list != null && list.size() > 0) {
                            // A new adapter is created on each result, and lastMap takes the
                            // merged set so the next pick adds to it.
                            mAdapter = new CustomListAdapter(list);
                            lastMap.putAll(map);
                            mUserListView.setAdapter(mAdapter);
                            mAdapter.setDeleteButtonClickListener(new CustomListAdapter.DeleteButtonClickListener() {
                                @Override
                                public void OnClick(int position) {
                                    // Removes the user from list and from lastMap by userid, so
                                    // the user is not merged back on the next pick; the count
                                    // label follows the list size.
                                    TaskUser taskUser = list.get(position);
                                    list.remove(position);
                                    lastMap.remove(taskUser.userid);
                                    mUserNum.setText("代办人 (" + list.size() + "人)");
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Empties the three collections before the superclass teardown runs.
        list.clear();
        map.clear();
        lastMap.clear();
        super.onDestroy();
    }

    @Override
    public String getTaskTopic() {
        return mTaskTopic.getText().toString().trim();
    }

    @Override
    public String getTaskQuestTime() {
        return mQuestTime.getText().toString();
    }

    @Override
    public String getTaskMemo() {
        return mTaskMemo.getText().toString();
    }

    @Override
    public String getTaskUsers() {

        // Joins the userid of every user in list with commas and drops the trailing comma; for
        // example, ids 5 and 8 give "5,8", and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        String s = "";
        if (list.size() > 0) {
            for (TaskUser taskUser : list) {
                sb.append(taskUser.userid + ",");
            }
            String value = sb.toString();
            s = value.substring(0, value.length() - 1);
        }

        return s;
    }

    @Override
    public void fabuSuccess() {
        hideLoadingDialog();
        toast("发布成功！");
        // Posts two refresh events for other screens before this one closes.
        EventHelper.post("my_send_task_refresh");
        EventHelper.post("refresh");
        finish();
    }

    @Override
    public void fabuError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    public void getListNumSuccess(TaskUserTeam info) {
        // Shows the count the presenter fetched for the initial type.
        mUserNum.setText("代办人 (" + info.usernum + "人)");
    }

    @Override
    public void getListNumError(ApiHttpException e) {
        toast(e.getMessage());
    }
}
