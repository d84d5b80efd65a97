/*
 * Walks through the settings screen for a signed-in user. The id and phone shown must match the
 * UserInfo that signIn returned, and the copy button must put that id on the clipboard. Each row
 * must start its page, and clearing the cache must report through a toast. The login-password page
 * is built from the intent its row started, and every started intent is popped from the activity's
 * shadow in click order.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.study.base.comm.activity.H5Activity;
import com.study.base.model.UserInfo;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


public class SettingActivityTest extends AppTest {

    /** The settings show the signed-in id and phone, copy the id, clear the cache, and their rows open their pages. */
    @Test
    public void settingsRowsAndThePasswordPage() {
        UserInfo user = AppTest.signIn(Mine.LILY);
        SettingActivity settings = AppTest.open(SettingActivity.class);
        // The expected id comes from the session that signIn created, so the screen must show that
        // user's id rather than a fixed one.
        assertEquals(user.getUserid(), settings.viewDelegate.tvId.getText().toString());
        assertEquals(Mine.LILY, settings.viewDelegate.tvMobile.getText().toString());

        settings.viewDelegate.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.getUserid(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        settings.viewDelegate.btnProtocol.performClick();
        // Each getNextStartedActivity pops one intent, so every click must be followed by exactly
        // one read, in this order.
        Intent protocol = shadowOf(settings).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("用户隐私政策", protocol.getStringExtra("title"));

        settings.viewDelegate.btnAbout.performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The address row is found by its id from the mine module's R instead of through
        // viewDelegate.
        settings.findViewById(common.module.mine.R.id.lyEditAddress).performClick();
        assertEquals(AddressListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.viewDelegate.btnClearCache.performClick();
        // The toast is checked only after the main looper is idled, so posted work from the clear
        // has run by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("已清理", ShadowToast.getTextOfLatestToast());

        settings.viewDelegate.btnLoginPwd.performClick();
        Intent pwd = shadowOf(settings).getNextStartedActivity();
        // AppTest.open builds the page from the very intent the row started, so the page sees the
        // same extras a real start would give it.
        SettingLoginPwdActivity page = AppTest.open(SettingLoginPwdActivity.class, pwd);
        assertEquals("设置登录密码", page.viewDelegate.topBar.getTitle().toString());
    }
}
