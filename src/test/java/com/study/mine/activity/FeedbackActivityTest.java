/*
 * Tests the feedback form. A message and a phone number are submitted, and the stub server keeps
 * them in the signed-in user's feedback array. The first test checks the stored message, the
 * thank-you toast and that the page closes. The second checks that empty fields are refused
 * without storing anything.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.resource.ViewIds;
import server.StubServer;

public class FeedbackActivityTest extends AppTest {

    /** Feedback with a message and a phone is stored on the server and the page closes. */
    @Test
    public void feedbackIsSent() {
        AppTest.signIn(Mine.LILY);
        FeedbackActivity activity = AppTest.open(FeedbackActivity.class);
        activity.viewDelegate.etContent.setText("More songs, please");
        activity.viewDelegate.etPhone.setText("13800000001");
        activity.findViewById(ViewIds.btnSubmit).performClick();
        // The page finishes only after the submission completes, so the test waits on isFinishing
        // before reading the server.
        waitUntil(activity::isFinishing);

        JsonObject stored = StubServer.user(Mine.LILY).getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("More songs, please", stored.get("message").getAsString());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyMessageIsRefused() {
        AppTest.signIn(Mine.LILY);
        FeedbackActivity activity = AppTest.open(FeedbackActivity.class);
        activity.viewDelegate.etPhone.setText("13800000001");
        // The message is checked first: with it empty, the toast asks for the message even though
        // a phone is given.
        activity.findViewById(ViewIds.btnSubmit).performClick();
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());

        activity.viewDelegate.etContent.setText("Hello");
        // A phone made only of a space is refused in the same way as an empty one.
        activity.viewDelegate.etPhone.setText(" ");
        activity.findViewById(ViewIds.btnSubmit).performClick();
        assertEquals("请输入您的联系电话", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Neither refusal reached the server, so the feedback array is still empty.
        assertEquals(0, StubServer.user(Mine.LILY).getAsJsonArray("feedback").size());
    }
}
