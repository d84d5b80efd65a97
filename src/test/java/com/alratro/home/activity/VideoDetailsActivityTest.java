/*
 * Covers buying a paid video series from its details screen. The tests open it through its own
 * start method for series 31 and pick a payment row in the pay sheet. They follow the order into
 * the stub server and check that isBought and the buy button follow only the server's paid flag,
 * never the payment SDK's answer. Alipay runs through a PayTask whose answer is a static field,
 * and WeChat fails with no app present. One test switches that field and must restore it, since
 * other tests read the same static value.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.maning.mndialoglibrary.MProgressDialog;
import com.study.asset.activity.ViewFinder;
import com.study.test.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import app.resource.ViewIds;
import server.StubServer;

public class VideoDetailsActivityTest extends AppTest {
    static final String PHONE = "13800000001";

    @Before
    public void child() {
        AppTest.signIn(PHONE);
    }

    /**
     * Waits until either a price shows or the series is bought, because a bought series may never
     * fill in a price.
     */
    static VideoDetailsActivity open(String id) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoDetailsActivity.start(host, id);
        VideoDetailsActivity activity = (VideoDetailsActivity) Robolectric
                .buildActivity(VideoDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitUntil(() -> activity.viewDelegate.tvPrice.getText().length() > 0 || activity.viewDelegate.isBought);
        return activity;
    }

    /** Taps the pay-sheet row showing the text. */
    static void pickPayType(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's rows may appear after the dialog does, so the text is polled before use.
        waitUntil(() -> !ViewFinder.withText(sheet.getWindow().getDecorView(), text).isEmpty());
        View v = ViewFinder.withText(sheet.getWindow().getDecorView(), text).get(0);
        // The matching view is often a label inside the clickable row, so the loop walks up the
        // parents to the first view with a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Read fresh on each call, so polling sees orders added after the test started.
     */
    static JsonArray orders() {
        return StubServer.user(PHONE).getAsJsonArray("orders");
    }

    /** A series not bought shows its price; buying with Alipay makes an unpaid order, the payment answers unpaid and the series stays locked. */
    @Test
    public void alipayPurchaseStaysUnpaidAndLocked() {
        VideoDetailsActivity activity = open("31");
        assertEquals("9.90", activity.viewDelegate.tvPrice.getText().toString());
        assertEquals("立即购买", activity.viewDelegate.btnBuy.getText().toString());
        assertEquals(View.VISIBLE, activity.viewDelegate.btnPreview.getVisibility());
        assertTrue(activity.viewDelegate.tvVideoDetails.getText().toString().contains("Short cartoons about animals."));

        // Snapshot of live threads before paying, so the thread Alipay starts can be told apart
        // from ones that already existed.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        activity.viewDelegate.btnBuy.performClick();
        pickPayType("支付宝支付");
        waitUntil(() -> orders().size() == 1);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("31", order.get("video_id").getAsString());
        // Alipay orders carry pay_type 10; the WeChat test sees 20.
        assertEquals(10, order.get("pay_type").getAsInt());
        assertEquals(10, order.get("pay_status").getAsInt());

        // Once the app has the order (its loading gone) it hands it to Alipay, which answers on a thread
        // of its own; the answer posted from there runs on the main looper.
        waitUntil(() -> !MProgressDialog.isShowing() && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> !running.contains(t) && t.getName().startsWith("Thread-")));
        // Runs the answer that Alipay's thread posted to the main looper before the toast and
        // button are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("立即购买", activity.viewDelegate.btnBuy.getText().toString());
        assertFalse(activity.viewDelegate.isBought);
    }

    /** Even an Alipay answer of "paid" unlocks nothing while the server holds the order unpaid. */
    @Test
    public void theServerDecidesWhatIsBought() {
        VideoDetailsActivity activity = open("31");
        // Makes this test's PayTask answer "9000". The finally puts "6001" back even if the wait
        // below fails, so later tests get their usual answer.
        PayTask.resultStatus = "9000";
        try {
            activity.viewDelegate.btnBuy.performClick();
            pickPayType("支付宝支付");
            waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.resultStatus = "6001";
        }
        // The dialog must be gone so the buy flow has finished before isBought is read.
        waitUntil(() -> !MProgressDialog.isShowing());
        assertFalse(activity.viewDelegate.isBought);

        // Marking the order paid on the server, then opening a fresh screen, shows the bought
        // state comes from the server on load.
        StubServer.payOrder(orders().get(0).getAsJsonObject().get("order_id").getAsString());
        VideoDetailsActivity again = open("31");
        assertTrue(again.viewDelegate.isBought);
        // A bought series turns the button into the study action, which opens the player.
        assertEquals("去学习", again.viewDelegate.btnBuy.getText().toString());
        again.viewDelegate.btnBuy.performClick();
        assertEquals(PointZonePlayActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatWithoutTheAppReportsFailure() {
        VideoDetailsActivity activity = open("31");
        activity.viewDelegate.btnBuy.performClick();
        pickPayType("微信支付");
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The order is created with WeChat's pay_type 20 even though the payment itself fails.
        assertEquals(20, orders().get(0).getAsJsonObject().get("pay_type").getAsInt());
        assertFalse(activity.viewDelegate.isBought);
    }

    @Test
    public void previewOpensThePlayer() {
        // Preview goes straight to the player whether or not the series is bought.
        VideoDetailsActivity activity = open("31");
        activity.viewDelegate.btnPreview.performClick();
        assertEquals(PointZonePlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
