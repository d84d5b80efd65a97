/*
 * Exercises registration against the stub server. fill types the phone, asks for a code, waits
 * until the server has issued one and types that same code back. It then fills both password
 * fields and submits. The tests check that a new account lands in TokenStore and on the server,
 * that mismatched passwords stop before any account exists, and that an already registered phone
 * gets no code.
 */
package com.study.main.activity;

import static com.study.main.activity.LoginOtherActivityTest.click;
import static com.study.main.activity.LoginOtherActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.study.base.store.TokenStore;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.resource.ViewIds;
import server.StubServer;

/** Register with an SMS code and the password twice. */
public class RegisterActivityTest extends AppTest {

    static RegisterActivity fill(String phone, String pwd, String pwd1) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, ViewIds.etMobile, phone);
        click(activity, ViewIds.btnGetCaptcha);
        // lastCaptcha is null until a code has been issued, so the wait must come before the code
        // is read and typed.
        waitUntil(() -> StubServer.lastCaptcha(phone) != null);
        type(activity, ViewIds.etCaptcha, StubServer.lastCaptcha(phone));
        type(activity, ViewIds.etPwd, pwd);
        type(activity, ViewIds.etPwd1, pwd1);
        click(activity, ViewIds.btnRegister);
        return activity;
    }

    @Test
    public void registersNewAccount() {
        RegisterActivity activity = fill("13900000021", "abc123", "abc123");
        waitUntil(activity::isFinishing);
        assertEquals("13900000021", TokenStore.getUserInfo().getPhone());
        assertEquals("13900000021", StubServer.user("13900000021").get("phone").getAsString());
    }

    @Test
    public void differentPasswordsAreRefused() {
        // abc123 against abc124 differ only in the last character, yet the toast appears and no
        // server user is created.
        fill("13900000022", "abc123", "abc124");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.user("13900000022"));
    }

    @Test
    public void knownPhoneGetsNoCode() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // 13800000001 is an account the stub server already holds, so the app answers with a toast
        // and no code is recorded for it.
        type(activity, ViewIds.etMobile, "13800000001");
        click(activity, ViewIds.btnGetCaptcha);
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StubServer.lastCaptcha("13800000001"));
    }
}
