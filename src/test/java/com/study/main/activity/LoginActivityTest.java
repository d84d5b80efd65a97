/*
 * Tests password login. login fills phone and password on a freshly set-up LoginActivity and
 * clicks login, returning without waiting, so callers wait for finishing or a toast themselves.
 * The right password stores the user and routes to main; a wrong one toasts and stores no token;
 * the two links start the reset and register pages.
 */
package com.study.main.activity;

import static com.study.main.activity.LoginOtherActivityTest.click;
import static com.study.main.activity.LoginOtherActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.study.base.store.TokenStore;
import com.study.test.AppTest;
import com.study.test.NavigationRecorder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.resource.ViewIds;

/** Phone + password login. */
public class LoginActivityTest extends AppTest {

    /**
     * Also used by ForgetPwdActivityTest after a reset, so it must not assume which user logs in.
     */
    static LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, ViewIds.etMobile, phone);
        type(activity, ViewIds.etPwd, password);
        click(activity, ViewIds.btnLogin);
        return activity;
    }

    @Test
    public void logsInWithPassword() {
        LoginActivity activity = login("13800000001", "123456");
        // Login is async, and finishing marks that the response was handled before the stored user
        // is read.
        waitUntil(activity::isFinishing);
        assertEquals("Lily", TokenStore.getUserInfo().getNick_name());
        assertTrue(NavigationRecorder.paths.contains("/main/activity_main"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        login("13800000001", "654321");
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is stored on failure, so the token stays null.
        assertNull(TokenStore.getToken());
    }

    @Test
    public void linksOpenForgetPasswordAndRegister() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, ViewIds.btnForgetPwd);
        // getNextStartedActivity removes what it returns, so each click is checked right after it,
        // in order.
        assertEquals(ForgetPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, ViewIds.btnRegister);
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
