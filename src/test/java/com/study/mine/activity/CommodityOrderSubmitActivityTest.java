/*
 * Tests that place goods orders on the submit screen against the stub server, once from a
 * product's details page and once from the cart. The single-item test registers itself on
 * EventBus, so that each ThirdPayEvents posted after an order is placed adds its code to payCodes.
 * lastOrder reads the newest stored order of the signed-in user, so the tests can check the
 * status, pay type and totals the screen sent.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.study.base.wxpay.ThirdPayEvents;
import com.study.test.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import com.study.mine.R;
import server.StubServer;

public class CommodityOrderSubmitActivityTest extends AppTest {
    /**
     * Filled by onPay. The test polls it with waitUntil because the event comes only after the
     * order request finishes.
     */
    final List<Integer> payCodes = new ArrayList<>();

    @Subscribe
    public void onPay(ThirdPayEvents event) {
        payCodes.add(event.getPayCode());
    }

    static JsonObject lastOrder() {
        // Index 0 of the orders array is taken as the newest order. These tests rely on that after
        // placing a single order.
        return StubServer.user(Mine.LILY).getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    /** One item: from the details' exchange button with a spec picked; no address is refused, then an unpaid order and WeChat Pay reports not paid. */
    @Test
    public void orderOneItem_unpaid() {
        String token = Shop.signIn();
        EventBus.getDefault().register(this);
        CommodityDetailsActivity details = CommodityDetailsActivityTest.open("42");
        CommodityDetailsActivityTest.pickSpec(details, R.id.btnExchange);
        CommodityOrderSubmitActivity order = Shop.next(details, CommodityOrderSubmitActivity.class);
        // 84.80 is the total for one unit of the picked spec. waitUntil is needed because the
        // total is filled in after the screen opens.
        waitUntil(() -> "0积分+84.80元".equals(order.viewDelegate.tvGoodsTotalPrice.getText().toString()));
        assertEquals("请选择地址", order.viewDelegate.tvAddress.getText().toString());
        // With no address chosen, exchange is refused with a toast, and the address line still
        // reads 请选择地址.
        order.viewDelegate.btnExchange.performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // One more unit moves tvGoodsTotalPrice1 from 84.80 to 124.70, the same value later stored
        // as order_total_price.
        order.viewDelegate.lyGoodsList.getChildAt(0).findViewById(R.id.btnAddNum).performClick();
        waitUntil(() -> "0积分+124.70元".equals(order.viewDelegate.tvGoodsTotalPrice1.getText().toString()));

        // The address is created only now, so the address list opened next has a row to pick.
        String addressId = Shop.address(token);
        order.viewDelegate.btnEditAddress.performClick();
        // The address list is built from the exact intent the order screen started. Its result is
        // handed back through receiveResult, so the choice reaches the order screen through the
        // same request.
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        waitUntil(() -> !addresses.viewDelegate.adapter.getData().isEmpty());
        AppTest.row(addresses.viewDelegate.mRecyclerView, 0).performClick();
        shadowOf(order).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals(addressId, order.viewDelegate.addressId);
        assertEquals("广东省深圳市南山区", order.viewDelegate.tvProvince.getText().toString());
        order.viewDelegate.rbAliPay.setChecked(true);
        order.viewDelegate.btnExchange.performClick();
        // The pay event arrives after the order is created. Its code, -1, comes together with the
        // 请先安装微信 toast.
        waitUntil(() -> !payCodes.isEmpty());
        assertEquals(-1, (int) payCodes.get(0));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        JsonObject placed = lastOrder();
        // The stored order keeps pay_status 10, and its total matches the 124.70 shown on screen.
        assertEquals(10, placed.get("pay_status").getAsInt());
        assertEquals(10, placed.get("pay_type").getAsInt());
        assertEquals("124.70", placed.get("order_total_price").getAsString());
        EventBus.getDefault().unregister(this);
    }

    /** From the cart: a quantity changed on the order screen reloads the open cart; the order takes the cart lines. */
    @Test
    public void orderFromTheCart_unpaid() {
        String token = Shop.signIn();
        Shop.address(token);
        // The cart line is posted straight to the server: goods 43, one unit, sku 0.
        Shop.post(token, "addCart", "goods_id", "43", "goods_num", "1", "goods_sku_id", "0");
        // The cart is started from the application context, and Shop.next picks up the activity
        // that was started.
        ShoppingCartActivity.start(RuntimeEnvironment.getApplication());
        ShoppingCartActivity cart = Shop.next(ShoppingCartActivity.class);
        RecyclerView list = cart.viewDelegate.mRecyclerView;
        waitUntil(() -> cart.viewDelegate.adapter.getData().size() == 1);
        cart.viewDelegate.btnExchange.performClick();
        CommodityOrderSubmitActivity order = Shop.next(cart, CommodityOrderSubmitActivity.class);
        // The address made before the screen opened is preselected, so the name and phone line is
        // visible.
        waitUntil(() -> "50积分+9.90元".equals(order.viewDelegate.tvGoodsTotalPrice.getText().toString()));
        assertEquals(View.VISIBLE, order.viewDelegate.tvNamePhone.getVisibility());

        // Doubling the quantity doubles both parts of the total: 50 to 100 points and 9.90 to
        // 19.80. The still-open cart list is reloaded to show 2.
        order.viewDelegate.lyGoodsList.getChildAt(0).findViewById(R.id.btnAddNum).performClick();
        waitUntil(() -> "100积分+19.80元".equals(order.viewDelegate.tvGoodsTotalPrice.getText().toString()));
        waitUntil(() -> "2".equals(Shop.text(AppTest.row(list, 0), R.id.tvNum)));

        order.viewDelegate.btnExchange.performClick();
        waitUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, lastOrder().get("pay_status").getAsInt());
        assertEquals("100", lastOrder().get("order_total_score").getAsString());
        // Placing the order stores 100 as the order's score total and empties the user's cart on
        // the server.
        assertEquals(0, StubServer.user(Mine.LILY).getAsJsonArray("cart").size());
    }
}
