/*
 * Drives the app from the splash screen into MainActivity and exercises the main screen against
 * the JSON that StubServer.data() serves. It covers the privacy-consent dialog, the timer exit
 * from the splash, the home lists with pull to refresh, tab switching, and the update dialog with
 * its download, failed download and enforced exit. Tests edit the server data before starting the
 * screen, because the screen requests its content when it starts. startMain records each
 * controller so that MainTestSupport tears it down after the test. Everything asynchronous is
 * awaited with waitUntil.
 */
package com.study.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.study.base.R;
import com.study.base.store.TokenStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import app.calendar.ImageFileUtils;
import app.resource.ViewIds;
import server.StubServer;

/** Splash to main, the tabs (home lists, pull to refresh), the update dialog and download. */
public class MainScreenTest extends MainTestSupport {

    /**
     * The application Robolectric builds for the test; its shadow records started activities and
     * granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void grantStartPermissions() {
        // Grants the permission set that SplashActivityTest.ASKED lists for the splash screen's
        // start.
        shadowOf(app).grantPermissions(SplashActivityTest.ASKED);
    }

    @Test
    public void firstLaunchYesWithPermissionsOpensMainAndClosesSplash() {
        grantStartPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no saved consent the latest dialog is the consent dialog; its yes button must save
        // consent in TokenStore and move on to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btnYes).performClick();
        Intent next = waitForStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(TokenStore.isPrivacyAgreed());
        // Building MainActivity from the recorded intent checks that the started screen also comes
        // up.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void savedFlagGoesToMainAfterTheTimer() {
        // With consent already saved no dialog is shown, so the splash moves on by its timer
        // alone.
        TokenStore.setPrivacyAgreed(true);
        grantStartPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Right after setup nothing has been started; the main screen appears only after the timer
        // fires, which waitForStarted waits for.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeTabListsServerContentAndPullAsksAgain() {
        MainActivity main = startMain();
        // The second child of tab 0 is its label.
        assertEquals("首页", ((TextView) ((android.view.ViewGroup) tab(main, 0)).getChildAt(1)).getText().toString());
        app.home.fragment.HomeFragment home = home(main);
        // Banners, series and videos are filled by separate responses, so all three are awaited;
        // the default data holds two series and two videos.
        waitUntil(() -> home.banners != null && home.seriesAdapter.getData().size() == 2 && home.videoLayout.getChildCount() == 2);
        assertEquals(2, home.banners.size());
        // The first video row must show the title of the first video in the server data.
        JsonArray videos = StubServer.data().getAsJsonArray("videos");
        assertEquals(videos.get(0).getAsJsonObject().get("title").getAsString(),
                ((TextView) home.videoLayout.getChildAt(0).findViewById(ViewIds.tvName)).getText().toString());

        // deepCopy leaves the original entry untouched while the copy gets a new id and title;
        // appended last, it must show at index 2 after the refresh.
        JsonObject added = StubServer.data().getAsJsonArray("series").get(0).getAsJsonObject().deepCopy();
        added.addProperty("id", "99");
        added.addProperty("title", "New series");
        StubServer.data().getAsJsonArray("series").add(added);
        // The synthetic drag starts the refresh layout's reload, which asks the server again.
        pullDown(home.refreshLayout);
        waitUntil(() -> home.seriesAdapter.getData().size() == 3);
        assertEquals("New series", home.seriesAdapter.getData().get(2).getTitle());

        tab(main, 1).performClick();
        // Switching tabs shows fragment 1 and keeps fragment 0 hidden rather than removed.
        waitUntil(() -> main.fragments.get(1).isVisible() && main.fragments.get(0).isHidden());
    }

    @Test
    public void offeredUpdateShowsTheDialogAndDownloadsTheApk() throws Exception {
        // update=1 in version_data makes the init answer offer an update, so MainActivity opens
        // its update dialog.
        StubServer.data().getAsJsonObject("init").getAsJsonObject("version_data").addProperty("update", 1);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers file-system stats for the root path, so StatFs queries made during the
        // download get a result.
        ShadowStatFs.registerStats("/", 1024, 1024, 1024);
        MainActivity main = startMain();
        waitUntil(() -> main.updateDialog != null && main.updateDialog.isShowing());
        assertEquals("Fixes and improvements", main.updateDialog.contentView.getText().toString());
        // FileProvider keeps the folders of the first app built in this JVM; this test's app has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, hence setAccessible; once it is cleared, FileProvider
        // reads the paths of this test's app again.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        main.updateDialog.downloadButton.performClick();
        // downloaded turns true when the file is complete, and the button label then switches to
        // the install text.
        waitUntil(() -> main.updateDialog.downloaded);
        assertEquals(main.getString(R.string.install_now), main.updateDialog.downloadButton.getText().toString());
        // The apk path for this name must hold a non-empty file, proving bytes were written.
        assertTrue(new File(ImageFileUtils.getApkPath(main, "gsts")).length() > 0);
        // After the download the app starts a view intent for the apk; its content scheme comes
        // from FileProvider, which is why its cache was cleared.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
    }

    /** A download the server refuses (404): the download button can be pressed again. */
    @Test
    public void aFailedDownloadEnablesTheButtonAgain() {
        JsonObject version = StubServer.data().getAsJsonObject("init").getAsJsonObject("version_data");
        version.addProperty("update", 1);
        // The download URL names a file StubServer does not have, so the download fails with 404.
        version.addProperty("downloadurl", "{FILES}download/missing.bin");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // Aria's failure log goes there, not to the working directory
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats("/", 1024, 1024, 1024);
        MainActivity main = startMain();
        waitUntil(() -> main.updateDialog != null && main.updateDialog.isShowing());
        main.updateDialog.downloadButton.performClick();
        // The button is disabled while the download runs and is enabled again only after the
        // failure is reported, with downloaded still false.
        assertFalse(main.updateDialog.downloadButton.isEnabled());
        waitUntil(() -> main.updateDialog.downloadButton.isEnabled());
        assertFalse(main.updateDialog.downloaded);
    }

    @Test
    public void enforcedUpdateCancelClosesTheApp() {
        JsonObject version = StubServer.data().getAsJsonObject("init").getAsJsonObject("version_data");
        version.addProperty("update", 1);
        // enforce=1 turns the dialog's cancel button into closing the app.
        version.addProperty("enforce", 1);
        MainActivity main = startMain();
        waitUntil(() -> main.updateDialog != null && main.updateDialog.isShowing());
        main.updateDialog.cancelButton.performClick();
        // Cancel dismisses the dialog and finishes MainActivity.
        assertFalse(main.updateDialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void noUpdateOfferedShowsNoDialog() {
        MainActivity main = startMain();
        // initData being set shows the init answer was handled, so a null updateDialog means none
        // was created, not one still pending.
        waitUntil(() -> home(main).initData != null);
        assertNull(main.updateDialog);
    }

    /**
     * Sends DOWN, MOVE and UP 10 ms apart at x=50, dragging from y=100 to y=500 (400 px down),
     * which the tests use to start a refresh.
     */
    static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 500, 0));
    }
}
