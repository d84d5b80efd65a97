/*
 * Robolectric tests of the goods order screen. The ordersInEveryState helper uses the stub server
 * to seed four orders, each in a different state, and then opens the screen. The list helper waits
 * until one tab's list has settled. The tests then drive the tab pager, the buttons on each row,
 * and the after-sale and review forms those buttons open. All order state lives in StubServer, so
 * the order of the pay and deliver calls decides which status each order ends up in.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.study.mine.R;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.mine.GoodsOrderPresenter;
import app.resource.ViewIds;
import server.StubServer;

public class CommodityOrderActivityTest extends AppTest {

    /** Four goods orders of the shop: received, shipped, paid, unpaid (newest first in the lists). */
    static CommodityOrderActivity ordersInEveryState(Integer tab) {
        // The address is created first because every goodsOrder call needs its id.
        String token = Shop.signIn();
        String address = Shop.address(token);
        String received = Orders.goodsOrder(token, address);
        String shipped = Orders.goodsOrder(token, address);
        String paid = Orders.goodsOrder(token, address);
        // The fourth order is never paid, so it keeps the unpaid status 待付款.
        Orders.goodsOrder(token, address);
        // Paying the first three moves them past unpaid. Only the later deliverOrder calls
        // separate them further.
        for (String no : new String[]{received, shipped, paid}) {
            StubServer.payOrder(no);
        }
        // The received order gets two deliverOrder calls, false and then true. The shipped order
        // gets only the false call, and the paid order gets none.
        StubServer.deliverOrder(received, false);
        StubServer.deliverOrder(received, true);
        StubServer.deliverOrder(shipped, false);
        // A null tab sends an Intent with no extra. Otherwise the index goes in as an int extra
        // named tab, and the tests show it selecting that pager page at start.
        return AppTest.open(CommodityOrderActivity.class, tab == null ? new Intent() : new Intent().putExtra("tab", (int) tab));
    }

    /**
     * Polls until the page's adapter holds exactly rows entries and its state view has left state
     * 1, then returns that page's RecyclerView. Checking both conditions stops a list that is
     * still reloading from passing on its size alone.
     */
    static RecyclerView list(CommodityOrderActivity activity, int tab, int rows) {
        GoodsOrderPresenter page = Orders.tab(activity, tab);
        waitUntil(() -> page.viewDelegate.adapter.getData().size() == rows && page.viewDelegate.stateView.getState() != 1);
        return page.viewDelegate.recyclerView;
    }

    /** 全部 lists every order; each status tab lists the one order in that state; an empty tab shows its empty state. */
    @Test
    public void ordersListedPerStatusTab() {
        CommodityOrderActivity orders = ordersInEveryState(null);
        // The 全部 tab holds four rows. Row 0 is the unpaid order and row 3 the received one, so the
        // list runs from the last-created order back to the first.
        RecyclerView all = list(orders, 0, 4);
        assertEquals("待付款", Shop.text(AppTest.row(all, 0), R.id.tvState));
        assertEquals("已完成", Shop.text(AppTest.row(all, 3), R.id.tvState));
        assertEquals("Picture book set x1", Shop.text(AppTest.row(all, 0), R.id.tvName));

        // states[tab - 1] is the one status expected on that tab. For example, tab 3 expects 待收货,
        // the shipped order.
        String[] states = {"待付款", "待发货", "待收货", "已完成"};
        for (int tab = 1; tab <= 4; tab++) {
            Orders.selectTab(orders, tab);
            assertEquals(tab, orders.viewDelegate.viewPager.getCurrentItem());
            assertEquals(states[tab - 1], Shop.text(AppTest.row(list(orders, tab, 1), 0), R.id.tvState));
        }

        // reset drops every seeded order, so a fresh sign-in has none. Tab 2 must then reach state
        // 3, and the pager must still honour the tab extra.
        StubServer.reset();
        Shop.signIn();
        CommodityOrderActivity none = AppTest.open(CommodityOrderActivity.class, new Intent().putExtra("tab", 2));
        GoodsOrderPresenter page = Orders.tab(none, 2);
        waitUntil(() -> page.viewDelegate.stateView.getState() == 3);
        assertEquals(2, none.viewDelegate.viewPager.getCurrentItem());
    }

    /** The row buttons: unpaid -> cancel reasons / 付款, shipped -> the logistics rows / 确认收货. */
    @Test
    public void rowButtonsOfUnpaidAndShippedOrders() {
        CommodityOrderActivity orders = ordersInEveryState(null);
        RecyclerView all = list(orders, 0, 4);
        // Row 0 is the unpaid order. Its left button opens a dialog with ten reason buttons, and
        // confirming closes it.
        AppTest.row(all, 0).findViewById(ViewIds.btnLeft).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        RadioGroup reasons = cancel.findViewById(ViewIds.radioGroup);
        assertEquals(10, reasons.getChildCount());
        cancel.findViewById(ViewIds.btnConfirm).performClick();
        assertTrue(!cancel.isShowing());
        // The unpaid row's right button only raises the 付款 toast here.
        AppTest.row(all, 0).findViewById(ViewIds.btnRight).performClick();
        assertEquals("付款", ShadowToast.getTextOfLatestToast());

        // Row 2 is the shipped order. Its left button opens a dialog whose lyInfo layout holds ten
        // children.
        AppTest.row(all, 2).findViewById(ViewIds.btnLeft).performClick();
        LinearLayout info = ShadowDialog.getLatestDialog().findViewById(ViewIds.lyInfo);
        assertEquals(10, info.getChildCount());
        AppTest.row(all, 2).findViewById(ViewIds.btnRight).performClick();
        assertEquals("确认收货", ShadowToast.getTextOfLatestToast());
        // Row 1 is the paid order. Its details button only raises a toast.
        AppTest.row(all, 1).findViewById(ViewIds.btnShowDetails).performClick();
        assertEquals("查看详情", ShadowToast.getTextOfLatestToast());
    }

    /** A received order's 申请售后 opens the form; the reason popup fills the reason; up to 3 photos. */
    @Test
    public void afterSaleFormWithReasonPicked() {
        // Passing tab 4 opens straight on the received order's page.
        CommodityOrderActivity orders = ordersInEveryState(4);
        assertEquals(4, orders.viewDelegate.viewPager.getCurrentItem());
        AppTest.row(list(orders, 4, 1), 0).findViewById(ViewIds.btnLeft).performClick();
        ApplyAfterSaleActivity form = Shop.next(orders, ApplyAfterSaleActivity.class);
        assertEquals("选择服务", form.viewDelegate.topBar.getTitle().toString());

        form.findViewById(ViewIds.btnReasonForReturn).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RadioGroup reasons = popup.findViewById(ViewIds.radioGroup);
        assertEquals(5, reasons.getChildCount());
        // Child 2 of the five reasons is the one whose text, 不喜欢/不想要, lands in tvReason on
        // confirm.
        reasons.getChildAt(2).performClick();
        popup.findViewById(ViewIds.btnConfirm).performClick();
        assertEquals("不喜欢/不想要", form.viewDelegate.tvReason.getText().toString());
        form.viewDelegate.etContent.setText("The box was damaged");

        RecyclerView pictures = form.viewDelegate.mRecyclerView;
        // Tapping row 0 of the picture list starts the picker with request code 188.
        AppTest.row(pictures, 0).performClick();
        assertEquals(188, shadowOf(form).getNextStartedActivityForResult().requestCode);
        // Two picked items give three adapter entries. Three picked items still give three, and
        // selectedMedia then holds three.
        form.onActivityResult(188, Activity.RESULT_OK, Orders.picked(2));
        waitUntil(() -> pictures.getAdapter().getItemCount() == 3);
        form.onActivityResult(188, Activity.RESULT_OK, Orders.picked(3));
        waitUntil(() -> pictures.getAdapter().getItemCount() == 3);
        assertEquals(3, form.selectedMedia.size());
    }

    /** A received order's 评价 opens the review form: stars, text and up to 6 photos (no submit). */
    @Test
    public void reviewForm() {
        CommodityOrderActivity orders = ordersInEveryState(4);
        AppTest.row(list(orders, 4, 1), 0).findViewById(ViewIds.btnRight).performClick();
        OrderEvaluateActivity review = Shop.next(orders, OrderEvaluateActivity.class);
        assertEquals("发表评论", review.viewDelegate.topBar.getTitle().toString());

        ((ViewGroup) review.viewDelegate.bar1).getChildAt(3).performClick();
        // Clicking child 3 of bar1 gives a rating of 4, so the rating is the child index plus one.
        assertEquals(4, review.viewDelegate.bar1.getRating());
        review.viewDelegate.etContent.setText("Nice stickers");
        RecyclerView pictures = review.viewDelegate.mRecyclerView;
        // The picker result is fed in directly with the same request code, 188. Six items give six
        // adapter entries.
        review.onActivityResult(188, Activity.RESULT_OK, Orders.picked(6));
        waitUntil(() -> pictures.getAdapter().getItemCount() == 6);
        assertEquals(6, review.selectedMedia.size());
    }
}
