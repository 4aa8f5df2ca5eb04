/*
 * Robolectric tests of the task screens: listing one's own tasks, completing one with a photo,
 * listing and cancelling sent tasks, publishing to picked users or to a preset group, and viewing
 * a sent task's detail. Before each test, a BackendStub is started and user 10001 is logged in;
 * after it, the stub is stopped. Intents and results are passed between screens by hand, as
 * Robolectric does not launch the activities a screen starts. Helpers count rows without the
 * load-more footer, build row views, and work through the date and time dialogs.
 */
package com.wellaza.newcrm.task;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.ui.activity.AddUserActivity;
import com.wellaza.newcrm.ui.activity.CompletedTaskDetailActivity;
import com.wellaza.newcrm.ui.activity.MySendTaskActivity;
import com.wellaza.newcrm.ui.activity.MyTaskActivity;
import com.wellaza.newcrm.ui.activity.NewTaskActivity;
import com.wellaza.newcrm.ui.activity.SelectUserActivity;
import com.wellaza.newcrm.ui.activity.TaskCompletedActivity;
import com.wellaza.newcrm.ui.activity.TaskManagerActivity;
import com.wellaza.newcrm.ui.adapter.MyTaskAdapter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    /**
     * Started before each test and stopped after it. logInAs leaves it running, so data written
     * under one user is still there for the next.
     */
    private BackendStub backend;

    @Before
    public void logIn() throws Exception {
        backend = TestSupport.startBackend();
        logInAs("10001", "zw123456");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void myTasksListWaitingAndCompletedTasks() throws Exception {
        TaskManagerActivity menu = Robolectric.buildActivity(TaskManagerActivity.class).setup().get();
        menu.findViewById(R.id.my_task).performClick();
        // The menu's my_task button starts MyTaskActivity, and its intent is used to build that
        // screen.
        Intent open = shadowOf(menu).getNextStartedActivity();
        MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class, open).setup().get();
        // Page 0 of the task pager holds waiting tasks and page 1 holds completed ones.
        ListView waiting = list(tasks, 0, R.id.waited_task_listView), completed = list(tasks, 1, R.id.completed_task_listView);
        TestSupport.await(() -> rows(waiting) == 2 && rows(completed) == 1);
        assertEquals("任务主题：门店陈列检查", text(waiting, 0, R.id.task_topic));
        assertTrue(text(waiting, 1, R.id.task_content_tv).startsWith("发布人：   王强\n"));
        assertEquals("任务主题：月度客户回访", text(completed, 0, R.id.task_topic));
        // The content text is made of labelled lines, each with padded spacing and a trailing
        // newline.
        assertTrue(text(completed, 0, R.id.task_content_tv).endsWith("完成时间：   2026-11-22 16:30:00\n任务描述：   回访本月新签约客户\n备注：   已回访12家客户\n"));
    }

    @Test
    public void completingAWaitingTaskWithAPhotoMovesItToCompleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The photo folder is fixed when DDApplication is first loaded; keep the storage root it was made from.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(DDApplication.avatorpath).getParent().getParent());
        MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        ListView waiting = list(tasks, 0, R.id.waited_task_listView), completed = list(tasks, 1, R.id.completed_task_listView);
        TestSupport.await(() -> rows(waiting) == 2 && rows(completed) == 1);
        // The button on the first waiting row starts the completion form for task 1.
        row(waiting, 0).findViewById(R.id.task_button).performClick();
        Intent open = shadowOf(tasks).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("task_id"));
        TaskCompletedActivity form = Robolectric.buildActivity(TaskCompletedActivity.class, open).setup().get();

        // With no photo and no remark, committing is refused.
        form.findViewById(R.id.completed_commit).performClick();
        assertEquals("请把信息填写完整!", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.task_picture).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // content://…/external/<path under the storage root>
        // Strips the "/external/" prefix and resolves the rest under the storage root, giving the
        // file the camera would have written. A 40×30 PNG is written there.
        File shot = new File(Environment.getExternalStorageDirectory(), photo.getPath().substring("/external/".length()));
        shot.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with no data makes the form use the file at its own output uri and upload it.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        TestSupport.await(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));

        ((TextView) form.findViewById(R.id.task_remark)).setText("三家门店已完成陈列");
        form.findViewById(R.id.completed_commit).performClick();
        confirm();
        TestSupport.await(form::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // In the stub, record 1 now has isdo 1, the remark, and a taskurl naming an uploaded file.
        Map<String, Object> done = backend.first("taskUsers", "id", "1");
        assertEquals(1, done.get("isdo"));
        assertEquals("三家门店已完成陈列", done.get("remark"));
        assertTrue(backend.files().containsKey((String) done.get("taskurl")));
        // The lists reload: 2 waiting and 1 completed become 1 and 2, with the finished task first
        // among the completed.
        TestSupport.await(() -> rows(waiting) == 1 && rows(completed) == 2);
        assertEquals("任务主题：门店陈列检查", text(completed, 0, R.id.task_topic));
    }

    @Test
    public void sentTasksAreListedAndOneIsCancelled() throws Exception {
        MySendTaskActivity sent = Robolectric.buildActivity(MySendTaskActivity.class).setup().get();
        ListView list = sent.findViewById(R.id.my_send_task_listview);
        TestSupport.await(() -> rows(list) == 2);
        assertEquals("任务主题：新品推广培训", text(list, 0, R.id.task_topic));
        assertTrue(text(list, 0, R.id.task_content_tv).contains("待办对象列表：   李娜,王强\n待办总人数：   2\n已完成人数：   1\n"));
        // The open task on row 0 hides its status button, while the cancelled task on row 1 shows
        // the cancelled label.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.task_button).getVisibility());
        assertEquals("已取消", text(list, 1, R.id.task_button));

        // Cancelling goes through the confirm dialog. The stub's status for task 4 becomes "2",
        // and the row's label updates.
        row(list, 0).findViewById(R.id.quxiao_task_tv).performClick();
        confirm();
        TestSupport.await(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", BackendStub.str(backend.first("tasks", "id", "4").get("status")));
        TestSupport.await(() -> "已取消".equals(text(list, 0, R.id.task_button)));
    }

    @Test
    public void publishingToPickedUsersReachesTheSentListAndTheirWaitingTasks() throws Exception {
        MySendTaskActivity sent = Robolectric.buildActivity(MySendTaskActivity.class).setup().get();
        ListView sentList = sent.findViewById(R.id.my_send_task_listview);
        TestSupport.await(() -> rows(sentList) == 2);
        sent.findViewById(R.id.ass_button).performClick();
        NewTaskActivity form = Robolectric.buildActivity(NewTaskActivity.class, shadowOf(sent).getNextStartedActivity()).setup().get();
        // The counter showing zero users means the form is ready.
        TestSupport.await(() -> "代办人 (0人)".equals(text(form, R.id.user_num)));
        View publish = ((TitleBarView) form.findViewById(R.id.ass_button)).mButton;

        // A blank form is refused before any receiver is checked.
        publish.performClick();
        assertEquals("请把信息填写完整!", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.task_topic)).setText("季度盘点");
        ((TextView) form.findViewById(R.id.task_memo)).setText("盘点负责门店的库存");
        pickDeadline(form);

        form.findViewById(R.id.wait_user).performClick();
        Intent pickType = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectUserActivity types = Robolectric.buildActivity(SelectUserActivity.class, pickType).setup().get();
        ListView typeList = types.findViewById(R.id.select_user_listview);
        typeList.performItemClick(null, 7, 7); // 自定义用户列表
        shadowOf(form).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("自定义用户列表", text(form, R.id.wait_user));
        // Choosing the custom type but adding no users is refused.
        publish.performClick();
        assertEquals("任务待办人不能为空！", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.add_user).performClick();
        Intent pickUsers = shadowOf(form).getNextStartedActivityForResult().intent;
        // The add-user screen is opened with paras set to 1.
        assertEquals(1, pickUsers.getIntExtra("paras", 0));
        AddUserActivity addUser = Robolectric.buildActivity(AddUserActivity.class, pickUsers).setup().get();
        ListView users = addUser.findViewById(R.id.search_listview);
        TestSupport.await(() -> users.getAdapter() != null && users.getAdapter().getCount() == 4);
        // The user is found by name rather than by an assumed position.
        int lina = 0;
        while (!"李娜".equals(((TaskUser) users.getAdapter().getItem(lina)).name)) lina++;
        users.performItemClick(users.getAdapter().getView(lina, null, users), lina, lina);
        // The screen's task_button confirms the selection and sets its result.
        addUser.findViewById(R.id.task_button).performClick();
        shadowOf(form).receiveResult(pickUsers, shadowOf(addUser).getResultCode(), shadowOf(addUser).getResultIntent());
        assertEquals("代办人 (1人)", text(form, R.id.user_num));

        publish.performClick();
        confirm();
        TestSupport.await(form::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        // The stored task records publisher 10001 and has exactly one receiver, 10002.
        Map<String, Object> task = backend.first("tasks", "tasktopic", "季度盘点");
        assertEquals("10001", task.get("userid"));
        List<Map<String, Object>> to = backend.rows("taskUsers", "taskid", task.get("id"));
        assertEquals(1, to.size());
        assertEquals("10002", to.get(0).get("userid"));
        // The sent list reloads to 3 rows with the new task first.
        TestSupport.await(() -> rows(sentList) == 3 && "任务主题：季度盘点".equals(text(sentList, 0, R.id.task_topic)));

        // Logs in as the receiver against the same stub. Her waiting list now shows 3 tasks, with
        // the new one first.
        logInAs("10002", "lina2024");
        MyTaskActivity hers = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        ListView waiting = list(hers, 0, R.id.waited_task_listView);
        TestSupport.await(() -> rows(waiting) == 3);
        assertEquals("任务主题：季度盘点", text(waiting, 0, R.id.task_topic));
    }

    @Test
    public void publishingToAPresetGroupReachesItsMembers() throws Exception {
        NewTaskActivity form = Robolectric.buildActivity(NewTaskActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.task_topic)).setText("设备保养");
        ((TextView) form.findViewById(R.id.task_memo)).setText("本周完成设备保养");
        pickDeadline(form);
        form.findViewById(R.id.wait_user).performClick();
        Intent pickType = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectUserActivity types = Robolectric.buildActivity(SelectUserActivity.class, pickType).setup().get();
        ((ListView) types.findViewById(R.id.select_user_listview)).performItemClick(null, 5, 5); // 所有运维
        TestSupport.await(types::isFinishing);
        shadowOf(form).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("所有运维", text(form, R.id.wait_user));
        assertEquals("代办人 (1人)", text(form, R.id.user_num));

        ((TitleBarView) form.findViewById(R.id.ass_button)).mButton.performClick();
        confirm();
        TestSupport.await(form::isFinishing);
        Map<String, Object> task = backend.first("tasks", "tasktopic", "设备保养");
        // The group type is stored as "5", and the task goes to user 10003.
        assertEquals("5", task.get("usertype"));
        assertEquals("10003", backend.first("taskUsers", "taskid", task.get("id")).get("userid"));
    }

    @Test
    public void aSentTasksDetailShowsEachReceiversProgress() throws Exception {
        MySendTaskActivity sent = Robolectric.buildActivity(MySendTaskActivity.class).setup().get();
        ListView list = sent.findViewById(R.id.my_send_task_listview);
        TestSupport.await(() -> rows(list) == 2);
        // The detail link on the first sent task opens its per-receiver view.
        row(list, 0).findViewById(R.id.task_detail_tv).performClick();
        Intent open = shadowOf(sent).getNextStartedActivity();
        CompletedTaskDetailActivity detail = Robolectric.buildActivity(CompletedTaskDetailActivity.class, open).setup().get();

        TestSupport.await(() -> "任务主题：新品推广培训".equals(text(detail, R.id.task_detail_topic)));
        assertTrue(text(detail, R.id.task_detail_content_tv).endsWith("待办总人数：   2\n已完成人数：   1\n"));
        ListView users = detail.findViewById(R.id.task_detail_listview);
        assertEquals(2, users.getAdapter().getCount());
        assertEquals("姓名：李娜", text(users, 0, R.id.task_user_name));
        // One receiver is pending and the other is done, and the done one shows its remark.
        assertEquals("待处理\n", text(users, 0, R.id.task_status));
        assertEquals("已完成\n", text(users, 1, R.id.task_status));
        assertTrue(text(users, 1, R.id.task_content_tv).endsWith("备注：       已培训8家门店\n"));
    }

    private static void logInAs(String userid, String password) {
        // Only logs in. The stub and its data stay as they are.
        TestSupport.login(userid, password);
    }

    /** Picks a deadline two days ahead at 18:00 through the date dialog and then the time dialog it opens. */
    private static void pickDeadline(NewTaskActivity form) throws InterruptedException {
        Calendar day = Calendar.getInstance();
        // Calendar.add carries into the next month or year, so two days ahead is always a valid
        // date.
        day.add(Calendar.DAY_OF_MONTH, 2);
        form.findViewById(R.id.quest_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens the time dialog, which arrives as a new latest dialog.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(18, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The form shows the deadline as date, then 18:00, then seconds.
        assertTrue(text(form, R.id.quest_time).matches("\\d{4}-\\d{2}-\\d{2} 18:00:\\d{2}"));
    }

    private static ListView list(MyTaskActivity activity, int page, int id) {
        MainViewPager pager = activity.findViewById(R.id.my_task_viewPager);
        // Reads the list from the view of the page's fragment.
        return ((MyTaskAdapter) pager.getAdapter()).getItem(page).getView().findViewById(id);
    }

    /** Data rows of a list (without its load-more footer). */
    private static int rows(ListView list) {
        // Returns 0 before an adapter is set. For example, an adapter count of 3 with one footer
        // gives 2 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int position) {
        // Builds a new row view, so rows that are not on screen can also be read.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // Presses the right button of the latest confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
    }
}
