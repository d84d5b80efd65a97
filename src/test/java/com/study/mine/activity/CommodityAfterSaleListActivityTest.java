/*
 * Opens the after-sale list and waits for its five rows. It checks the first and last row states,
 * then clicks both buttons of the third row and expects the refund details page to open.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.study.mine.R;
import com.study.test.AppTest;

import org.junit.Test;

import app.resource.ViewIds;

public class CommodityAfterSaleListActivityTest extends AppTest {

    /** Five local after-sale rows (no request); a row's 查看详情 opens the refund details page. */
    @Test
    public void afterSaleListAndDetails() {
        CommodityAfterSaleListActivity list = AppTest.open(CommodityAfterSaleListActivity.class);
        assertEquals("退货/售后", list.viewDelegate.topBar.getTitle().toString());
        RecyclerView rows = list.viewDelegate.recyclerView;
        waitUntil(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("待审核", Shop.text(AppTest.row(rows, 0), R.id.tvState));
        assertEquals("退款完成", Shop.text(AppTest.row(rows, 4), R.id.tvState));

        // The left button is clicked as well, but nothing about it is checked; Shop.next then
        // picks up the details page.
        AppTest.row(rows, 2).findViewById(ViewIds.btnLeft).performClick();
        AppTest.row(rows, 2).findViewById(ViewIds.btnRight).performClick();
        CommodityAfterSaleDetailsActivity details = Shop.next(list, CommodityAfterSaleDetailsActivity.class);
        assertEquals("退款详情", details.viewDelegate.topBar.getTitle().toString());
    }
}
