/*
 * Tests SMS-code login and holds the helpers that the other login tests import. askCode opens the
 * page with a "mobile" extra, requests a code, waits for the stub server to issue it and for the
 * sent toast, and checks the get-code button is then disabled. The tests type the issued code: a
 * new number logs in and moves on to completing its profile, a complete user goes to main, and a
 * code that cannot match gets the server's error.
 */
package com.study.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.study.base.store.TokenStore;
import com.study.test.AppTest;
import com.study.test.NavigationRecorder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.resource.ViewIds;
import server.StubServer;

/** Phone + SMS code login. */
public class LoginOtherActivityTest extends AppTest {

    /**
     * Sets the text directly; the cast fails if the id does not belong to an EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the view's click listener at once, on the test thread.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static LoginOtherActivity askCode(String phone) {
        LoginOtherActivity activity = Robolectric.buildActivity(LoginOtherActivity.class,
                new Intent().putExtra("mobile", phone)).setup().get();
        click(activity, ViewIds.btnGetCode);
        // Waits first for the server to hold a code for this phone, then for the toast confirming
        // it was sent.
        waitUntil(() -> StubServer.lastCaptcha(phone) != null);
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(ViewIds.btnGetCode).isEnabled());
        return activity;
    }

    @Test
    public void newUserLogsInWithSmsCodeAndCompletesProfile() {
        // An unregistered number, so this login creates a new user.
        LoginOtherActivity activity = askCode("13900000011");
        type(activity, ViewIds.etCode, StubServer.lastCaptcha("13900000011"));
        click(activity, ViewIds.btnOk);
        // The token is stored asynchronously; the stored user carries the new phone, and the next
        // page is profile completion, not main.
        waitUntil(() -> TokenStore.getToken() != null);
        assertEquals("13900000011", TokenStore.getUserInfo().getPhone());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerfectInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void completeUserGoesToMain() {
        LoginOtherActivity activity = askCode("13800000001");
        type(activity, ViewIds.etCode, StubServer.lastCaptcha("13800000001"));
        click(activity, ViewIds.btnOk);
        // A complete user's page finishes, and the route to main is recorded.
        waitUntil(activity::isFinishing);
        assertEquals("Lily", TokenStore.getUserInfo().getNick_name());
        assertTrue(NavigationRecorder.paths.contains("/main/activity_main"));
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        LoginOtherActivity activity = askCode("13900000012");
        // Picks a code other than the issued one: 1111 if the issued code is 0000, otherwise 0000,
        // so the code is always wrong.
        type(activity, ViewIds.etCode, "0000".equals(StubServer.lastCaptcha("13900000012")) ? "1111" : "0000");
        click(activity, ViewIds.btnOk);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TokenStore.getToken());
    }
}
