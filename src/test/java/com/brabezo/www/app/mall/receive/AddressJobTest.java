/*
 * Checks the receive-address screens opened from the mall's My link: the list, adding an address
 * through the area picker with its form checks, editing, and deleting. Each test opens the list
 * through the router and waits for a given number of rows. Results from the add and edit pages are
 * passed back to the list by hand, and the list then reloads. pickArea drives the three-column
 * area dialog by row indexes and confirms, and the store is read after each save to check what the
 * server kept.
 */
package com.brabezo.www.app.mall.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.OrderScreens.click;
import static testsupport.OrderScreens.text;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.receive.add.ReceiveAddressAddActivity;
import com.brabezo.www.app.mall.receive.edit.ReceiveAddressEditActivity;
import com.brabezo.www.app.mall.receive.list.ReceiveAddressListActivity;
import com.brabezo.www.other.dialog.selector.area.AreaSelectorDialog;
import com.google.gson.JsonObject;

import app.navigation.AppRouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.OrderScreens;

/** Receive addresses from the mall My link: list, add with the area picker and its checks, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ReceiveAddressListActivity openList(int rows) {
        Activity host = OrderScreens.host();
        // The row count to wait for is passed in; it is 1 for the seeded Demo User address.
        AppRouter.openReceiveAddressList(host, false); // mall My "我的收货地址"
        ReceiveAddressListActivity list = OrderScreens.openNext(host, ReceiveAddressListActivity.class);
        waitForRows(list, rows);
        return list;
    }

    private static void waitForRows(ReceiveAddressListActivity list, int rows) {
        // Compares getData().size() once the adapter exists, so a wait for 0 rows also works after
        // a delete.
        AppTest.waitFor(rows + " addresses", () -> list.fragment.adapter != null && list.fragment.adapter.getData().size() == rows);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Picks rows in the area dialog, province, city, district and round again, and confirms. */
    private static void pickArea(int... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks cycle through the columns by i % 3, so a fourth index goes back to the province
        // column. pickArea(0, 0, 0, 1) picks a province, a city and a district, then province row
        // 1, which leaves no district chosen.
        int[] columns = {R.id.province_recyclerView, R.id.city_recyclerView, R.id.area_recyclerView};
        for (int i = 0; i < rows.length; i++) {
            RecyclerView column = dialog.findViewById(columns[i % 3]);
            int row = rows[i];
            // A column can fill after the dialog opens, so the wait needs more items than the row
            // index before clicking.
            AppTest.waitFor("area column " + i, () -> column.getAdapter().getItemCount() > row);
            OrderScreens.row(column, row).performClick();
        }
        // Confirm is clicked whatever was picked; checking the choice is left to the add page.
        dialog.findViewById(R.id.confirm_button).performClick();
    }

    @Test
    public void theListShowsTheAddressesAndAddingOneThroughTheAreaPickerRefreshesIt() {
        ReceiveAddressListActivity list = openList(1);
        View first = OrderScreens.row(list.fragment.recyclerView, 0);
        assertEquals("Demo User", text(first, R.id.receiveNameTextView));
        // The seeded address is the default, so its default tag is visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.defaultTextView).getVisibility());

        click(list.findViewById(R.id.addButton));
        ReceiveAddressAddActivity add = OrderScreens.openNext(list, ReceiveAddressAddActivity.class);
        type(add, R.id.nameEditText, "Li Lei");
        type(add, R.id.phoneEditText, "13900000003");
        type(add, R.id.addressEditText, "8 West Lake Road");
        click(add.findViewById(R.id.regionTextView));
        assertEquals(AreaSelectorDialog.class, ShadowDialog.getLatestDialog().getClass());
        // Rows 1, 0, 0 give the region label 浙江省杭州市西湖区 and area_id 9 in the saved address, and the
        // dialog must be closed after confirming.
        pickArea(1, 0, 0);
        assertEquals("浙江省杭州市西湖区", text(add.findViewById(R.id.regionTextView)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Ticking default makes the new address default (is_default 1), and the server turns the
        // old one to 2.
        click(add.findViewById(R.id.isDefaultCheckBox));
        click(add.findViewById(R.id.saveButton));
        AppTest.waitFor("the save", add::isFinishing);

        JsonObject added = server.store.find("addresses", "addr_id", "2");
        assertEquals(9, added.get("area_id").getAsInt());
        assertEquals(1, added.get("is_default").getAsInt());
        assertEquals(2, server.store.find("addresses", "addr_id", "1").get("is_default").getAsInt());
        // The add page's result is fed to the list by hand; after the reload the new default is
        // listed first.
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        waitForRows(list, 2);
        assertEquals("Li Lei", list.fragment.adapter.getItem(0).getName());
    }

    @Test
    public void addingChecksNamePhoneAndAreaBeforeSending() {
        ReceiveAddressListActivity list = openList(1);
        click(list.findViewById(R.id.addButton));
        ReceiveAddressAddActivity add = OrderScreens.openNext(list, ReceiveAddressAddActivity.class);
        View save = add.findViewById(R.id.saveButton);
        // Each missing field is tried in turn. No name gives the name toast, and a seven-digit
        // phone gives the phone toast, so a short number is rejected as well as an empty one.
        click(save);
        assertEquals("请填写收货人姓名", AppTest.latestToast());
        type(add, R.id.nameEditText, "Li Lei");
        type(add, R.id.phoneEditText, "1390000");
        click(save);
        assertEquals("请填写联系电话", AppTest.latestToast());
        type(add, R.id.phoneEditText, "13900000003");
        type(add, R.id.addressEditText, "8 West Lake Road");
        click(add.findViewById(R.id.regionTextView));
        pickArea(0, 0, 0, 1); // a district, then another province: no district of it is chosen
        click(save);
        // The area toast comes last and nothing is posted: the page stays open and the table still
        // holds one address.
        assertEquals("请选择所在地区", AppTest.latestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, server.store.table("addresses").size());
    }

    @Test
    public void editingChecksTheAddressThenSavesAndDeletingRemoves() {
        ReceiveAddressListActivity list = openList(1);
        click(OrderScreens.row(list.fragment.recyclerView, 0).findViewById(R.id.editLayout));
        ReceiveAddressEditActivity edit = OrderScreens.openNext(list, ReceiveAddressEditActivity.class);
        // The edit page shows the seeded region with spaces between its parts.
        assertEquals("广东省 广州市 天河区", text(edit.regionTextView));
        // Clearing the detailed address must block the save with its own toast.
        edit.addressEditText.setText("");
        click(edit.findViewById(R.id.saveButton));
        assertEquals("请填写详细地址", AppTest.latestToast());
        edit.addressEditText.setText("2 Tianhe Road");
        click(edit.findViewById(R.id.saveButton));
        AppTest.waitFor("the save", edit::isFinishing);
        assertEquals("2 Tianhe Road", server.store.find("addresses", "addr_id", "1").get("address").getAsString());
        shadowOf(list).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        // addrStr is the spaced region followed by the street, so the reload shows up once the new
        // street appears there.
        AppTest.waitFor("the reload", () -> "广东省 广州市 天河区 2 Tianhe Road".equals(list.fragment.adapter.getItem(0).getAddrStr()));

        click(OrderScreens.row(list.fragment.recyclerView, 0).findViewById(R.id.editLayout));
        ReceiveAddressEditActivity again = OrderScreens.openNext(list, ReceiveAddressEditActivity.class);
        // Delete removes the row from the store and finishes the page; once the result is passed
        // back, the list waits for zero rows.
        click(again.findViewById(R.id.delButton));
        AppTest.waitFor("the delete", again::isFinishing);
        assertNull(server.store.find("addresses", "addr_id", "1"));
        shadowOf(list).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), null);
        waitForRows(list, 0);
    }
}
