/*
 * Runs the reset flow against the stub server. It asks for a code for a registered phone, reads
 * the code the server issued, enters it with the new password twice, submits, and waits for the
 * page to close. A password login with the new password must then succeed. A phone the server does
 * not know gets a toast instead of a code.
 */
package com.study.main.activity;

import static com.study.main.activity.LoginOtherActivityTest.click;
import static com.study.main.activity.LoginOtherActivityTest.type;
import static org.junit.Assert.assertEquals;

import com.study.base.store.TokenStore;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.resource.ViewIds;
import server.StubServer;

/** Reset a forgotten password, then log in with the new one. */
public class ForgetPwdActivityTest extends AppTest {

    @Test
    public void resetsPasswordThenLogsIn() {
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(activity, ViewIds.etMobile, "13800000002");
        click(activity, ViewIds.btnGetCaptcha);
        // The code is known only once the stub server has issued it, so it is waited for before
        // being typed.
        waitUntil(() -> StubServer.lastCaptcha("13800000002") != null);
        type(activity, ViewIds.etCaptcha, StubServer.lastCaptcha("13800000002"));
        type(activity, ViewIds.etPwd, "newpass1");
        type(activity, ViewIds.etPwd1, "newpass1");
        click(activity, ViewIds.btnOk);
        // Finishing marks that the reset response was handled, so the toast can be read.
        waitUntil(activity::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());

        // Reuses the password login helper; the stored user afterwards shows the new password
        // worked.
        LoginActivity login = LoginActivityTest.login("13800000002", "newpass1");
        waitUntil(login::isFinishing);
        assertEquals("Tom", TokenStore.getUserInfo().getNick_name());
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(activity, ViewIds.etMobile, "13900000031");
        click(activity, ViewIds.btnGetCaptcha);
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
