/*
 * Tests the profile screen and the nickname screen against StubServer, after AppTest.signIn stores
 * a known user and token so both screens load and save as that user. The profile screen fills its
 * form from the server, picks an avatar through a dialog and the picture picker, and saves
 * nickname, age and progress choices. The nickname screen offers suggestions that change with the
 * chosen sex. Empty names must be refused with a toast before any request, and an avatar upload
 * failing on the network must leave the screen open with a network dialog.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.maning.mndialoglibrary.MProgressDialog;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import server.StubServer;

public class UserInfoActivityTest extends AppTest {

    /** The profile form comes from the server; a new avatar, name, age and goal are saved there. */
    @Test
    public void editsTheProfileWithANewAvatar() throws IOException {
        AppTest.signIn(Mine.LILY);
        UserInfoActivity activity = AppTest.open(UserInfoActivity.class);
        // The form is filled asynchronously from the server, so the test waits for the loaded
        // nickname before editing anything.
        waitUntil(() -> "Lily".equals(activity.viewDelegate.etNickName.getText().toString()));
        assertEquals("女", activity.viewDelegate.tvSex.getText().toString());

        activity.findViewById(app.resource.ViewIds.lyAvatar).performClick();
        // The avatar press opens a choice dialog; the option with this text opens the picture
        // picker, which pickPicture then answers.
        Mine.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        pickPicture("avatar.jpg", new byte[]{1, 2, 3, 4});

        activity.viewDelegate.etNickName.setText("Lily Rose");
        activity.viewDelegate.etAge.setText("6");
        // Checking rb1 and rb3 is saved as progress "0,2": the indexes of the checked options,
        // joined by commas.
        activity.viewDelegate.rb1.setChecked(true);
        activity.viewDelegate.rb3.setChecked(true);
        activity.viewDelegate.btnSave.performClick();
        // The screen finishes only after a successful save.
        waitUntil(activity::isFinishing);

        JsonObject user = StubServer.user(Mine.LILY);
        assertEquals("Lily Rose", user.get("nick_name").getAsString());
        assertEquals("6", user.get("age").getAsString());
        assertEquals("0,2", user.get("progress").getAsString());
        // The stored head URL ends with the uploaded file's name.
        assertTrue(user.get("head").getAsString().endsWith("avatar.jpg"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProfileWithoutANameIsNotSent() {
        AppTest.signIn(Mine.LILY);
        UserInfoActivity activity = AppTest.open(UserInfoActivity.class);
        waitUntil(() -> "Lily".equals(activity.viewDelegate.etNickName.getText().toString()));
        // An empty nickname is refused before any loading dialog or request, so the server keeps
        // the old name.
        activity.viewDelegate.etNickName.setText("");
        activity.viewDelegate.btnSave.performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(MProgressDialog.isShowing());
        assertEquals("Lily", StubServer.user(Mine.LILY).get("nick_name").getAsString());
    }

    /** An avatar upload that fails on the network closes the loading dialog and shows the network dialog. */
    @Test
    public void aFailedAvatarUploadShowsTheNetworkDialog() throws IOException {
        AppTest.signIn(Mine.LILY);
        UserInfoActivity activity = AppTest.open(UserInfoActivity.class);
        waitUntil(() -> "Lily".equals(activity.viewDelegate.etNickName.getText().toString()));
        activity.findViewById(app.resource.ViewIds.lyAvatar).performClick();
        Mine.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        pickPicture("avatar.jpg", new byte[]{1, 2, 3, 4});

        // Only the save runs with the server down, after the profile has loaded and the picture
        // was picked.
        withServerDown(() -> {
            activity.viewDelegate.btnSave.performClick();
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        });
        assertEquals("请检查您的网络", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        // The loading dialog must be closed and the screen stays open after the failure.
        assertFalse(MProgressDialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    /** A nickname picked from the suggestions is saved. */
    @Test
    public void picksANicknameFromTheSuggestions() {
        AppTest.signIn(Mine.LILY);
        // The current nickname is passed in the nickName extra.
        UpdateNickNameActivity activity = AppTest.open(UpdateNickNameActivity.class,
                new android.content.Intent().putExtra("nickName", "Lily"));
        // Three suggestions load first; choosing the boy option replaces them with a new list,
        // which is awaited by its first entry.
        waitUntil(() -> activity.viewDelegate.mGroup.getChildCount() == 3);
        activity.viewDelegate.rbBoy.performClick();
        waitUntil(() -> "Tom".equals(((android.widget.TextView) activity.viewDelegate.mGroup.getChildAt(0)).getText().toString()));
        // Clicking a suggestion copies its text into the nickname field.
        Mine.clickText(activity.viewDelegate.mGroup, "Leo");
        assertEquals("Leo", activity.viewDelegate.etNickName.getText().toString());

        activity.viewDelegate.btnSave.performClick();
        waitUntil(activity::isFinishing);
        // The picked suggestion is what the server stores.
        assertEquals("Leo", StubServer.user(Mine.LILY).get("nick_name").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        AppTest.signIn(Mine.LILY);
        UpdateNickNameActivity activity = AppTest.open(UpdateNickNameActivity.class);
        // A name of only spaces counts as empty and is refused with a toast.
        activity.viewDelegate.etNickName.setText("  ");
        activity.viewDelegate.btnSave.performClick();
        assertEquals("请输入或选择昵称", ShadowToast.getTextOfLatestToast());
    }
}
