/*
 * Tests the video course order screen and the rating flow. Two orders are made through the
 * videoBuy endpoint: one is paid through StubServer and one is left unpaid. The test then checks
 * the four tabs, the details page of the bought order, and the rating form, which writes an
 * evaluation onto that order on the server. A helper finds a stored order by video id, and another
 * waits for a tab's list to settle.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.study.mine.R;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.mine.OrderListPresenter;
import app.resource.ViewIds;
import server.StubServer;

public class CourseOrderActivityTest extends AppTest {

    /**
     * Waits until the page's adapter holds exactly rows entries and its state view has left state
     * 1, then returns the page's RecyclerView.
     */
    static RecyclerView list(CourseOrderActivity activity, int tab, int rows) {
        OrderListPresenter page = Orders.tab(activity, tab);
        waitUntil(() -> page.viewDelegate.adapter.getData().size() == rows && page.viewDelegate.stateView.getState() != 1);
        return page.viewDelegate.recyclerView;
    }

    /**
     * Scans the signed-in user's stored orders for the one with this video_id. It throws
     * AssertionError instead of returning null, so a missing order fails the test at once.
     */
    static JsonObject order(String videoId) {
        for (JsonElement o : StubServer.user(Mine.LILY).getAsJsonArray("orders")) {
            if (videoId.equals(o.getAsJsonObject().get("video_id").getAsString())) {
                return o.getAsJsonObject();
            }
        }
        throw new AssertionError("no order of " + videoId);
    }

    /** Video orders per tab; a bought one's details; its rating (three bars and a text) is stored on the server. */
    @Test
    public void courseOrdersDetailsAndRating() {
        String token = Shop.signIn();
        // Video 31 is bought with pay_type 20 and then paid. Video 32 is bought with pay_type 10
        // and left unpaid.
        StubServer.payOrder(Shop.post(token, "videoBuy", "pay_type", "20", "id", "31").getAsJsonObject("data").get("order_no").getAsString());
        Shop.post(token, "videoBuy", "pay_type", "10", "id", "32");
        CourseOrderActivity orders = AppTest.open(CourseOrderActivity.class);

        RecyclerView all = list(orders, 0, 2);
        assertEquals("待付款", Shop.text(AppTest.row(all, 0), R.id.tvState));
        // Row 0, the unpaid order, has its right button hidden.
        assertEquals(View.GONE, AppTest.row(all, 0).findViewById(ViewIds.btnRight).getVisibility());
        assertEquals("Animal Friends", Shop.text(AppTest.row(all, 1), R.id.tvTitle));
        // Tab 1 holds the unpaid order, tab 2 the bought one, and tab 3 the bought one again while
        // it is still unrated.
        assertEquals("待付款", Shop.text(AppTest.row(list(orders, 1, 1), 0), R.id.tvState));
        assertEquals("已购买", Shop.text(AppTest.row(list(orders, 2, 1), 0), R.id.tvState));
        Orders.selectTab(orders, 3);
        AppTest.row(list(orders, 3, 1), 0).performClick();

        OrderDetailsActivity details = Shop.next(orders, OrderDetailsActivity.class);
        waitUntil(() -> details.viewDelegate.tvState.getText().length() > 0);
        assertEquals("订单详情", details.viewDelegate.topBar.getTitle().toString());
        assertEquals("已购买", details.viewDelegate.tvState.getText().toString());
        assertEquals("￥9.90", details.viewDelegate.tvPMoney.getText().toString());
        // The order bought with pay_type 20 shows 微信支付 as its payment method.
        assertEquals("微信支付", details.viewDelegate.tvPaymentMethod.getText().toString());
        details.viewDelegate.btnToEvaluate.performClick();

        EvaluateActivity rate = Shop.next(details, EvaluateActivity.class);
        assertEquals("评价", rate.viewDelegate.topBar.getTitle().toString());
        // Submitting before any text or rating is entered is refused with a toast, and nothing is
        // stored.
        rate.findViewById(ViewIds.btnSubmit).performClick();
        assertEquals("请输入您的评价", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) rate.viewDelegate.bar1).getChildAt(4).performClick();
        ((ViewGroup) rate.viewDelegate.bar2).getChildAt(3).performClick();
        rate.viewDelegate.etContent.setText("Fun cartoons");
        rate.findViewById(ViewIds.btnSubmit).performClick();
        waitUntil(rate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Clicking child 4 of bar1 and child 3 of bar2 stores 5 and 4, so each score is the child
        // index plus one. practical_score was never touched and is stored as 1.
        JsonObject stored = order("31").getAsJsonObject("evaluation");
        assertEquals("5", stored.get("major_score").getAsString());
        assertEquals("4", stored.get("interest_score").getAsString());
        assertEquals("1", stored.get("practical_score").getAsString());
        assertEquals("Fun cartoons", stored.get("mark").getAsString());

        // A fresh screen's tab 3 reaches state 3, because its only order has now been rated.
        CourseOrderActivity again = AppTest.open(CourseOrderActivity.class);
        OrderListPresenter toRate = Orders.tab(again, 3);
        waitUntil(() -> toRate.viewDelegate.stateView.getState() == 3);
    }

    /** A second rating of the same order is refused with the server's message, and the form stays. */
    @Test
    public void ratedTwice_refused() {
        String token = Shop.signIn();
        String no = Shop.post(token, "videoBuy", "pay_type", "20", "id", "31").getAsJsonObject("data").get("order_no").getAsString();
        StubServer.payOrder(no);
        String id = order("31").get("order_id").getAsString();
        // The first rating is posted straight to the server, so the form's submit becomes the
        // second rating.
        Shop.post(token, "evaluate", "order_id", id, "major_score", "3", "interest_score", "3", "practical_score", "3", "mark", "ok");
        // The form gets the order to rate from the orderId extra.
        EvaluateActivity rate = AppTest.open(EvaluateActivity.class, new Intent().putExtra("orderId", id));
        rate.viewDelegate.etContent.setText("again");
        rate.findViewById(ViewIds.btnSubmit).performClick();
        waitUntil(() -> "已评价".equals(ShadowToast.getTextOfLatestToast()));
        // After the server's 已评价 message the form does not finish.
        assertTrue(!rate.isFinishing());
    }
}
