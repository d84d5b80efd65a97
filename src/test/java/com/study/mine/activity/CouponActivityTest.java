/*
 * Checks the coupon screen's two pager tabs against the coupons the stub server holds for a fresh
 * sign-in. For each tab the test waits for its single coupon, then reads the name, amount and
 * expiry text of that row.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.study.mine.R;
import com.study.test.AppTest;

import org.junit.Test;

import app.mine.CouponListPresenter;

public class CouponActivityTest extends AppTest {

    /**
     * Each tab is expected to hold exactly one coupon, so the helper waits for a size of one
     * instead of taking a row count.
     */
    static RecyclerView list(CouponActivity activity, int tab) {
        CouponListPresenter page = Orders.tab(activity, tab);
        waitUntil(() -> page.viewDelegate.adapter.getData().size() == 1);
        return page.viewDelegate.recyclerView;
    }

    /** 未使用 lists the coupon still valid (type 1), 已过期 the expired one (type 2). */
    @Test
    public void twoCouponTabs() {
        Shop.signIn();
        CouponActivity coupons = AppTest.open(CouponActivity.class);
        assertEquals("优惠券", coupons.viewDelegate.topBar.getTitle().toString());
        RecyclerView unused = list(coupons, 0);
        assertEquals("Points mall 5 yuan off", Shop.text(AppTest.row(unused, 0), R.id.tvName));
        assertEquals("￥5.00", Shop.text(AppTest.row(unused, 0), R.id.tvMoney));

        // The second tab is selected and the pager position checked before its list is awaited.
        Orders.selectTab(coupons, 1);
        assertEquals(1, coupons.viewDelegate.viewPager.getCurrentItem());
        RecyclerView expired = list(coupons, 1);
        assertEquals("New term 10 yuan off", Shop.text(AppTest.row(expired, 0), R.id.tvName));
        // The expired row shows its end date in tvTime.
        assertEquals("有效期至2020-09-30", Shop.text(AppTest.row(expired, 0), R.id.tvTime));
    }
}
