/*
 * Tests the profile form shown after login: nickname, birthday from a date picker dialog, sex and
 * avatar picture, sent to StubServer on confirm. open logs the phone in on StubServer and saves a
 * UserInfo with that token in TokenStore before building the activity, so the screen's requests
 * carry it. The tests check the stored server record, the Mine tab showing it, the validation
 * toasts that stop sending, and that a network failure while uploading the avatar leaves the
 * screen open with a network dialog.
 */
package com.study.main.activity;

import static com.study.main.activity.LoginOtherActivityTest.click;
import static com.study.main.activity.LoginOtherActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.maning.mndialoglibrary.MProgressDialog;
import com.study.asset.activity.ViewFinder;
import com.study.base.model.UserInfo;
import com.study.base.store.TokenStore;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.mine.MinePresenter;
import app.resource.ViewIds;
import server.StubServer;

/** Complete the child's profile after login; the Mine tab then shows it. */
public class PerfectInfoActivityTest extends AppTest {

    /**
     * Only token and phone go into the stored user; the other UserInfo fields keep Gson's
     * defaults.
     */
    static PerfectInfoActivity open(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("token", StubServer.login(phone));
        user.addProperty("phone", phone);
        TokenStore.saveUserInfo(new Gson().fromJson(user, UserInfo.class));
        return Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
    }

    /**
     * month is 1-based; DatePicker.updateDate takes a 0-based month, so 5 becomes 4. The Button
     * ViewFinder finds in the dialog then confirms the date.
     */
    static void pickBirthday(PerfectInfoActivity activity, int year, int month, int day) {
        click(activity, ViewIds.tvDateBirth);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewFinder.find(picker, DatePicker.class).updateDate(year, month - 1, day);
        ViewFinder.find(picker, Button.class).performClick();
    }

    @Test
    public void profileIsStoredOnServer() throws Exception {
        PerfectInfoActivity activity = open("13900000041");
        type(activity, ViewIds.etNickName, "Mimi");
        pickBirthday(activity, 2018, 5, 6);
        // The girl option is stored as sex 1 below.
        click(activity, ViewIds.rbGirl);

        click(activity, ViewIds.rlAvatar);
        // pickPicture writes these bytes to avatar.png in the cache folder and hands the file to
        // the open picture picker's listener.
        pickPicture("avatar.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});

        click(activity, ViewIds.btnOk);
        // The screen finishes only after the save has succeeded, so this waits for the upload and
        // the save.
        waitUntil(activity::isFinishing);
        JsonObject stored = StubServer.user("13900000041");
        assertEquals("Mimi", stored.get("nick_name").getAsString());
        // The birthday is stored as year-month-day, with the month back in 1-based form.
        assertEquals("2018-05-06", stored.get("birthday").getAsString());
        assertEquals(1, stored.get("sex").getAsInt());
        assertTrue(stored.get("head").getAsString().contains("avatar.png"));
        // The new nickname is also written to the locally stored user.
        assertEquals("Mimi", TokenStore.getUserInfo().getNick_name());

        // the Mine tab, hosted as MainActivity hosts it, shows the stored profile
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MinePresenter mine = new MinePresenter();
        // commitNow attaches the Mine fragment at once to a plain host, so it loads the profile
        // from the server.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        waitUntil(() -> "Mimi".equals(mine.viewDelegate.tvName.getText().toString()));
        // The Mine tab must carry the same avatar URL the server stored.
        assertEquals(stored.get("head").getAsString(), mine.viewDelegate.userInfo.getHead());
    }

    /** An avatar upload that fails on the network closes the loading dialog and shows the network dialog. */
    @Test
    public void aFailedAvatarUploadShowsTheNetworkDialog() throws Exception {
        PerfectInfoActivity activity = open("13900000043");
        type(activity, ViewIds.etNickName, "Mimi");
        pickBirthday(activity, 2018, 5, 6);
        click(activity, ViewIds.rlAvatar);
        pickPicture("avatar.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});

        // Only the confirm press runs with the server down; the form was filled while the server
        // was reachable.
        withServerDown(() -> {
            click(activity, ViewIds.btnOk);
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        });
        assertEquals("请检查您的网络", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        // The loading dialog must be closed and the screen must stay open after the failure.
        assertFalse(MProgressDialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nicknameAndBirthdayAreRequired() {
        PerfectInfoActivity activity = open("13900000042");
        // Presses check the rules in order: no name, a name of only spaces, then a missing
        // birthday; each refusal shows its own toast.
        click(activity, ViewIds.btnOk);
        assertEquals("请输入宝贝名字", ShadowToast.getTextOfLatestToast());
        type(activity, ViewIds.etNickName, "  ");
        click(activity, ViewIds.btnOk);
        assertEquals("请输入宝贝名字", ShadowToast.getTextOfLatestToast());
        type(activity, ViewIds.etNickName, "Mimi");
        click(activity, ViewIds.btnOk);
        assertEquals("请选择宝贝出生年月", ShadowToast.getTextOfLatestToast());
        // The server record keeps its initial nickname, so none of the refused presses sent a
        // request.
        assertEquals("Kid0042", StubServer.user("13900000042").get("nick_name").getAsString());
    }
}
