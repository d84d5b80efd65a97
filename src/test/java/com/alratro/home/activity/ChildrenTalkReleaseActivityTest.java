/*
 * Tests publishing to Children Talk. The release screen is reached from the list's release button,
 * filled in and published. The test then checks the toast, the post the stub server stored, the
 * uploaded bytes downloaded back over HTTP, and the new row at the top of the list. Pictures
 * arrive through PictureSelectionConfig.listener as if chosen in the picker. A voice note is
 * recorded by holding btnRecording while the test writes the recording file itself and moves the
 * main looper's clock. Other tests cover an empty post, a server refusal, a denied microphone and
 * a tap too short to start recording.
 */
package com.alratro.home.activity;

import static com.alratro.home.activity.ChildrenTalkActivityTest.KID;
import static com.alratro.home.activity.ChildrenTalkActivityTest.post;
import static com.alratro.home.activity.ChildrenTalkActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.mndialoglibrary.MProgressDialog;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.resource.ViewIds;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StubServer;

@Config(qualifiers = "h1600dp")
public class ChildrenTalkReleaseActivityTest extends AppTest {

    /** The release screen as the list's release button opens it. */
    static ChildrenTalkReleaseActivity openRelease(ChildrenTalkActivity list) {
        // The click must start ChildrenTalkReleaseActivity with the list's question id, 1103; the
        // returned activity is built from that same Intent.
        list.findViewById(ViewIds.btnRelease).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ChildrenTalkReleaseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1103", started.getStringExtra("question_id"));
        return Robolectric.buildActivity(ChildrenTalkReleaseActivity.class, started).setup().get();
    }

    static File file(String name, int bytes) throws IOException {
        // Files go in the app's cache dir and hold only zero bytes, so a download can be checked
        // by its length alone.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        // Down and event times are the same instant; each call sends a single touch step at (10,
        // 10).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    static byte[] download(String url) throws IOException {
        // A separate OkHttp client fetches the stored file and reads the whole body, so callers
        // compare byte counts.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** A text post with two pictures and one with a voice note are published and show in the list. */
    @Test
    public void publishesPicturesAndAVoiceNote() throws IOException {
        AppTest.signIn(KID);
        ChildrenTalkActivity list = ChildrenTalkActivityTest.openList();
        // Waiting for the list's first load means later size checks count from its two posts.
        waitUntil(() -> list.talkList != null);

        ChildrenTalkReleaseActivity release = openRelease(list);
        // The picker is opened first so its listener is in place; the test then hands it two files
        // directly.
        release.findViewById(ViewIds.btnImage).performClick();
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"cat.jpg", "dog.jpg"}) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(file(name, 100).getPath());
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
        // Both pictures appear in lyImage's first child, and while pictures are attached the
        // record button is disabled.
        assertEquals(2, ((ViewGroup) release.viewDelegate.lyImage.getChildAt(0)).getChildCount());
        assertFalse(release.viewDelegate.btnRecording.isEnabled());
        release.viewDelegate.etContent.setText("My cat and my dog");
        release.viewDelegate.publishButton.performClick();
        // The screen finishes only after a successful publish.
        waitUntil(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonArray images = post("My cat and my dog").getAsJsonArray("images");
        assertEquals(2, images.size());
        // The second image downloads back at the 100 bytes written.
        assertEquals(100, download(images.get(1).getAsString()).length);
        // The list reloads after publishing: two server posts plus this one, newest first.
        waitUntil(() -> list.viewDelegate.talkAdapter.getData().size() == 3);
        View row = ChildrenTalkActivityTest.row(list, 0);
        assertEquals("My cat and my dog", text(row, ViewIds.tvContent));
        assertEquals(2, ((ViewGroup) ((ViewGroup) row.findViewById(ViewIds.lyImage)).getChildAt(0)).getChildCount());

        // Permission is granted before the screen opens, so a hold starts recording without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChildrenTalkReleaseActivity voice = openRelease(list);
        // The path mediaPicker uploads from; the test writes this file itself.
        File recording = new File(voice.viewDelegate.mediaPicker.filePath);
        touch(voice.viewDelegate.btnRecording, MotionEvent.ACTION_DOWN);
        // A 500 ms hold on the looper clock brings up lyBottom; the short-tap test shows that an
        // earlier release starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, voice.viewDelegate.lyBottom.getVisibility());
        recording.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(recording)) {
            // 3 s at 48000 B/s = 144000 bytes, matching the 3 s the clock moves next.
            out.write(new byte[3 * 48000]);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(voice.viewDelegate.btnRecording, MotionEvent.ACTION_UP);
        // After release the length shows as 3'' and lyRecording appears.
        assertEquals("3''", voice.viewDelegate.tvTime.getText().toString());
        assertEquals(View.VISIBLE, voice.viewDelegate.lyRecording.getVisibility());
        voice.viewDelegate.etContent.setText("Hear me sing");
        voice.viewDelegate.publishButton.performClick();
        waitUntil(voice::isFinishing);
        JsonObject stored = post("Hear me sing");
        // The server stores the length as "3" and a file of 144000 bytes, and the local recording
        // is removed after the upload.
        assertEquals("3", stored.get("voice_length").getAsString());
        assertEquals(3 * 48000, download(stored.get("voice_url").getAsString()).length);
        assertFalse(recording.exists());
        waitUntil(() -> list.viewDelegate.talkAdapter.getData().size() == 4);
        row = ChildrenTalkActivityTest.row(list, 0);
        // The new top row shows the voice control with the same 3'' length.
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.lyRecord).getVisibility());
        assertEquals("3''", text(row, ViewIds.btnRecording));
    }

    /** A post without text is refused on the screen and nothing is sent. */
    @Test
    public void anEmptyPostIsRefused() {
        AppTest.signIn(KID);
        ChildrenTalkActivity list = ChildrenTalkActivityTest.openList();
        waitUntil(() -> list.talkList != null);
        ChildrenTalkReleaseActivity release = openRelease(list);
        // With no text typed, a toast asks for some, the screen stays open and the server still
        // holds just its two posts.
        release.viewDelegate.publishButton.performClick();
        assertEquals("请输入你的体会和感受", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
        assertEquals(2, StubServer.posts().getAsJsonArray().size());
    }

    /** A post the server refuses (unknown topic) toasts its message and closes the loading dialog. */
    @Test
    public void aRefusedPostClosesTheLoadingDialog() {
        AppTest.signIn(KID);
        // Opened directly with topic 9999, which the stub server does not know, so publishing is
        // refused.
        ChildrenTalkReleaseActivity release = open(ChildrenTalkReleaseActivity.class, new Intent().putExtra("question_id", "9999"));
        release.viewDelegate.etContent.setText("Hello");
        release.viewDelegate.publishButton.performClick();
        waitUntil(() -> "话题不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must close on the failure path too, and the screen stays open.
        assertFalse(MProgressDialog.isShowing());
        assertFalse(release.isFinishing());
    }

    /** Recording needs RECORD_AUDIO: a denial names the permission and records nothing. */
    @Test
    public void aDeniedMicrophoneRecordsNothing() {
        AppTest.signIn(KID);
        ChildrenTalkActivity list = ChildrenTalkActivityTest.openList();
        waitUntil(() -> list.talkList != null);
        ChildrenTalkReleaseActivity release = openRelease(list);
        touch(release.viewDelegate.btnRecording, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The request is read from the shadow and answered by hand with a denial, as the system
        // dialog would answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(release).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        release.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Runs whatever the permission result posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text is the permission name itself.
        assertEquals(Manifest.permission.RECORD_AUDIO, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, release.viewDelegate.lyBottom.getVisibility());
    }

    /** A tap shorter than the hold starts nothing, and a hold after it still records. */
    @Test
    public void aHoldAfterAShortTapStillRecords() {
        AppTest.signIn(KID);
        ChildrenTalkActivity list = ChildrenTalkActivityTest.openList();
        waitUntil(() -> list.talkList != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChildrenTalkReleaseActivity release = openRelease(list);
        View button = release.viewDelegate.btnRecording;
        touch(button, MotionEvent.ACTION_DOWN);
        // Down and up with no looper time between them: the release comes before the 500 ms hold.
        touch(button, MotionEvent.ACTION_UP);
        // Moving the clock after the release must not start a late recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, release.viewDelegate.lyBottom.getVisibility());
        // A new press held 500 ms shows lyBottom as usual, so the cancelled tap left nothing
        // behind.
        touch(button, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, release.viewDelegate.lyBottom.getVisibility());
    }
}
