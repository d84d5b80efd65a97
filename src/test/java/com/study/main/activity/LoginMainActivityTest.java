/*
 * Checks the one-key login screen, which reads the SIM's line number. With no number available it
 * forwards to SMS login and finishes at once. With the phone-state permission and a line number
 * set, it shows the number without its country prefix, refuses the button until the agreement box
 * is checked, and then reports that the environment cannot verify, starting nothing.
 */
package com.study.main.activity;

import static com.study.main.activity.LoginOtherActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.resource.ViewIds;

/** One-key login with the SIM's number (JVerification is not available here). */
public class LoginMainActivityTest extends AppTest {

    @Test
    public void withoutSimNumberOpensSmsLogin() {
        LoginMainActivity activity = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        // With no permission or number set, setup alone starts the SMS login.
        assertEquals(LoginOtherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneKeyLoginNeedsAgreementAndIsRefusedHere() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the line number are set before the activity is built, as the screen
        // reads them during setup.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+8613800000001");
        LoginMainActivity activity = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        // "+8613800000001" is shown as "13800000001", with the "+86" prefix removed.
        assertEquals("13800000001", ((TextView) activity.findViewById(ViewIds.tvPhone)).getText().toString());

        // An unchecked agreement box blocks the button with a toast.
        click(activity, ViewIds.btnOneClickLogin);
        assertEquals("请先阅读并同意各项条款协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(ViewIds.cbAgree)).setChecked(true);
        // With the box checked, the click passes the agreement check and fails at verification,
        // which is not available here.
        click(activity, ViewIds.btnOneClickLogin);
        assertEquals("当前网络环境不支持认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
