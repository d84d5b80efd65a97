/*
 * Opens the mall, then the cart, then the success page, so the success page sits on top of two
 * earlier screens, and checks which of them its back button finishes.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.study.test.AppTest;

import org.junit.Test;

import app.resource.ViewIds;

public class CommodityOrderSuccessActivityTest extends AppTest {

    /** The success page shows 支付成功; back closes it and the screen under it (finishRecentActivities(2)), not the ones before. */
    @Test
    public void successPage() {
        Shop.signIn();
        ShoppingMallActivity mall = AppTest.open(ShoppingMallActivity.class);
        ShoppingCartActivity cart = AppTest.open(ShoppingCartActivity.class);
        CommodityOrderSuccessActivity success = AppTest.open(CommodityOrderSuccessActivity.class);
        assertEquals("支付成功", success.viewDelegate.topBar.getTitle().toString());

        // See-order does not finish the page, so the back click that follows acts on a page that
        // is still live.
        success.findViewById(ViewIds.btnSeeOrder).performClick();
        assertFalse(success.isFinishing());
        success.findViewById(ViewIds.btnBack).performClick();
        assertTrue(success.isFinishing());
        // The cart, directly under the success page, is finished along with it. The mall, two
        // below, stays open.
        assertTrue(cart.isFinishing());
        assertFalse(mall.isFinishing());
    }
}
