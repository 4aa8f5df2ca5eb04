/*
 * Robolectric tests of the organisation screens: accounts, teams and the area tree. They run
 * against a stub backend that is started fresh for each test, with a login at the start.
 * Robolectric does not launch the activities the app starts, so each next screen is built from the
 * intent its shadow recorded. pickRow builds a picker, taps a row and hands its result back to the
 * caller. Tests then wait for the stub's rows and the toast the screen shows. openAccount and
 * openPudong reach the account details and the circles of one district, and pick chooses a row in
 * the latest selection dialog.
 */
package com.wellaza.newcrm.organisation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.ui.activity.AccountDeleteActivity;
import com.wellaza.newcrm.ui.activity.AddUserActivity;
import com.wellaza.newcrm.ui.activity.NewTeamActivity;
import com.wellaza.newcrm.ui.activity.SelectAreaActivity;
import com.wellaza.newcrm.ui.activity.SelectTeamLeaderActivity;
import com.wellaza.newcrm.ui.activity.TeamManagerActivity;
import com.wellaza.newcrm.ui.activity.TeamdetailsActivity;
import com.wellaza.newcrm.ui.activity.AccountManagerActivity;
import com.wellaza.newcrm.ui.activity.AddNodeUserActivity;
import com.wellaza.newcrm.ui.activity.FunctionalAreaActivity;
import com.wellaza.newcrm.ui.activity.FunctionalAuthorityActivity;
import com.wellaza.newcrm.ui.activity.NewOrEditNodeActivity;
import com.wellaza.newcrm.ui.activity.AccountdetailsActivity;
import com.wellaza.newcrm.ui.activity.NewAccountActivity;
import com.wellaza.newcrm.ui.activity.PersonalTransferActivity;
import com.wellaza.newcrm.ui.activity.SelectObjectTeamActivity;
import com.wellaza.newcrm.ui.activity.SelectShopReceiverActivity;
import com.wellaza.newcrm.ui.activity.ShopTransferActivity;
import com.wellaza.newcrm.ui.activity.SelectFreeUserActivity;
import com.wellaza.newcrm.utils.MD5;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrganisationTest {

    /**
     * Stub backend of the current test; tests read its tables and sometimes edit rows in place
     * before a screen loads them.
     */
    private BackendStub backend;

    @Before
    public void logIn() throws Exception {
        // Started before login so the login request is answered by the stub.
        backend = TestSupport.startBackend();
        TestSupport.login("10001", "zw123456");
    }

    @After
    public void stopBackend() {
        // Stopped after every test so the next one starts its own stub.
        backend.stop();
    }

    @Test
    public void accountsAreListedAndANewOneIsMadeFromAFreePerson() throws Exception {
        Activity entry = Robolectric.buildActivity(FunctionalAuthorityActivity.class).setup().get();
        entry.findViewById(R.id.account_manager).performClick();
        // The manager screen is built from the intent the entry screen's tap recorded.
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        ListView accounts = manager.findViewById(R.id.account_listview);
        // The list fills asynchronously from the stub, so the test waits until all three account
        // rows are laid out.
        TestSupport.await(() -> accounts.getChildCount() == 3);
        assertEquals("李娜", text(accounts.getChildAt(0), R.id.user_name));
        // The team column joins the team name and role with a run of spaces.
        assertEquals("华东市场二组          兼职", text(accounts.getChildAt(0), R.id.user_team));
        assertEquals("自由人员          运维", text(accounts.getChildAt(1), R.id.user_team)); // 王强's group 21 is no team
        ((TitleBarView) manager.findViewById(R.id.ass_button)).mButton.performClick();
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(NewAccountActivity.class.getName(), next.getComponent().getClassName());

        NewAccountActivity form = Robolectric.buildActivity(NewAccountActivity.class, next).setup().get();
        // An empty form is refused with a toast before any request is made.
        form.findViewById(R.id.ac_commit).performClick();
        assertEquals("请把信息填写完整！", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.user_dept).performClick();
        pick(0); // 市场部
        form.findViewById(R.id.user_actor).performClick();
        pick(1); // 组长
        form.findViewById(R.id.user_name).performClick();
        // The free-person picker is started for a result; pickRow chooses row 1 and delivers the
        // result to the form.
        pickRow(form, SelectFreeUserActivity.class, 1); // 孙丽
        assertEquals("孙丽", text(form.getWindow().getDecorView(), R.id.user_name));
        form.findViewById(R.id.ac_commit).performClick();
        // The commit only goes ahead after the right-hand confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();

        TestSupport.await(() -> backend.first("users", "name", "孙丽") != null);
        TestSupport.await(() -> "新建成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The role chosen at dialog position 1 is stored as roletype "1".
        assertEquals("1", BackendStub.str(backend.first("users", "name", "孙丽").get("roletype")));
        // The staff record S02 is linked to the new account's id 10005.
        assertEquals("10005", BackendStub.str(backend.first("org_staff", "id", "S02").get("userid")));
    }

    @Test
    public void anAccountsDetailsAreUpdated() throws Exception {
        Activity details = openAccount(0); // 李娜
        assertEquals("市场部", text(details.getWindow().getDecorView(), R.id.user_dept));
        assertEquals("兼职", text(details.getWindow().getDecorView(), R.id.user_actor));
        // Toggling the online switch and committing stores isAbleOperat "1" for userid 10002.
        details.findViewById(R.id.user_isOnline).performClick();
        details.findViewById(R.id.ac_commit).performClick();
        TestSupport.await(() -> "1".equals(BackendStub.str(backend.first("users", "userid", "10002").get("isAbleOperat"))));
        // The details screen finishes once the update succeeds.
        TestSupport.await(details::isFinishing);
        TestSupport.await(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deletingAnAccountHandsItsShopsToThePickedPerson() throws Exception {
        Activity details = openAccount(0); // 李娜, whose shop is 文三路书店
        ((TitleBarView) details.findViewById(R.id.ass_button)).mButton.performClick();
        // Menu position 2 on the details screen deletes the account, which first asks for a
        // receiver of its shops.
        pick(2); // 删除账户
        pickRow(details, AccountDeleteActivity.class, 1); // 王强
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();

        // The account row disappears from the stub once deletion completes.
        TestSupport.await(() -> backend.first("users", "userid", "10002") == null);
        // The deleted account's shop 20005 now has the picked receiver 10003 as operator.
        assertEquals("10003", BackendStub.str(backend.first("shop_merchants", "shopid", 20005).get("operatorid")));
        assertEquals("", BackendStub.str(backend.first("org_teams", "groupid", "12").get("leaderid"))); // 李娜 led it
        TestSupport.await(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPersonMovesToAnotherTeamAndHandsTheirShopsToThePickedReceiver() throws Exception {
        // The stub row is edited before openAccount, so the details screen loads the account with
        // roletype 0.
        backend.first("users", "userid", "10002").put("roletype", 0); // 李娜 as a plain member
        Activity details = openAccount(0);
        ((TitleBarView) details.findViewById(R.id.ass_button)).mButton.performClick();
        pick(0); // 人员调动
        // The transfer screen is started for a result, so its intent comes from the for-result
        // queue.
        Intent next = shadowOf(details).getNextStartedActivityForResult().intent;
        Activity transfer = Robolectric.buildActivity(PersonalTransferActivity.class, next).setup().get();
        transfer.findViewById(R.id.object_team_ll).performClick();
        // Choosing a target team is refused until a transfer style has been picked.
        assertEquals("请先选择调动方式！", ShadowToast.getTextOfLatestToast());
        transfer.findViewById(R.id.transfer_style_ll).performClick();
        pick(1); // 调任他组组员
        transfer.findViewById(R.id.object_team_ll).performClick();
        pickRow(transfer, SelectObjectTeamActivity.class, 0);
        assertEquals("华东市场一组", text(transfer.getWindow().getDecorView(), R.id.object_team));
        transfer.findViewById(R.id.shop_receiver_ll).performClick();
        pickRow(transfer, SelectShopReceiverActivity.class, 1);
        assertEquals("王强", text(transfer.getWindow().getDecorView(), R.id.shop_receiver));
        // On this screen ass_button is clicked directly, not through a TitleBarView's mButton.
        transfer.findViewById(R.id.ass_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();

        // groupid "11" is the team picked at row 0 of the target-team picker.
        TestSupport.await(() -> "11".equals(BackendStub.str(backend.first("users", "userid", "10002").get("groupid"))));
        assertEquals("10003", BackendStub.str(backend.first("shop_merchants", "shopid", 20005).get("operatorid")));
        assertEquals("", BackendStub.str(backend.first("org_teams", "groupid", "12").get("leaderid"))); // 李娜 led it
        TestSupport.await(() -> "调动成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPersonsShopsAreHandedOverToThePickedPerson() throws Exception {
        Activity details = openAccount(0); // 李娜
        ((TitleBarView) details.findViewById(R.id.ass_button)).mButton.performClick();
        pick(1); // 商家交接
        pickRow(details, ShopTransferActivity.class, 1); // 王强, then thought better of
        // The left button cancels, so nothing changes and the handover menu is opened again.
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_left).performClick();
        ((TitleBarView) details.findViewById(R.id.ass_button)).mButton.performClick();
        pick(1);
        pickRow(details, ShopTransferActivity.class, 0); // 张伟
        // The confirm message names the current account and the picked receiver.
        assertEquals("确定将当前李娜的商家指派给张伟运营?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ddf_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();

        // Shop 20005 moves to operator 10001, the person picked the second time.
        TestSupport.await(() -> "10001".equals(BackendStub.str(backend.first("shop_merchants", "shopid", 20005).get("operatorid"))));
        TestSupport.await(() -> "交接成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTeamIsMadeWithAPickedAreaLeaderAndMembersAndItsDetailsOpen() throws Exception {
        backend.first("users", "userid", "10001").put("position", 1); // only position 1 may make teams
        // Logging in again through HttpRequest and saving the user makes the app's stored user
        // carry position 1 too, not only the stub row.
        HttpRequest.getInstance().login("10001", MD5.getMD5("zw123456".getBytes())).toBlocking().first().data.saveUserInfo();
        // A user with an empty groupid is added so that it shows up among the members that can be
        // added.
        backend.table("users").add(new java.util.HashMap<>(java.util.Map.of("userid", "10009", "name", "赵敏", "groupid", "")));
        TeamManagerActivity manager = Robolectric.buildActivity(TeamManagerActivity.class).setup().get();
        ListView teams = manager.findViewById(R.id.team_listview);
        TestSupport.await(() -> teams.getChildCount() == 3);
        // The area column joins city and circle with a single space.
        assertEquals("上海市 陆家嘴片区", text(teams.getChildAt(0), R.id.user_area));
        assertEquals("组长  张伟", text(teams.getChildAt(0), R.id.user_team));
        ((TitleBarView) manager.findViewById(R.id.ass_button)).mButton.performClick();
        NewTeamActivity form = Robolectric.buildActivity(NewTeamActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        ((TextView) form.findViewById(R.id.team_name)).setText("浦东新组");
        form.findViewById(R.id.area_tv).performClick();
        pickRow(form, SelectAreaActivity.class, 1); // 张江片区
        form.findViewById(R.id.team_leader).performClick();
        pickRow(form, SelectTeamLeaderActivity.class, 0); // 王强
        form.findViewById(R.id.add_user).performClick();
        // The member picker is started for a result and built here from that intent.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        AddUserActivity addUser = Robolectric.buildActivity(AddUserActivity.class, pick).setup().get();
        ListView users = addUser.findViewById(R.id.search_listview);
        TestSupport.await(() -> users.getAdapter() != null && users.getAdapter().getCount() == 3);
        int zhao = 0;
        while (!"赵敏".equals(((TaskUser) users.getAdapter().getItem(zhao)).name)) zhao++;
        users.performItemClick(users.getAdapter().getView(zhao, null, users), zhao, zhao);
        addUser.findViewById(R.id.task_button).performClick();
        // The form receives result code 600 together with the picker's result intent.
        shadowOf(form).receiveResult(pick, 600, shadowOf(addUser).getResultIntent());
        assertEquals("组员 (1人)", text(form.getWindow().getDecorView(), R.id.user_num));
        ((TitleBarView) form.findViewById(R.id.ass_button)).mButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();

        TestSupport.await(() -> backend.first("org_teams", "groupname", "浦东新组") != null);
        // The list reloads after the save, and the new team shows as a fourth row.
        TestSupport.await(() -> teams.getAdapter().getCount() == 4); // the list reloads on "team_refresh"
        View row = teams.getAdapter().getView(3, null, teams);
        assertEquals("浦东新组", text(row, R.id.user_name));
        assertEquals("组长  王强", text(row, R.id.user_team));
        // The added member is moved to groupid "14", the new team.
        assertEquals("14", BackendStub.str(backend.first("users", "userid", "10009").get("groupid")));
        teams.performItemClick(row, 3, 3);
        // Tapping the team row starts the details screen, which is built from the manager's
        // recorded intent.
        Activity details = Robolectric.buildActivity(TeamdetailsActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        assertEquals("浦东新组", text(details.getWindow().getDecorView(), R.id.org_team_name));
        assertEquals("上海市 张江片区", text(details.getWindow().getDecorView(), R.id.org_team_area));
        // The count covers both the picked leader and the added member.
        assertEquals("组员 (2人)", text(details.getWindow().getDecorView(), R.id.org_team_num)); // 王强 and 赵敏
    }

    @Test
    public void theAreaTreeOpensAndANodeIsAddedWithAPickedPrincipal() throws Exception {
        FunctionalAreaActivity tree = Robolectric.buildActivity(FunctionalAreaActivity.class).setup().get();
        ListView nodes = tree.findViewById(R.id.func_area_listview);
        // At the top level the tree shows two nodes.
        TestSupport.await(() -> nodes.getChildCount() == 2);
        assertEquals("上海市", text(nodes.getChildAt(0), R.id.area_name));
        // Tapping subordinate replaces the list with the children of that node.
        nodes.getChildAt(0).findViewById(R.id.subordinate).performClick();
        TestSupport.await(() -> "浦东新区".equals(text(nodes.getChildAt(0), R.id.area_name)));
        nodes.getChildAt(0).findViewById(R.id.more_edit).performClick();
        // Menu position 0 on this node adds a child node.
        pick(0); // 增加节点
        Intent add = shadowOf(tree).getNextStartedActivity();
        assertEquals(3, add.getIntExtra("parenttype", -1)); // 浦东新区 lies under 上海市, a city
        NewOrEditNodeActivity form = Robolectric.buildActivity(NewOrEditNodeActivity.class, add).setup().get();
        ((TextView) form.findViewById(R.id.node_name)).setText("世纪公园片区");
        form.findViewById(R.id.ass_button).performClick();
        // The node is refused while its type is still unset.
        assertEquals("信息填写完整！", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.node_type).performClick();
        pick(0); // 商圈
        form.findViewById(R.id.add_node_user).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity principals = Robolectric.buildActivity(AddNodeUserActivity.class, pick).setup().get();
        ListView users = principals.findViewById(R.id.org_list);
        // The principal list shows four candidates once loaded; the row at position 1 is picked.
        TestSupport.await(() -> users.getChildCount() == 4);
        users.performItemClick(users.getChildAt(1), 1, 1); // 李娜
        ((TitleBarView) principals.findViewById(R.id.org_title)).mButton.performClick();
        // The form gets the principal screen's own result code and intent, as a real return would
        // give.
        shadowOf(form).receiveResult(pick, shadowOf(principals).getResultCode(), shadowOf(principals).getResultIntent());
        assertEquals("负责人 (1人)", text(form.getWindow().getDecorView(), R.id.user_num));
        form.findViewById(R.id.ass_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();

        TestSupport.await(() -> backend.first("shop_areas", "name", "世纪公园片区") != null);
        // The new circle gets code 310103, after the two circles already there, 310101 and 310102.
        assertEquals("310103", BackendStub.str(backend.first("shop_areas", "name", "世纪公园片区").get("code")));
        // The picked principal 10002 is linked to the new code in org_area_leaders.
        assertEquals("10002", BackendStub.str(backend.first("org_area_leaders", "code", "310103").get("userid")));
        TestSupport.await(() -> nodes.getChildCount() == 2 && "上海市".equals(text(nodes.getChildAt(0), R.id.area_name))); // "node_refresh" reloads the top
    }

    @Test
    public void aNodeIsEditedWithItsPrincipalsShown() throws Exception {
        FunctionalAreaActivity tree = Robolectric.buildActivity(FunctionalAreaActivity.class).setup().get();
        // openPudong leaves the list showing the circles of the district.
        ListView nodes = openPudong(tree);
        nodes.getChildAt(0).findViewById(R.id.subordinate).performClick(); // 陆家嘴片区
        // Tapping subordinate on the first circle lists its streets.
        TestSupport.await(() -> "环路商区".equals(text(nodes.getChildAt(0), R.id.area_name)));
        nodes.getChildAt(0).findViewById(R.id.more_edit).performClick();
        pick(0); // 编辑节点
        NewOrEditNodeActivity street = Robolectric.buildActivity(NewOrEditNodeActivity.class, shadowOf(tree).getNextStartedActivity()).setup().get();
        // The edit form opens showing the street's stored type.
        assertEquals("写字楼", text(street.getWindow().getDecorView(), R.id.area_type));
        street.findViewById(R.id.ass_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
        TestSupport.await(() -> "更新成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Saving the street unchanged stores businessdistrict "2" for code 31010101.
        assertEquals("2", BackendStub.str(backend.first("shop_areas", "code", "31010101").get("businessdistrict")));

        // After the save the tree reloads its top level, so the walk down to the circles starts
        // again.
        openPudong(tree);
        nodes.getChildAt(0).findViewById(R.id.more_edit).performClick(); // 陆家嘴片区
        // On a circle, position 0 adds a node, so edit is at position 1.
        pick(1); // 编辑节点
        NewOrEditNodeActivity form = Robolectric.buildActivity(NewOrEditNodeActivity.class, shadowOf(tree).getNextStartedActivity()).setup().get();
        assertEquals("陆家嘴片区", text(form.getWindow().getDecorView(), R.id.node_name));
        // Principals load after the form opens, so the test waits for the count to show one.
        TestSupport.await(() -> "负责人 (1人)".equals(text(form.getWindow().getDecorView(), R.id.user_num))); // 张伟
        ((TextView) form.findViewById(R.id.node_name)).setText("陆家嘴金融片区");
        form.findViewById(R.id.ass_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();

        TestSupport.await(() -> "陆家嘴金融片区".equals(backend.first("shop_areas", "code", "310101").get("name")));
        // The renamed circle keeps its principal 10001.
        assertEquals("10001", BackendStub.str(backend.first("org_area_leaders", "code", "310101").get("userid")));
    }

    @Test
    public void aNodeIsDeletedAndACircleMergedIntoAnother() throws Exception {
        FunctionalAreaActivity tree = Robolectric.buildActivity(FunctionalAreaActivity.class).setup().get();
        ListView nodes = openPudong(tree);
        nodes.getChildAt(1).findViewById(R.id.subordinate).performClick(); // 张江片区
        TestSupport.await(() -> "科苑商区".equals(text(nodes.getChildAt(0), R.id.area_name)));
        nodes.getChildAt(0).findViewById(R.id.more_edit).performClick();
        // The street is deleted after the confirm dialog.
        pick(1); // 删除节点 (a street has no 增加节点)
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
        // The deleted street 31010201 is gone from the stub.
        TestSupport.await(() -> backend.first("shop_areas", "code", "31010201") == null);
        TestSupport.await(() -> "删除节点成功".equals(ShadowToast.getTextOfLatestToast()));

        // The tree reloads after the deletion, so the walk down starts again.
        openPudong(tree);
        nodes.getChildAt(1).findViewById(R.id.more_edit).performClick(); // 张江片区
        // Menu position 3 on a circle opens the merge dialog.
        pick(3); // 合并到商圈
        Dialog merge = ShadowDialog.getLatestDialog();
        merge.findViewById(R.id.xz_list).performClick();
        // The target picker is started by the tree activity itself, so pickRow runs against the
        // tree.
        pickRow(tree, SelectAreaActivity.class, 0); // 陆家嘴片区, the other circle of 上海市
        assertEquals("目标商圈:陆家嘴片区", text(merge.getWindow().getDecorView(), R.id.xz_list_tv));
        merge.findViewById(R.id.ddf_right).performClick();

        // Merging removes circle 310102 from the stub.
        TestSupport.await(() -> backend.first("shop_areas", "code", "310102") == null);
        // The merged circle's shop 20002 now belongs to area 310101.
        assertEquals("310101", BackendStub.str(backend.first("shop_merchants", "shopid", 20002).get("areaId")));
        TestSupport.await(() -> "合并商圈成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Goes down the tree to 浦东新区's circles. */
    private static ListView openPudong(FunctionalAreaActivity tree) throws Exception {
        ListView nodes = tree.findViewById(R.id.func_area_listview);
        // Checking the first row's name as well as the count makes sure the list has reloaded to
        // the top, not just held two rows.
        TestSupport.await(() -> nodes.getChildCount() == 2 && "上海市".equals(text(nodes.getChildAt(0), R.id.area_name)));
        nodes.getChildAt(0).findViewById(R.id.subordinate).performClick();
        TestSupport.await(() -> "浦东新区".equals(text(nodes.getChildAt(0), R.id.area_name)));
        nodes.getChildAt(0).findViewById(R.id.subordinate).performClick();
        TestSupport.await(() -> "陆家嘴片区".equals(text(nodes.getChildAt(0), R.id.area_name)));
        return nodes;
    }

    /** Opens a row of the account list in the details screen, as the list does. */
    private static Activity openAccount(int row) throws Exception {
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        ListView accounts = manager.findViewById(R.id.account_listview);
        // Waits until the requested row has been laid out, since the list fills asynchronously.
        TestSupport.await(() -> accounts.getChildCount() > row);
        accounts.performItemClick(accounts.getChildAt(row), row, row);
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(AccountdetailsActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the intent the row tap recorded, after checking it targets the
        // details screen.
        return Robolectric.buildActivity(AccountdetailsActivity.class, next).setup().get();
    }

    /** Picks a row of the latest SelectInfoDialog. */
    private static void pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dsi_listView);
        // A null view is passed, so the item listener only uses the position.
        list.performItemClick(null, position, position);
    }

    /** Opens the picker the caller just started, taps a row once loaded, and hands its result back. */
    private static void pickRow(Activity caller, Class<? extends Activity> picker, int position) throws Exception {
        // Takes the intent from the for-result queue and checks it targets the expected picker
        // before building it.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, intent).setup().get();
        ListView list = findList(screen.getWindow().getDecorView());
        // Waits for the adapter and enough rows, since picker lists load from the stub.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(null, position, position);
        // A result intent must be set by the row tap before it is handed back.
        assertNotNull(shadowOf(screen).getResultIntent());
        // Hands the picker's result back to the caller with the original intent, as Android would
        // after the picker finishes.
        shadowOf(caller).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null if the tree has
     * none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // Throws if the view with that id is not found or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
