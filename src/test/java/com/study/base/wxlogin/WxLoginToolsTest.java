/*
 * Logs in a user through the real login request, opens the settings and presses the bind button.
 * With the app it needs not installed, a toast asks to install it and no activity starts.
 */
package com.study.base.wxlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.study.base.net.HttpManager;
import com.study.base.store.TokenStore;
import com.study.mine.activity.SettingActivity;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Binding WeChat from the settings without the WeChat app installed asks to install it first. */
public class WxLoginToolsTest extends AppTest {

    @Test
    public void withoutWeChatAsksToInstallIt() {
        Map<String, Object> lily = new HashMap<>();
        lily.put("phone", "13800000001");
        lily.put("password", "123456");
        // blockingFirst waits on the test thread for the login response, and its data is stored as
        // the current user, so the settings open logged in.
        TokenStore.saveUserInfo(HttpManager.getInstance().getMainRequest().accountLogin(lily).blockingFirst().getData());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.viewDelegate.btnBindWechat.performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // A null next activity means the button started nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
