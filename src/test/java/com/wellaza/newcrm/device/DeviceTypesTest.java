/*
 * Covers the device-type list. DeviceDefineActivity loads the types from the backend, its title
 * button starts a blank NewDeviceActivity for adding, and a tapped row starts the same form filled
 * in for editing. Each save is confirmed and waits for the form to finish, then the still-open
 * list is expected to reload with the change, which is also checked in the backend's devices
 * table. The second test shows an empty name is refused before any request.
 */
package com.wellaza.newcrm.device;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.ui.activity.DeviceDefineActivity;
import com.wellaza.newcrm.ui.activity.NewDeviceActivity;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceTypesTest extends DeviceTestBase {

    @Test
    public void listsDeviceTypesAddsOneAndEditsOne() throws Exception {
        loginAs("10001", "zw123456");
        DeviceDefineActivity define = Robolectric.buildActivity(DeviceDefineActivity.class).setup().get();
        ListView list = (ListView) define.findViewById(R.id.device_listviw);
        // The backend starts with three device types, and waiting on the count covers the
        // asynchronous load.
        TestSupport.await(() -> list.getAdapter().getCount() == 3);
        assertEquals("收银机", rowText(list, 0, R.id.device_name));

        // add: the title button opens the blank form
        ((TitleBarView) define.findViewById(R.id.ass_button)).mButton.performClick();
        // Robolectric only records the started intent, so the form is built from it to keep its
        // extras.
        Intent intent = shadowOf(define).getNextStartedActivity();
        NewDeviceActivity add = Robolectric.buildActivity(NewDeviceActivity.class, intent).setup().get();
        // The blank form carries the creation title, unlike the edit title checked below.
        assertEquals("新建设备", ((TitleBarView) add.findViewById(R.id.cs_title)).mTitle.getText().toString());
        ((TextView) add.findViewById(R.id.device_name)).setText("打印机");
        ((TitleBarView) add.findViewById(R.id.cs_title)).mButton.performClick();
        // The title button only asks for confirmation, and confirming sends the request.
        confirmLatestDialog();
        // The form finishes after a successful save, so the toast is read only after that.
        TestSupport.await(add::isFinishing);
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
        // The list reloads after the form closes and appends the new type as the fourth row,
        // position 3.
        TestSupport.await(() -> list.getAdapter().getCount() == 4);
        assertEquals("打印机", rowText(list, 3, R.id.device_name));

        // edit: a row opens the form with its name and id
        list.performItemClick(null, 1, 1);
        intent = shadowOf(define).getNextStartedActivity();
        NewDeviceActivity edit = Robolectric.buildActivity(NewDeviceActivity.class, intent).setup().get();
        TextView name = (TextView) edit.findViewById(R.id.device_name);
        assertEquals("设备编辑", ((TitleBarView) edit.findViewById(R.id.cs_title)).mTitle.getText().toString());
        assertEquals("电视盒子", name.getText().toString());
        name.setText("4K电视盒子");
        ((TitleBarView) edit.findViewById(R.id.cs_title)).mButton.performClick();
        confirmLatestDialog();
        TestSupport.await(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The list reloads asynchronously, so the test waits for the edited name instead of
        // asserting at once.
        TestSupport.await(() -> rowText(list, 1, R.id.device_name).equals("4K电视盒子"));
        assertEquals("4K电视盒子", backend.first("devices", "id", "2").get("name"));
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        loginAs("10001", "zw123456");
        // Built without an intent, the form opens in add mode.
        NewDeviceActivity add = Robolectric.buildActivity(NewDeviceActivity.class).setup().get();
        ((TitleBarView) add.findViewById(R.id.cs_title)).mButton.performClick();
        assertEquals("请输入设备名", ShadowToast.getTextOfLatestToast());
        // The devices table keeps its three starting rows, so the refusal sent nothing.
        assertEquals(3, backend.table("devices").size());
    }
}
