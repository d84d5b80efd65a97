package com.study.base.wxlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.study.main.activity.LoginActivity;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A10: binding WeChat without the WeChat app installed asks to install it first. */
public class WxLoginToolsTest extends AppTest {

    @Test
    public void withoutWeChatAsksToInstallIt() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        new WxLoginTools(activity).initWXAPI();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
