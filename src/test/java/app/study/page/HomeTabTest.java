/*
 * Robolectric tests of the Home tab on the main screen, against StubServer. They cover QR scanning
 * (a book code unlocks its series, an unknown code shows the server's message, a denied camera
 * shows a hint), the alphabet entry for locked and unlocked users, and the login gate on series
 * while videos stay open. scan() drives the whole round trip: it sets the code CaptureActivity
 * will return, clicks scan, builds the CaptureActivity from the captured intent and feeds its
 * result back to the main activity.
 */
package app.study.page;

import com.study.test.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alratro.home.activity.AlphabetActivity;
import com.alratro.home.activity.AudioActivity;
import com.alratro.home.activity.FrecklesWebViewActivity;
import com.alratro.home.activity.GsJpkChildScanShowActivity;
import com.alratro.home.activity.VideoDetailsActivity;
import com.study.main.activity.MainActivity;
import com.study.main.activity.LoginOtherActivity;
import com.study.main.activity.MainTestSupport;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.resource.ViewIds;
import server.StubServer;

/** The Home tab: QR scan (unlock, unknown code, camera denied), alphabet unlock check, the login gate of the lists. */
public class HomeTabTest extends MainTestSupport {

    /**
     * The application's shadow records every activity start, which the tests drain and inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Clicks scan, lets the stand-in scanner read the code, hands its result back to the app. */
    private void scan(MainActivity main, String code) {
        // Static, so it must be set before the scanner activity is built.
        CaptureActivity.nextCode = code;
        home(main).get(ViewIds.btnScan).performClick();
        // The scanner is started for a result, which is why its result is delivered by hand below.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // Drains the scanner's start from the application's queue, so later checks there see only
        // starts that follow the scan.
        shadowOf(app).getNextStartedActivity();
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        // Hands CaptureActivity's result code and intent back to the main activity as the answer
        // to its request.
        shadowOf(main).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void scannedBookCodeUnlocksItsSeriesAndOpensScanReading() {
        // With the camera granted, the scan click goes straight to the scanner instead of asking
        // for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppTest.signIn("13800000005");
        MainActivity main = startMain();
        scan(main, "BK-880-011");
        Intent opened = waitForStarted();
        assertEquals(GsJpkChildScanShowActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("series_id"));
        // The server records series "1" in this user's unlocked list, as well as the client
        // opening it.
        assertTrue(StubServer.user("13800000005").getAsJsonArray("unlocked").toString().contains("\"1\""));
    }

    @Test
    public void unknownCodeShowsTheServersMessage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppTest.signIn("13800000005");
        MainActivity main = startMain();
        scan(main, "123");
        waitUntil(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown code opens nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deniedCameraShowsTheHint() {
        MainActivity main = startMain();
        home(main).get(ViewIds.btnScan).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Answers the permission request as denied for every requested permission.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitUntil(() -> "请先打开相机权限".equals(ShadowToast.getTextOfLatestToast()));
        // Drains all recorded starts and checks that none is the scanner; starts without a
        // component compare as "".
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            assertNotEquals(CaptureActivity.class.getName(), started.getComponent() == null ? "" : started.getComponent().getClassName());
        }
    }

    @Test
    public void seriesNeedALoginThenOpenTheirAudioAndVideosOpenTheirDetails() {
        MainActivity main = startMain();
        // Waits for both lists to load, two series and two videos, before clicking their rows.
        waitUntil(() -> home(main).recyclerView.getChildCount() == 2 && home(main).videoLayout.getChildCount() == 2);
        home(main).recyclerView.getChildAt(0).performClick();
        // Signed out, a series row leads to the login screen.
        waitUntil(() -> LoginOtherActivity.class.getName().equals(nextStartedClass()));
        home(main).videoLayout.getChildAt(0).performClick();
        // A video opens its details even when signed out.
        assertEquals(VideoDetailsActivity.class.getName(), nextStartedClass());

        AppTest.signIn("13800000001");
        home(main).recyclerView.getChildAt(1).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), opened.getComponent().getClassName());
        // The series id passed on is the id of adapter item 1, the row that was clicked.
        assertEquals(home(main).seriesAdapter.getData().get(1).getId(), opened.getStringExtra("series_id"));
    }

    private String nextStartedClass() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Returns null when nothing was started, instead of failing on a missing intent.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void alphabetOpensTheStorybookWhenUnlocked() {
        AppTest.signIn("13800000001");
        StubServer.unlockStorybook("13800000001");
        MainActivity main = startMain();
        // Waits until the home data reports the storybook as unlocked (xg_unlock_status 1) before
        // clicking.
        waitUntil(() -> home(main).initData != null && home(main).initData.getXg_unlock_status() == 1);
        home(main).get(ViewIds.btnAlphabet).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AlphabetActivity.class.getName(), opened.getComponent().getClassName());
        // The unlocked state is passed to AlphabetActivity as an extra.
        assertTrue(opened.getBooleanExtra("unlocked", false));
    }

    @Test
    public void alphabetOpensThePurchasePageWhenLocked() {
        AppTest.signIn("13800000001");
        MainActivity main = startMain();
        waitUntil(() -> home(main).initData != null);
        home(main).get(ViewIds.btnAlphabet).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FrecklesWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // Without the unlock, the alphabet entry opens the web purchase page, details.html?type=2.
        assertTrue(opened.getStringExtra("url").contains("details.html?type=2"));
    }
}
