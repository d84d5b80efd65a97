package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.study.test.AppTest;

import org.junit.Test;

public class TxtReaderActivityTest extends AppTest {

    /** E64: the reader opens zhetian.txt at its first chapter and a tap on the right turns the page. */
    @Test
    public void opensTheBookAndTurnsPages() {
        TxtReaderActivity activity = Mine.open(TxtReaderActivity.class);
        assertEquals("第一章 小树", activity.viewDelegate.tvTitle.getText().toString());
        String firstPage = activity.viewDelegate.txtReaderView.getText().toString();
        assertTrue(firstPage.contains("山脚下有一棵小树"));
        String progress = activity.viewDelegate.mProgressText.getText().toString();

        int width = activity.viewDelegate.txtReaderView.getWidth();
        Mine.drag(activity.viewDelegate.txtReaderView, width * 0.9f, 100, width * 0.9f, 100);
        assertNotEquals(firstPage, activity.viewDelegate.txtReaderView.getText().toString());
        assertNotEquals(progress, activity.viewDelegate.mProgressText.getText().toString());
    }
}
