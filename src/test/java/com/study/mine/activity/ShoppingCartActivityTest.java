/*
 * Puts two goods in the LILY cart directly on the server and opens ShoppingCartActivity. It
 * follows the totals through quantity changes, ticking and unticking, deletion and select-all,
 * then checks that exchanging opens the order page. The steps depend on each other, because each
 * one starts from the quantities and ticks that the step before left behind.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.study.mine.R;
import server.StubServer;

public class ShoppingCartActivityTest extends AppTest {

    /**
     * Returns the total label's whole text, prefix included, because the assertions compare the
     * full string.
     */
    static String total(ShoppingCartActivity cart) {
        return cart.viewDelegate.tvTotalPrice.getText().toString();
    }

    static int num(RecyclerView list, int row) {
        // Reads the row's quantity label; the text must be a plain integer or parseInt throws.
        return Integer.parseInt(Shop.text(AppTest.row(list, row), R.id.tvNum));
    }

    /** Quantities up and down, a row unticked (select-all too) and ticked again, a row deleted, select-all off; the totals follow. */
    @Test
    public void changeQuantities_delete_totalsFollow() {
        String token = Shop.signIn();
        Shop.post(token, "addCart", "goods_id", "41", "goods_num", "1", "goods_sku_id", "0");
        Shop.post(token, "addCart", "goods_id", "43", "goods_num", "2", "goods_sku_id", "0");
        ShoppingCartActivity.start(RuntimeEnvironment.getApplication());
        ShoppingCartActivity cart = Shop.next(ShoppingCartActivity.class);
        RecyclerView list = cart.viewDelegate.mRecyclerView;
        waitUntil(() -> cart.viewDelegate.adapter.getData().size() == 2);
        assertEquals("合计：200积分+19.80元", total(cart));

        AppTest.row(list, 1).findViewById(R.id.btnAddNum).performClick();
        waitUntil(() -> num(list, 1) == 3);
        // One more unit moves the total from 200+19.80 to 250+29.70, so the second row costs 50
        // points plus 9.90 per unit: at 2 it was 100+19.80, which leaves the first row alone at
        // 100 points.
        assertEquals("合计：250积分+29.70元", total(cart));
        AppTest.row(list, 1).findViewById(R.id.btnLowerNum).performClick();
        waitUntil(() -> num(list, 1) == 2);
        // Checked without waiting: the first row is already at 1 and stays at 1, so lowering stops
        // there.
        AppTest.row(list, 0).findViewById(R.id.btnLowerNum).performClick();
        assertEquals(1, num(list, 0));

        AppTest.row(list, 1).findViewById(R.id.ivCheck).performClick();
        // With the second row unticked, only the first row counts: 1 × 100 points and no money
        // part, shown here with two decimals.
        assertEquals("合计：100.00积分", total(cart));
        // selectedCartIds holds only the ticked rows, and unticking a row also clears select-all.
        assertEquals(1, cart.viewDelegate.selectedCartIds.size());
        assertFalse(cart.viewDelegate.cbSelectAll.isChecked());
        AppTest.row(list, 1).findViewById(R.id.ivCheck).performClick();
        // Ticking the row again with every row ticked turns select-all back on.
        assertTrue(cart.viewDelegate.cbSelectAll.isChecked());

        AppTest.row(list, 0).findViewById(R.id.btnDel).performClick();
        // Deleting asks for confirmation first; only the positive button goes ahead, and the
        // server's cart for LILY is checked afterwards.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> cart.viewDelegate.adapter.getData().size() == 1);
        assertEquals(1, StubServer.user(Mine.LILY).getAsJsonArray("cart").size());
        // Only the second row is left, at quantity 2: 2 × 50 points plus 2 × 9.90.
        assertEquals("合计：100积分+19.80元", total(cart));

        cart.viewDelegate.cbSelectAll.setChecked(false);
        // With nothing selected, the total falls back to a bare 0 and exchanging is disabled.
        assertEquals("合计：0", total(cart));
        assertFalse(cart.viewDelegate.btnExchange.isEnabled());
        cart.viewDelegate.cbSelectAll.setChecked(true);
        cart.viewDelegate.btnExchange.performClick();
        // The cart itself starts the order page, so the intent is read from the cart's shadow.
        CommodityOrderSubmitActivity order = Shop.next(cart, CommodityOrderSubmitActivity.class);
        assertEquals(2, order.viewDelegate.count);
        assertEquals(View.VISIBLE, cart.viewDelegate.stateView.getVisibility());
    }
}
