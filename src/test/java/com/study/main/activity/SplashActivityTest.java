/*
 * Covers the launch screen's privacy dialog and permission request. agreeAndAnswer takes a fresh
 * start through the dialog's Yes and checks the exact list of permissions asked for. answer then
 * plays the system's reply: it grants the chosen permissions in the shadow application and passes
 * matching results to onRequestPermissionsResult. The tests check the privacy flag in TokenStore,
 * the paths NavigationRecorder captured and whether the splash finished.
 */
package com.study.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.study.base.store.TokenStore;
import com.study.test.AppTest;
import com.study.test.NavigationRecorder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import app.resource.ViewIds;

public class SplashActivityTest extends AppTest {
    /**
     * The order matters, because agreeAndAnswer compares this array element by element with the
     * requested one.
     */
    static final String[] ASKED = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    /** Fresh install: privacy dialog, Yes, the permissions are asked for and answered. */
    private SplashActivity agreeAndAnswer(String... granted) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(ViewIds.btnYes).performClick();
        assertFalse(privacy.isShowing());
        assertEquals(Arrays.asList(ASKED), Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        return answer(splash, granted);
    }

    /** Answers the splash's permission request: the given permissions granted, the others denied. */
    private static SplashActivity answer(SplashActivity splash, String... granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Granting in the shadow application as well means permission checks made through the
        // application agree with the results array built below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // A permission counts as granted only if it is in granted. For example, answering with
            // ACCESS_FINE_LOCATION alone gives DENIED, DENIED, DENIED, GRANTED for the four asked.
            results[i] = Arrays.asList(granted).contains(request.requestedPermissions[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return splash;
    }

    @Test
    public void newUserAgreesAndGrantsAll_flagSavedAndMainScreenAsked() {
        SplashActivity splash = agreeAndAnswer(ASKED);
        assertTrue(TokenStore.isPrivacyAgreed());
        assertEquals(Collections.singletonList("/main/activity_main"), NavigationRecorder.paths);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void phoneAndStorageDenied_toastAndNothingSaved() {
        // Only location is granted, so phone and both storage permissions are denied: the storage
        // toast shows, the flag stays unset, nothing is navigated and the splash stays open.
        SplashActivity splash = agreeAndAnswer(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("请打开存储权限", ShadowToast.getTextOfLatestToast());
        assertFalse(TokenStore.isPrivacyAgreed());
        assertTrue(NavigationRecorder.paths.isEmpty());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void no_closesSplashAndSavesNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btnNo).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(TokenStore.isPrivacyAgreed());
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void agreedBefore_noDialogAndMainScreenAfterTheDelay() {
        TokenStore.setPrivacyAgreed(true);
        // Everything is granted and the flag set before launch, so no dialog is expected and only
        // the later navigation is awaited.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        waitUntil(() -> NavigationRecorder.paths.contains("/main/activity_main"));
        assertTrue(splash.isFinishing());
    }

    /** Later launches with phone and location denied: one timer each, and a splash left before it ends opens nothing. */
    @Test
    public void agreedBefore_othersDenied_mainOnceAndNotFromALeftSplash() {
        TokenStore.setPrivacyAgreed(true);
        // Two splashes in turn. The first is answered with storage only and destroyed before its
        // delay ends. The second is answered with nothing granted and waited on until it finishes.
        // Exactly one navigation may be recorded, which shows the destroyed splash's timer opened
        // nothing.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        answer(left.get(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        left.pause().stop().destroy();
        SplashActivity stays = answer(Robolectric.buildActivity(SplashActivity.class).setup().get());
        waitUntil(stays::isFinishing);
        assertEquals(Collections.singletonList("/main/activity_main"), NavigationRecorder.paths);
    }
}
