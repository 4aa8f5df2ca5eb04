/*
 * Tests the message centre under Robolectric against a local backend stub, logged in as 10001
 * before each test and stopped after it. It covers the inbox and sent tabs, and opening, deleting,
 * writing and searching messages. Lists are checked through their laid-out children, where the
 * load-more footer counts as a child. Read state is told apart by the avatar's background
 * drawable. Gestures are faked with drag, which sends down, move and up events. Server effects are
 * checked in the stub's tables, and confirm dialogs are accepted through confirm.
 */
package com.wellaza.newcrm.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.ui.activity.AddUserActivity;
import com.wellaza.newcrm.ui.activity.MessageActivity;
import com.wellaza.newcrm.ui.activity.MessageDetailActivity;
import com.wellaza.newcrm.ui.activity.NewMessageActivity;
import com.wellaza.newcrm.ui.activity.SearchMessageActivity;
import com.wellaza.newcrm.ui.adapter.NewsAdapter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private BackendStub backend;

    @Before
    public void logIn() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.login("10001", "zw123456");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void inboxListsReceivedMessagesRefreshesAndLoadsTheNextPage() throws Exception {
        View inbox = page(Robolectric.buildActivity(MessageActivity.class).setup().get(), 0);
        SwipeListView list = inbox.findViewById(R.id.example_lv_list);
        // The first page holds 15 messages for 10001.
        TestSupport.await(() -> list.getChildCount() == 16); // 15 rows and the footer
        assertEquals("李娜", text(list.getChildAt(0), R.id.message_tittle));
        assertEquals("关于门店巡查报告，请查看并及时处理。", text(list.getChildAt(0), R.id.message_content));
        // An unread message shows the unread avatar and a read one the plain avatar.
        assertEquals(R.drawable.tou_xiang_wei_du_xiao_xi, picture(list.getChildAt(2)));
        assertEquals(R.drawable.tou_xiang, picture(list.getChildAt(3)));

        // Inserted straight into the stub with isread 0, so only a reload can make it appear; its
        // time sorts it first.
        backend.table("messages").add(row("id", "900", "userid", "10003", "memo", "新到的消息", "createtime", "2026-12-01 08:00", "realcreatetime", "2026-12-01 08:00:00"));
        backend.table("messageReceipts").add(row("id", "901", "msgid", "900", "userid", "10001", "isread", 0));
        PullRefreshFrameLayout ptr = inbox.findViewById(R.id.inbox_ptr);
        ptr.setDurationToClose(0); // the test clock stands still, so the header's scroll must end at once
        ptr.setDurationToCloseHeader(0);
        // A vertical pull from y 10 to 600 triggers the refresh header.
        drag(ptr, 100, 10, 100, 600); // pull down
        TestSupport.await(() -> "新到的消息".equals(text(list.getChildAt(0), R.id.message_content)));

        // A long upward drag scrolls to the footer, which loads page two.
        drag(list, 0, 400, 0, -20000); // to the end of the list
        // 18 message rows plus the footer; the last row is the oldest message and the footer now
        // reports no more pages.
        TestSupport.await(() -> list.getChildCount() == 19);
        assertEquals("关于年会报名，请查看并及时处理。", text(list.getChildAt(17), R.id.message_content));
        assertEquals("没有更多了", text(list.getChildAt(18), R.id.foot_view_item_tv));
    }

    @Test
    public void openingAMessageShowsItAndMarksItRead() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        SwipeListView list = page(activity, 0).findViewById(R.id.example_lv_list);
        TestSupport.await(() -> list.getChildCount() > 1);
        // Tapping a row's front layer opens it.
        list.getChildAt(1).findViewById(R.id.MenuLayout).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        assertEquals("主题：王强", text(detail.getWindow().getDecorView(), R.id.topic_m));
        assertEquals("内容：关于本月销量汇总，请查看并及时处理。", text(detail.getWindow().getDecorView(), R.id.topic_c));
        assertEquals("时间：2026-11-27 09:30:00", text(detail.getWindow().getDecorView(), R.id.time_m));
        // Opening a message marks its receipt read in the stub; the value is compared as a string.
        TestSupport.await(() -> "1".equals(BackendStub.str(backend.first("messageReceipts", "id", "102").get("isread"))));
        // The inbox row then switches to the read avatar.
        TestSupport.await(() -> picture(list.getChildAt(1)) == R.drawable.tou_xiang);
    }

    @Test
    public void swipingARowOpenAndTappingDeleteRemovesIt() throws Exception {
        SwipeListView list = page(Robolectric.buildActivity(MessageActivity.class).setup().get(), 0).findViewById(R.id.example_lv_list);
        TestSupport.await(() -> list.getChildCount() > 1);
        // A leftward horizontal drag across the first row opens its swipe menu.
        drag(list, 300, 20, -300, 20);
        assertTrue(list.isOpen());
        list.getChildAt(0).findViewById(R.id.delected_tx).performClick();
        confirm();

        // Deleting sets the receipt's deleted flag to "1" rather than removing the row from the
        // stub.
        TestSupport.await(() -> "1".equals(BackendStub.str(backend.first("messageReceipts", "id", "101").get("deleted"))));
        TestSupport.await(() -> "关于本月销量汇总，请查看并及时处理。".equals(text(list.getChildAt(0), R.id.message_content)));
        assertEquals(16, list.getChildCount()); // the 16th message moved up from page two
    }

    @Test
    public void sentBoxListsTheUsersSentMessages() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Switches to the sent tab, page 1 of the pager.
        activity.findViewById(R.id.send).performClick();
        SwipeListView list = page(activity, 1).findViewById(R.id.example_lv_list);
        TestSupport.await(() -> list.getChildCount() == 3);
        // Sent rows name their receivers joined by commas.
        assertEquals("发给：李娜,王强", text(list.getChildAt(0), R.id.message_tittle));
        assertEquals("本周五下午三点在三楼会议室开区域例会。", text(list.getChildAt(0), R.id.message_content));
        assertEquals("发给：李娜", text(list.getChildAt(1), R.id.message_tittle));
    }

    @Test
    public void writingAMessageToAPickedReceiverReachesTheirInbox() throws Exception {
        NewMessageActivity activity = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
        activity.findViewById(R.id.receiver).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The receiver picker is opened for a result with the extra paras set to 2.
        assertEquals(2, pick.getIntExtra("paras", 0));

        AddUserActivity addUser = Robolectric.buildActivity(AddUserActivity.class, pick).setup().get();
        ListView users = addUser.findViewById(R.id.search_listview);
        // The picker lists three users.
        TestSupport.await(() -> users.getAdapter() != null && users.getAdapter().getCount() == 3);
        assertEquals("李娜", ((com.wellaza.newcrm.entity.TaskUser) users.getAdapter().getItem(1)).name);
        ((TextView) addUser.findViewById(R.id.search_text)).setText("wq");
        // Filtering by the typed text leaves one user, the one later shown as receiver.
        assertEquals(1, users.getAdapter().getCount());
        users.performItemClick(users.getAdapter().getView(0, null, users), 0, 0);
        // The button counts the picked users out of all listed.
        assertEquals("确定(1/3)", text(addUser.getWindow().getDecorView(), R.id.task_button));
        addUser.findViewById(R.id.task_button).performClick();
        // Confirming returns result code 600, which is delivered to the writer below.
        assertEquals(600, shadowOf(addUser).getResultCode());

        shadowOf(activity).receiveResult(pick, 600, shadowOf(addUser).getResultIntent());
        assertEquals("王强", text(activity.getWindow().getDecorView(), R.id.auto_receiver));
        ((TextView) activity.findViewById(R.id.message_content)).setText("明天上午十点提交月报");
        activity.findViewById(R.id.send_message).performClick();
        confirm();

        TestSupport.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        Map<String, Object> sent = backend.first("messages", "memo", "明天上午十点提交月报");
        assertEquals("10001", sent.get("userid"));
        // The receipt for the new message goes to 10003, the picked receiver.
        assertEquals("10003", backend.first("messageReceipts", "msgid", sent.get("id")).get("userid"));
    }

    @Test
    public void incompleteOrTooLongMessagesAreRefused() {
        NewMessageActivity activity = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
        TextView content = activity.findViewById(R.id.message_content);
        TextView receiver = activity.findViewById(R.id.auto_receiver);
        View send = activity.findViewById(R.id.send_message);

        receiver.setText("王强");
        send.performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        receiver.setText("");
        content.setText("你好");
        send.performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        receiver.setText("王强");
        // Builds 126 copies of one character, one over the limit the toast gives.
        content.setText(new String(new char[126]).replace('\0', '字'));
        send.performClick();
        assertEquals("消息字数不能超过125个字", ShadowToast.getTextOfLatestToast());
        // Every refusal is a toast, so no confirm dialog was opened.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void searchingByAWordListsMatchesAndOpensOne() throws Exception {
        SearchMessageActivity activity = Robolectric.buildActivity(SearchMessageActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.search_text)).setText("合同");
        activity.findViewById(R.id.search_menu).performClick();
        ViewGroup results = activity.findViewById(R.id.list_result);
        TestSupport.await(() -> results.getChildCount() > 0);
        // Exactly one message contains the searched word.
        assertEquals(1, results.getChildCount());
        assertEquals("关于合同归档提醒，请查看并及时处理。", text(results.getChildAt(0), R.id.message_content));

        results.getChildAt(0).findViewById(R.id.MenuLayout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the content through the "content" extra.
        assertEquals("关于合同归档提醒，请查看并及时处理。", next.getStringExtra("content"));
    }

    private static View page(MessageActivity activity, int index) {
        MainViewPager pager = activity.findViewById(R.id.viewPager);
        // Takes the fragment for that tab from the pager's adapter and returns its view, which
        // setup() must have created.
        return ((NewsAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int picture(View row) {
        // The resource id the row's avatar background was inflated from, e.g. the unread or read
        // avatar.
        return shadowOf(row.findViewById(R.id.user_picture).getBackground()).getCreatedFromResId();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ddf_right).performClick();
    }

    /** A finger drag on the list from one point to another, then lifted. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++) {
            // Four evenly spaced moves, e.g. y 10 to 600 gives 157.5, 305, 452.5 and 600, with
            // event times one millisecond apart.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Keys and values alternate; an odd count makes kv[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
