/*
 * Robolectric tests of TxtReaderActivity that go through the real file path the screen reads. The
 * first writes a UTF-8 book of one chapter to the app's external path for zhetian.txt and opens
 * the screen. It then checks the title and first page, and taps near the right edge to see both
 * the page text and the progress label change. The second deletes that file and checks the failure
 * toast and that the loading dialog has closed.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.maning.mndialoglibrary.MProgressDialog;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.calendar.ImageFileUtils;

public class TxtReaderActivityTest extends AppTest {

    /** The reader opens the book zhetian.txt in external storage at its first chapter and a tap on the right turns the page. */
    @Test
    public void opensTheBookAndTurnsPages() throws Exception {
        // The heading line has the 第…章 form of a chapter title, so the title view has something to
        // show. Sixty lines of about 18 characters make over 1000 characters, more than one page,
        // so the turn below lands on different text.
        StringBuilder text = new StringBuilder("第一章 小树\n");
        for (int i = 1; i <= 60; i++) {
            text.append("山脚下有一棵小树，它长出了第").append(i).append("片叶子。\n");
        }
        File book = new File(ImageFileUtils.getExternalPath(RuntimeEnvironment.getApplication(), "zhetian.txt"));
        // The external files folder may not exist yet in a fresh sandbox, and Files.write throws
        // when the parent directory is missing.
        book.getParentFile().mkdirs();
        Files.write(book.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));

        TxtReaderActivity activity = AppTest.open(TxtReaderActivity.class);
        assertEquals("第一章 小树", activity.viewDelegate.tvTitle.getText().toString());
        String firstPage = activity.viewDelegate.txtReaderView.getText().toString();
        assertTrue(firstPage.contains("第1片叶子"));
        String progress = activity.viewDelegate.mProgressText.getText().toString();

        int width = activity.viewDelegate.txtReaderView.getWidth();
        // Both points are at 90% of the width and y 100, so the finger does not move sideways and
        // this counts as a tap in the right third, which turns to the next page rather than a
        // swipe or a centre tap.
        Mine.drag(activity.viewDelegate.txtReaderView, width * 0.9f, 100, width * 0.9f, 100);
        assertNotEquals(firstPage, activity.viewDelegate.txtReaderView.getText().toString());
        assertNotEquals(progress, activity.viewDelegate.mProgressText.getText().toString());
    }

    /** No book file: the loading closes and a toast says the book failed to load. */
    @Test
    public void aMissingBookSaysSo() {
        // delete() just returns false when no file is there; all that matters is that the book is
        // absent, whatever an earlier test wrote.
        new File(ImageFileUtils.getExternalPath(RuntimeEnvironment.getApplication(), "zhetian.txt")).delete();
        AppTest.open(TxtReaderActivity.class);
        assertEquals("电子书加载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(MProgressDialog.isShowing());
    }
}
