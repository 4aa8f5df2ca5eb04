/*
 * Drives the development-management screens for department notices and bug projects under
 * Robolectric, against a backend that login starts for each test and stopBackend stops. Notice and
 * project screens hold a MainViewPager whose fragment tabs each carry a list, read through tabList
 * and rows. Forms are filled, saved through a confirm dialog, and checked by toast and in the
 * backend's tables, and then a fresh list screen is launched to find the new entry. The photo test
 * also sets up external storage and the camera: it points storage at the app's photo folder,
 * writes a JPEG to the path the activity chose, and returns RESULT_OK.
 */
package com.wellaza.newcrm.devmgr;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.ui.activity.DeptNoticeActivity;
import com.wellaza.newcrm.ui.activity.DeptNoticeDetailsActivity;
import com.wellaza.newcrm.ui.activity.DevelopmentManagerActivity;
import com.wellaza.newcrm.ui.activity.EditProjectActivity;
import com.wellaza.newcrm.ui.activity.ImageActivity;
import com.wellaza.newcrm.ui.activity.NewDeptNoticeActivity;
import com.wellaza.newcrm.ui.activity.NewProjectActivity;
import com.wellaza.newcrm.ui.activity.ProjectActivity;
import com.wellaza.newcrm.ui.activity.ProjectStatusDespActivity;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.TitleBarView;

import android.support.v4.app.FragmentStatePagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DevelopmentTest {

    /**
     * Set by login and stopped after each test, and still null when a test fails before logging
     * in, which stopBackend allows for.
     */
    private BackendStub backend;

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
    }

    @Test
    public void noticeTabsListUnreadAndReadAndAModeratorMayWrite() throws Exception {
        login("10001", "zw123456");
        // launch sets the component itself, so an empty intent is enough to open the menu.
        DevelopmentManagerActivity menu = launch(DevelopmentManagerActivity.class, new Intent());
        menu.findViewById(R.id.project_schedule).performClick();
        // The menu tap only records the intent, and launch builds the notice screen from it so its
        // extras carry over.
        DeptNoticeActivity activity = launch(DeptNoticeActivity.class, shadowOf(menu).getNextStartedActivity());
        TitleBarView bar = activity.findViewById(R.id.ass_button);
        assertEquals("项目进度", bar.mTitle.getText().toString());
        // Tab 0 and tab 1 are checked as the unread and the read lists.
        ListView unread = tabList(activity, 0), read = tabList(activity, 1);
        // Each tab loads on its own, so the wait holds until both show one row.
        TestSupport.await(() -> rows(unread).size() == 1 && rows(read).size() == 1);
        assertEquals(Arrays.asList("CRM 3.2 迭代进度"), rows(unread));
        assertEquals(Arrays.asList("后台接口迁移完成"), rows(read));

        // The new-notice button turns visible asynchronously, so the test waits for it before
        // reading its text.
        TestSupport.await(() -> bar.mButton.getVisibility() == View.VISIBLE);
        assertEquals("新通告", bar.mButton.getText().toString());
        bar.mButton.performClick();
        // Only the started component is checked here; the next test fills the new-notice form.
        assertEquals(NewDeptNoticeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newNoticeWithPhotoIsSavedAndListedUnread() throws Exception {
        login("10001", "zw123456");
        // Grants camera and storage permissions up front so that the picture tap can start the
        // camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The app fixes its photo folder once per process, on the storage of that time: the device's
        // storage is set to where it points, and mounted.
        File storage = new File(DDApplication.avatorpath).getParentFile().getParentFile();
        // The storage root is created, set and marked mounted before the activity starts, because
        // the photo path lies under it.
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Sets the app-wide SELECT_DEPT_NOTICE to 0 before the form starts, and the list launched
        // afterwards is opened with params 0.
        DDApplication.getInstance().SELECT_DEPT_NOTICE = 0;
        NewDeptNoticeActivity activity = launch(NewDeptNoticeActivity.class, new Intent());

        activity.findViewById(R.id.notice_picture).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // The camera must be asked to capture into a given output location, which EXTRA_OUTPUT
        // carries.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Reads the activity's private photographpath field so the photo lands exactly where the
        // activity will look for it.
        takePhoto(ReflectionHelpers.getField(activity, "photographpath"));
        // Returns RESULT_OK with no data, so the activity must find the photo through its own
        // path.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        ((TextView) activity.findViewById(R.id.notice_title)).setText("版本冻结通知");
        ((TextView) activity.findViewById(R.id.notice_content)).setText("周五起冻结主干，只合入缺陷修复。");
        activity.findViewById(R.id.commit).performClick();
        confirm();
        // The save is asynchronous, so the test polls the latest toast.
        TestSupport.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> saved = backend.first("notices", "title", "版本冻结通知");
        // The picture is uploaded with the notice: picurl must start with upload/ and name a file
        // the backend holds.
        assertTrue(String.valueOf(saved.get("picurl")).startsWith("upload/"));
        assertTrue(backend.files().containsKey(saved.get("picurl")));

        // A new list screen opened with params 0 reads the notice back.
        DeptNoticeActivity list = launch(DeptNoticeActivity.class, new Intent().putExtra("params", 0));
        ListView unread = tabList(list, 0);
        // contains is used because other unread notices may be listed too.
        TestSupport.await(() -> rows(unread).contains("版本冻结通知"));
    }

    @Test
    public void incompleteNoticeIsRefused() throws Exception {
        login("10001", "zw123456");
        NewDeptNoticeActivity activity = launch(NewDeptNoticeActivity.class, new Intent());
        ((TextView) activity.findViewById(R.id.notice_content)).setText("没有标题的通告");
        activity.findViewById(R.id.commit).performClick();
        // A notice without a title is refused before sending, and the notices table keeps its
        // three starting rows.
        assertEquals("请把信息填写完整!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, backend.table("notices").size());
    }

    @Test
    public void openedNoticeShowsInFullTurnsReadAndItsPictureOpens() throws Exception {
        login("10001", "zw123456");
        // Opens notice N1 directly, with params 1 selecting the notice kind whose title the bar
        // shows below.
        DeptNoticeDetailsActivity activity = launch(DeptNoticeDetailsActivity.class,
                new Intent().putExtra("noticeId", "N1").putExtra("params", 1));
        TextView title = activity.findViewById(R.id.notice_tittle);
        // Waits both for the title and for a read mark, since opening the notice records it in
        // noticeReads.
        TestSupport.await(() -> title.getText().length() > 0 && !backend.rows("noticeReads", "noticeid", "N1").isEmpty());
        assertEquals("CRM 3.2 迭代进度", title.getText().toString());
        assertEquals("项目进度", ((TitleBarView) activity.findViewById(R.id.ass_button)).mTitle.getText().toString());
        // notice_item begins with the author's name, so only that prefix is checked.
        assertTrue(((TextView) activity.findViewById(R.id.notice_item)).getText().toString().startsWith("张伟"));
        assertEquals("客户端本周完成订单模块联调，下周进入测试。", ((TextView) activity.findViewById(R.id.notice_content)).getText().toString());
        // The read mark must belong to the logged-in user, 10001.
        assertEquals("10001", backend.rows("noticeReads", "noticeid", "N1").get(0).get("userid"));

        View picture = activity.findViewById(R.id.notice_pic);
        // The notice has a picture, so its view is visible and can be tapped.
        assertEquals(View.VISIBLE, picture.getVisibility());
        picture.performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        // The viewer gets the full URL, the backend's base URL followed by files/ and the file
        // name.
        assertEquals(backend.url() + "files/devmgr_notice1.png", image.getStringExtra("image_url"));
        ImageActivity viewer = launch(ImageActivity.class, image);
        android.widget.ImageView photo = viewer.findViewById(R.id.ai_imageView);
        // The image loads asynchronously, and a non-null drawable shows it arrived.
        TestSupport.await(() -> photo.getDrawable() != null);
    }

    @Test
    public void projectTabsListTheUsersProjectsByState() throws Exception {
        login("10001", "zw123456");
        DevelopmentManagerActivity menu = launch(DevelopmentManagerActivity.class, new Intent());
        // The bug entry of the menu opens the project screen.
        menu.findViewById(R.id.bug).performClick();
        ProjectActivity activity = launch(ProjectActivity.class, shadowOf(menu).getNextStartedActivity());
        List<ListView> tabs = new ArrayList<>();
        // Reads the lists of four tabs, one for each project state.
        for (int i = 0; i < 4; i++) tabs.add(tabList(activity, i));
        // Each tab loads separately, so the wait holds until all four show one row.
        TestSupport.await(() -> tabs.stream().allMatch(l -> rows(l).size() == 1));
        // Arrays.toString over the per-tab lists keeps tab order, so one string checks which
        // project sits in which state.
        assertEquals("[[订单列表闪退], [导出报表超时], [登录页错位], [推送重复发送]]",
                Arrays.toString(tabs.stream().map(DevelopmentTest::rows).toArray()));
        assertEquals("新Bug", ((TitleBarView) activity.findViewById(R.id.ass_button)).mButton.getText().toString());
    }

    @Test
    public void newProjectIsSavedAndListedAsWaiting() throws Exception {
        login("10001", "zw123456");
        // params 0 opens the bug projects directly.
        ProjectActivity projects = launch(ProjectActivity.class, new Intent().putExtra("params", 0));
        TitleBarView bar = projects.findViewById(R.id.ass_button);
        // The add button appears asynchronously, so it is awaited before the tap.
        TestSupport.await(() -> bar.mButton.getVisibility() == View.VISIBLE);
        bar.mButton.performClick();
        NewProjectActivity activity = launch(NewProjectActivity.class, shadowOf(projects).getNextStartedActivity());
        assertEquals("新建Bug", ((TitleBarView) activity.findViewById(R.id.ass_button)).mTitle.getText().toString());
        Spinner type = activity.findViewById(R.id.devmgr_project_type), duty = activity.findViewById(R.id.devmgr_project_duty),
                check = activity.findViewById(R.id.devmgr_project_check);
        // The type and check spinners load asynchronously, and waiting on their counts keeps the
        // selections below from running before the options exist.
        TestSupport.await(() -> type.getCount() == 2 && check.getCount() == 4);
        // Spinner rows show their text in ssi_shop_name, and type position 1 and duty position 2
        // are the options selected below.
        assertEquals("后台管理", ((TextView) type.getAdapter().getView(1, null, type).findViewById(R.id.ssi_shop_name)).getText().toString());
        assertEquals("王强", ((TextView) duty.getAdapter().getView(2, null, duty).findViewById(R.id.ssi_shop_name)).getText().toString());
        type.setSelection(1);
        duty.setSelection(2);
        check.setSelection(1);
        ((TextView) activity.findViewById(R.id.devmgr_project_title)).setText("考勤统计错误");
        ((TextView) activity.findViewById(R.id.devmgr_project_content)).setText("跨月请假天数统计错误。");
        ((TextView) activity.findViewById(R.id.devmgr_project_end)).setText("2099-01-31");
        activity.findViewById(R.id.commit).performClick();
        confirm();
        TestSupport.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> saved = backend.first("projects", "title", "考勤统计错误");
        // Joins the stored project name, duty, check and status into one string; status 0 is the
        // state that tab 0 of the list reads back below.
        assertEquals("后台管理|王强|李娜|0", saved.get("projcetname") + "|" + saved.get("dutyname") + "|" + saved.get("checkname") + "|" + saved.get("status"));

        ProjectActivity list = launch(ProjectActivity.class, new Intent().putExtra("params", 0));
        ListView waited = tabList(list, 0);
        TestSupport.await(() -> rows(waited).contains("考勤统计错误"));
    }

    @Test
    public void projectIsStartedAndGetsAStatusComment() throws Exception {
        login("10001", "zw123456");
        // Opens project P1 directly, with params 0 for the bug kind.
        EditProjectActivity activity = launch(EditProjectActivity.class,
                new Intent().putExtra("projectId", "P1").putExtra("params", 0));
        TextView title = activity.findViewById(R.id.project_tittle);
        // The title fills after the project loads, so waiting on it puts the checks below after
        // the load.
        TestSupport.await(() -> title.getText().length() > 0);
        assertEquals("任务主题：订单列表闪退", title.getText().toString());
        assertEquals("Bug(待启动)", ((TitleBarView) activity.findViewById(R.id.ass_button)).mTitle.getText().toString());
        // The checked view stays hidden while the project waits to start.
        assertEquals(View.GONE, activity.findViewById(R.id.project_checked).getVisibility());

        activity.findViewById(R.id.project_status).performClick();
        // The status tap's intent is captured now and launched after the start, so the comment
        // screen opens with that intent's extras.
        Intent desp = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.project_start).performClick();
        confirm();
        TestSupport.await(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // Starting the project must change its stored status to 1, and BackendStub.str gives the
        // stored value as a string for the comparison.
        assertEquals("1", BackendStub.str(backend.first("projects", "id", "P1").get("status")));

        ProjectStatusDespActivity comment = launch(ProjectStatusDespActivity.class, desp);
        ((TextView) comment.findViewById(R.id.project_desp)).setText("已复现，正在修复");
        comment.findViewById(R.id.desp_scommit).performClick();
        confirm();
        TestSupport.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first comment row joins project id, user id and text, and the project's statusdesc
        // must take the same text.
        assertEquals("P1|10001|已复现，正在修复", row(backend.table("projectComments").get(0), "projectid", "userid", "comment"));
        assertEquals("已复现，正在修复", backend.first("projects", "id", "P1").get("statusdesc"));
    }

    // ---- helpers ----

    /** Starts the stand-in and logs the user in as the app does, keeping the user's data. */
    private void login(String userId, String password) throws Exception {
        // Each test gets its own backend, kept in the field so stopBackend can stop it.
        backend = TestSupport.startBackend();
        TestSupport.login(userId, password);
    }

    private static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // Copies the intent and sets its component to cls, so an empty intent, or one recorded
        // from another screen, launches the wanted activity with its extras.
        return Robolectric.buildActivity(cls, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The list of the pager's tab at position. */
    private static ListView tabList(Activity activity, int position) {
        MainViewPager pager = activity.findViewById(R.id.shop_signed_viewPager);
        // Asks the pager's FragmentStatePagerAdapter for the tab's fragment and takes the list
        // from that fragment's view.
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
        return page.findViewById(R.id.dept_notice_listView);
    }

    /** The titles the rows of a list show. */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Unwraps a header-view wrapper so footer rows are not read as titles.
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row view is built fresh by the adapter and its tittle text is read.
            out.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.tittle)).getText().toString());
        }
        return out;
    }

    /** Presses "yes" on the confirm dialog. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ddf_right).performClick();
    }

    /** What the camera does: writes a photo to the file it was given. */
    private static void takePhoto(String path) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        // A small 40 by 30 bitmap compressed as JPEG at quality 90 gives the upload real image
        // data.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Joins the named fields with a bar between each pair and no leading bar, passing each value
     * through BackendStub.str.
     */
    private static String row(Map<String, Object> row, String... fields) {
        StringBuilder out = new StringBuilder();
        for (String f : fields) out.append(out.length() > 0 ? "|" : "").append(BackendStub.str(row.get(f)));
        return out.toString();
    }
}
