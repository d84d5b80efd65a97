/*
 * Prepares the app-side state the course tests expect: a signed-in user, feedback clips stored as
 * the app stores them, and media that Robolectric can play.
 */
package com.study.asset.activity;

import com.study.test.AppTest;

import com.google.gson.Gson;
import com.study.base.model.Audio;
import com.study.base.store.TokenStore;

import org.robolectric.shadows.ShadowMediaPlayer;

import server.StubServer;

/** Signs a server user in on the app side, as the login screens leave it; clips play as on a device. */
public final class CourseTestSupport {
    /**
     * These numbers identify users on the stub server, and tests read back what the app sent
     * through StubServer.user with them.
     */
    public static final String PHONE = "13800000001";
    public static final String NEW_PHONE = "13912345678";

    /** Every media source plays for one second (Robolectric's MediaPlayer otherwise knows none). */
    public static void playableMedia() {
        // Each clip lasts 1000 ms, which is why tests that wait a couple of seconds of looper time
        // see a clip end.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The feedback clips as HongHJActivity stores them from getAudio. */
    public static void feedbackAudio() {
        // The audio data holds a {HOST} placeholder that is replaced with the stub server's base
        // URL, so the clip addresses point at the running server.
        String audio = StubServer.data().get("audio").toString().replace("{HOST}", StubServer.baseUrl());
        TokenStore.saveAudio(new Gson().fromJson(audio, Audio.class));
    }

    public static void signIn() {
        AppTest.signIn(PHONE);
    }

    private CourseTestSupport() {
    }
}
