/*
 * Drives the dub page of the scan-reading course through Robolectric. open() reaches the page the
 * way a child does, by clicking rows on the scan-reading page, and each test then works the page's
 * record, upload, playback and page-turn buttons. A take is faked by writing zero bytes straight
 * into the recorder's file, so the file's length stands for the take's length. The tests rely on
 * the playable media and sign-in set up first, and use waitUntil to poll for results that arrive
 * later.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.maning.mndialoglibrary.MProgressDialog;
import com.study.asset.activity.CourseTestSupport;
import com.study.base.model.ScanShow;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.resource.ViewIds;

public class DubLearningActivityTest extends AppTest {

    /**
     * Opens book "2" on the scan-reading page and clicks the row of every question whose type is
     * 40, which is expected to start the dub page. The started intent is replayed into a freshly
     * built activity, and the method returns only once the page's dub data has loaded, so callers
     * can read its views at once.
     */
    static DubLearningActivity open() {
        GsJpkChildScanShowActivity book = GsJpkChildScanShowActivityTest.open("2");
        for (int i = 0; i < book.viewDelegate.scanShow.getQuestion().size(); i++) {
            ScanShow.QuestionBean question = book.viewDelegate.scanShow.getQuestion().get(i);
            if (question.getType() == 40) {
                book.viewDelegate.lyList1.getChildAt(i).performClick();
            }
        }
        // getNextStartedActivity consumes the recorded intent, so the first activity started by
        // the clicks is the one checked and opened.
        Intent intent = shadowOf(book).getNextStartedActivity();
        assertEquals(DubLearningActivity.class.getName(), intent.getComponent().getClassName());
        DubLearningActivity activity = Robolectric.buildActivity(DubLearningActivity.class, intent).setup().get();
        waitUntil(() -> activity.viewDelegate.dubLearning != null);
        return activity;
    }

    /** From the scan-reading page a dub page is recorded, uploaded to checkAudio and its score shown. */
    @Test
    public void dubbedPageIsRecordedUploadedAndScored() throws IOException {
        CourseTestSupport.playableMedia();
        AppTest.signIn("13900000031");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DubLearningActivity activity = open();
        // Removes any take left at the recorder's path, so the first correction tap finds no
        // recording and answers with the upload-first toast.
        new File(activity.viewDelegate.audioPlayer.filePath).delete();
        assertEquals("The Cat", activity.viewDelegate.titleText.getText().toString());
        assertEquals("This is a cat.", activity.viewDelegate.contentText.getText().toString());
        assertEquals("1/2", activity.viewDelegate.pageNumButton.getText().toString());

        activity.findViewById(ViewIds.ivCorrection).performClick();
        assertEquals("请先上传录音", ShadowToast.getTextOfLatestToast());

        // Recording opens a dialog; the bytes are written while it shows, dismissing it ends the
        // take, and the take is finished once the recorder is cleared.
        activity.findViewById(ViewIds.ivRecording).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        try (FileOutputStream out = new FileOutputStream(activity.viewDelegate.audioPlayer.filePath)) {
            out.write(new byte[100_800]);   // 0.5 s + 0.4 s a word at 48000 B/s: a full take of 4 words
        }
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil(() -> activity.viewDelegate.audioPlayer.recorder == null);

        // With a full four-word take the upload scores 10.0, shown as a toast.
        activity.findViewById(ViewIds.ivCorrection).performClick();
        waitUntil(() -> "10.0分".equals(ShadowToast.getTextOfLatestToast()));

        // The first tap starts the page's track and the second pauses it, before the take is
        // played back through the separate audio player.
        activity.findViewById(ViewIds.ivPlayMusic).performClick();
        waitUntil(() -> activity.viewDelegate.mediaPlayer.isPlaying());
        activity.findViewById(ViewIds.ivPlayMusic).performClick();
        activity.findViewById(ViewIds.ivPlay).performClick();
        assertTrue(activity.viewDelegate.audioPlayer.player.isPlaying());
        // the page's track, paused by the child, stays paused when the take has played back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));   // each clip lasts 1 s
        // The 1.5 s idle outlasts the 1 s clip, so the take has ended, and the paused track must
        // still be silent.
        assertFalse(activity.viewDelegate.audioPlayer.player.isPlaying());
        assertFalse(activity.viewDelegate.mediaPlayer.isPlaying());
    }

    /** An upload that fails on the network closes the loading dialog and shows the network dialog. */
    @Test
    public void aFailedUploadShowsTheNetworkDialog() throws IOException {
        CourseTestSupport.playableMedia();
        AppTest.signIn("13900000031");
        DubLearningActivity activity = open();
        // The take is written straight into the file without pressing record, so this test grants
        // no microphone permission.
        try (FileOutputStream out = new FileOutputStream(activity.viewDelegate.audioPlayer.filePath)) {
            out.write(new byte[100_800]);
        }
        // Inside withServerDown the upload fails; the progress dialog is checked while the request
        // is pending, and the test waits for the alert before the server comes back.
        withServerDown(() -> {
            activity.findViewById(ViewIds.ivCorrection).performClick();
            assertTrue(MProgressDialog.isShowing());
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The alert carries the network prompt, and the progress dialog has been closed.
        assertEquals("请检查您的网络", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(MProgressDialog.isShowing());
    }

    /** Pages stop at both ends; a turn while the track plays loads and plays the new page's track. */
    @Test
    public void pagesStopAtBothEnds() {
        CourseTestSupport.playableMedia();
        AppTest.signIn("13900000131");
        DubLearningActivity activity = open();
        // On the first page, previous only toasts; the track still starts, and the wait confirms
        // this before the turn.
        activity.findViewById(ViewIds.btnPreviousPage).performClick();
        assertEquals("已是第一页", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> activity.viewDelegate.mediaPlayer.isPlaying());
        activity.findViewById(ViewIds.btnNextPage).performClick();
        assertEquals("The cat has a hat.", activity.viewDelegate.contentText.getText().toString());
        assertEquals("2/2", activity.viewDelegate.pageNumButton.getText().toString());
        // The player's data source is page 2's music, so the turn loaded the new page's track, and
        // the wait after it shows that track playing.
        assertEquals(DataSource.toDataSource(activity.viewDelegate.dubLearning.getData().get(1).getMusic()),
                shadowOf(activity.viewDelegate.mediaPlayer).getDataSource());
        waitUntil(() -> activity.viewDelegate.mediaPlayer.isPlaying());
        // Page 2 of 2 is the end, so next only toasts.
        activity.findViewById(ViewIds.btnNextPage).performClick();
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());
    }
}
