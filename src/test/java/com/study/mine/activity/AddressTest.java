/*
 * Tests the address list and address form against the stub server. A test ContentProvider
 * registered under the contacts authority serves two fixed people for the contact import. The main
 * test walks the form's field checks in order, imports a contact, picks a region and saves. It
 * then adds a second address as default, edits one and deletes one, reading the server's address
 * array after each step. After every change the list activity is paused and resumed so it reloads
 * before its rows are clicked.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.study.asset.activity.ViewFinder;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.study.mine.R;
import server.StubServer;

public class AddressTest extends AppTest {

    /** The phone's contacts provider with two people. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Column order follows the request. When the first column asked for is the phone
            // number, rows are written number first, otherwise name first. Rows come out Zoe then
            // Amy and sortOrder is ignored here, so Amy showing first in the picker means the
            // ordering happens after the query.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] person : new String[][]{{"Zoe", "139 0000 0009"}, {"Amy", "138 1111 2222"}}) {
                cursor.addRow(ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[0]) ? new Object[]{person[1], person[0]} : person);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Reads the signed-in account's addresses straight from the stub server, so assertions check
     * stored state rather than what the list shows.
     */
    static JsonArray addresses() {
        return StubServer.user(Mine.LILY).getAsJsonArray("addresses");
    }

    static void save(AddAddressActivity form, String toast) {
        form.viewDelegate.btnSave.performClick();
        // The wait lets the save's request finish, which closes the form, before the toast is
        // read.
        waitUntil(form::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Add (empty fields refused, region picked, a contact imported), add a second as default, edit, delete. */
    @Test
    public void addEditDefaultDelete_regionAndContact() {
        Shop.signIn();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ActivityController<AddressListActivity> listController = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = listController.get();
        // A freshly signed-in account has no addresses; the empty view's text is polled because it
        // appears only after the list loads.
        waitUntil(() -> !ViewFinder.withText(list.viewDelegate.emptyView, "暂无地址").isEmpty());

        list.findViewById(R.id.btnAddAddress).performClick();
        AddAddressActivity form = Shop.next(list, AddAddressActivity.class);
        // Each save is refused at the first empty field, in this order: name, mobile, region,
        // detail.
        form.viewDelegate.btnSave.performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        form.viewDelegate.etName.setText("Lily");
        form.viewDelegate.btnSave.performClick();
        assertEquals("请输入收货人手机号码", ShadowToast.getTextOfLatestToast());

        // With READ_CONTACTS granted, tapping tvContacts starts the picker for a result, and that
        // intent is used to build ContactsActivity.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        form.findViewById(R.id.tvContacts).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class, pick).setup().get();
        assertEquals("Amy", Shop.text(AppTest.row(contacts.viewDelegate.recyclerView, 0), R.id.tvName));
        AppTest.row(contacts.viewDelegate.recyclerView, 0).performClick();
        // The picker's result code and intent are handed back to the form by hand. The imported
        // number loses its spaces: 138 1111 2222 becomes 13811112222.
        shadowOf(form).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("Amy", form.viewDelegate.etName.getText().toString());
        assertEquals("13811112222", form.viewDelegate.etMobile.getText().toString());

        form.viewDelegate.btnSave.performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tvProvince).performClick();
        // The region dialog is confirmed without changing anything, so the province field shows
        // the dialog's initial selection joined into one string.
        Shop.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市东城区", form.viewDelegate.tvProvince.getText().toString());
        form.viewDelegate.btnSave.performClick();
        assertEquals("请输入收货人详情地址", ShadowToast.getTextOfLatestToast());
        form.viewDelegate.etAddressDetails.setText("8 Park Road");
        save(form, "保存成功");
        assertTrue(form.isFinishing());
        JsonObject first = addresses().get(0).getAsJsonObject();
        assertEquals("北京市", first.getAsJsonObject("region").get("city").getAsString());
        // The first address is stored as default even though cbDefaultAddress was never ticked.
        assertEquals(1, first.get("is_default").getAsInt());

        // Pausing and resuming makes the list reload; waiting for one row keeps the next add from
        // starting against a stale list.
        listController.pause().resume();
        waitUntil(() -> list.viewDelegate.adapter.getData().size() == 1);
        list.findViewById(R.id.btnAddAddress).performClick();
        AddAddressActivity second = Shop.next(list, AddAddressActivity.class);
        second.viewDelegate.etName.setText("Tom");
        second.viewDelegate.etMobile.setText("13800000002");
        second.findViewById(R.id.tvProvince).performClick();
        Shop.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        second.viewDelegate.etAddressDetails.setText("9 Hill Road");
        second.viewDelegate.cbDefaultAddress.setChecked(true);
        save(second, "保存成功");
        // Saving the second address as default clears the flag on the first, so exactly one
        // address holds is_default 1.
        assertEquals(0, addresses().get(0).getAsJsonObject().get("is_default").getAsInt());
        assertEquals(1, addresses().get(1).getAsJsonObject().get("is_default").getAsInt());

        listController.pause().resume();
        waitUntil(() -> list.viewDelegate.adapter.getData().size() == 2);
        // Row 0 is the first address, as the form opening with 8 Park Road shows.
        AppTest.row(list.viewDelegate.mRecyclerView, 0).findViewById(R.id.btnEditAddress).performClick();
        AddAddressActivity edit = Shop.next(list, AddAddressActivity.class);
        assertEquals("8 Park Road", edit.viewDelegate.etAddressDetails.getText().toString());
        edit.viewDelegate.etAddressDetails.setText("10 Park Road");
        save(edit, "保存成功");
        assertEquals("10 Park Road", addresses().get(0).getAsJsonObject().get("detail").getAsString());

        listController.pause().resume();
        // Waiting for row 1 to carry 13800000002 makes sure the reloaded list has the second
        // address in place before its edit button is clicked.
        waitUntil(() -> "13800000002".equals(list.viewDelegate.adapter.getData().get(1).getPhone()));
        AppTest.row(list.viewDelegate.mRecyclerView, 1).findViewById(R.id.btnEditAddress).performClick();
        AddAddressActivity delete = Shop.next(list, AddAddressActivity.class);
        // The form opened for an existing address shows its delete button.
        assertEquals(View.VISIBLE, delete.viewDelegate.deleteButton.getVisibility());
        delete.viewDelegate.deleteButton.performClick();
        waitUntil(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, addresses().size());
        // The deleted address was the default one, and the remaining address now holds is_default
        // 1.
        assertEquals(1, addresses().get(0).getAsJsonObject().get("is_default").getAsInt());
    }

    /** The last address deleted: back on the list, it is empty and says so. */
    @Test
    public void deletingTheLastAddressEmptiesTheList() {
        // The account starts with one address here, as the wait for a single row below relies on.
        Shop.address(Shop.signIn());
        ActivityController<AddressListActivity> listController = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = listController.get();
        waitUntil(() -> list.viewDelegate.adapter.getData().size() == 1);
        AppTest.row(list.viewDelegate.mRecyclerView, 0).findViewById(R.id.btnEditAddress).performClick();
        AddAddressActivity delete = Shop.next(list, AddAddressActivity.class);
        delete.viewDelegate.deleteButton.performClick();
        waitUntil(delete::isFinishing);
        assertEquals(0, addresses().size());

        // After the list reloads, the empty message and an empty adapter both show the last
        // address is gone from the list as well as from the server.
        listController.pause().resume();
        waitUntil(() -> !ViewFinder.withText(list.viewDelegate.emptyView, "暂无地址").isEmpty());
        assertTrue(list.viewDelegate.adapter.getData().isEmpty());
    }

    /** Contacts refused: the form says so and opens nothing. */
    @Test
    public void contactsPermissionDenied() {
        Shop.signIn();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        form.findViewById(R.id.tvContacts).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(form).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED; a single result matches a request for one
        // permission.
        form.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        waitUntil(() -> "请先打开通讯录权限".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every intent the form started and fails if any targets ContactsActivity; intents
        // without a component are allowed.
        for (Intent started = shadowOf(form).getNextStartedActivity(); started != null; started = shadowOf(form).getNextStartedActivity()) {
            assertTrue(started.getComponent() == null || !ContactsActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }
}
