package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.WindowManager;
import android.webkit.WebView;

import com.common.base.event.EventMessage;
import com.study.base.net.path.RequestApi;
import com.study.test.AppTest;
import com.study.test.NavigationRecorder;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.res2.event.LoginEvent;

public class FrecklesWebViewActivityTest extends AppTest {
    static final String PAGE = "Peerless/details.html?type=2&mobile=&token=&statusHeight=0";

    static FrecklesWebViewActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FrecklesWebViewActivity.start(from, RequestApi.HOST + PAGE);
        return Robolectric.buildActivity(FrecklesWebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static WebView web(FrecklesWebViewActivity activity) {
        return activity.agentWeb.getWebCreator().getWebView();
    }

    static FrecklesWebViewActivity.JsInterface bridge(FrecklesWebViewActivity activity) {
        return (FrecklesWebViewActivity.JsInterface) shadowOf(web(activity)).getJavascriptInterface("androidObj");
    }

    public static class Events {
        final List<EventMessage> got = new ArrayList<>();

        @Subscribe
        public void on(EventMessage event) {
            got.add(event);
        }
    }

    /** The partner page loads its URL; the bridge's back leaves the page, its detail opens the unlocked course. */
    @Test
    public void partnerPageLoadsAndTheBridgesBackAndDetailAct() {
        FrecklesWebViewActivity page = open();
        assertEquals(RequestApi.HOST + PAGE, shadowOf(web(page)).getLastLoadedUrl());

        shadowOf(web(page)).pushEntryToHistory(RequestApi.HOST + PAGE);
        shadowOf(web(page)).pushEntryToHistory(RequestApi.HOST + "Peerless/index.html");
        bridge(page).nvBack();
        waitUntil(() -> shadowOf(web(page)).getGoBackInvocations() == 1);
        assertFalse(page.isFinishing());
        bridge(page).nvBack();
        waitUntil(page::isFinishing);

        Events events = new Events();
        EventBus.getDefault().register(events);
        FrecklesWebViewActivity detail = open();
        bridge(detail).toDetail();
        waitUntil(detail::isFinishing);
        EventBus.getDefault().unregister(events);
        assertTrue(events.got.get(0).isUnlockEvent());
        assertFalse(events.got.get(0).isRefresh());
        Intent course = shadowOf(detail).getNextStartedActivity();
        assertEquals(AlphabetActivity.class.getName(), course.getComponent().getClassName());
        assertTrue(course.getBooleanExtra("unlocked", false));
    }

    @Test
    public void trialOpensTheLockedCourseAndFullScreenHidesTheStatusBar() {
        FrecklesWebViewActivity page = open();
        bridge(page).audition();
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertFalse(shadowOf(page).getNextStartedActivity().getBooleanExtra("unlocked", true));
        assertFalse(page.isFinishing());

        bridge(page).fullScreen(true);
        waitUntil(() -> (page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        bridge(page).fullScreen(false);
        waitUntil(() -> (page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);
    }

    /** A child signed in before the page opens is reported to the page's login call at once. */
    @Test
    public void aSignedInChildIsReportedWithoutANewLogin() {
        AppTest.signIn("13800000001");
        FrecklesWebViewActivity page = open();
        bridge(page).login();
        waitUntil(() -> shadowOf(web(page)).getLastLoadedUrl().startsWith("javascript:loginResult("));
        assertTrue(shadowOf(web(page)).getLastLoadedUrl().contains("13800000001"));
        assertTrue(NavigationRecorder.paths.isEmpty());
    }

    @Test
    public void loginGoesToTheLoginScreenUntilALoginIsReported() {
        FrecklesWebViewActivity page = open();
        bridge(page).login();
        assertTrue(NavigationRecorder.paths.contains("/main/activity_login_other"));

        AppTest.signIn("13800000001");
        EventBus.getDefault().post(new LoginEvent(true));
        String loaded = shadowOf(web(page)).getLastLoadedUrl();
        assertTrue(loaded.startsWith("javascript:loginResult('") && loaded.contains("13800000001"));
        NavigationRecorder.paths.clear();
        web(page).loadUrl("about:blank");
        bridge(page).login();
        waitUntil(() -> shadowOf(web(page)).getLastLoadedUrl().startsWith("javascript:loginResult("));
        assertTrue(NavigationRecorder.paths.isEmpty());
    }

    @Test
    public void scanHandsTheCodeToThePageAndNeedsTheCamera() {
        Application app = RuntimeEnvironment.getApplication();
        FrecklesWebViewActivity denied = open();
        bridge(denied).scanCode();
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitUntil(() -> "请打开相机权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(denied).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(denied).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FrecklesWebViewActivity page = open();
        bridge(page).scanCode();
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "BOOK-1'2"));
        assertEquals("javascript:scanCodeResult(\"BOOK-1\\u00272\")", shadowOf(web(page)).getLastLoadedUrl());
        assertNotEquals(0, scan.requestCode);
    }
}
