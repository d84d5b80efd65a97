/*
 * Tests the mall screen against the goods and users held in StubServer. The first test adds eleven
 * copies of the first goods item so that the first tab spans two pages. It then opens the mall by
 * its route and checks the banner, the tabs, paging by a pull up, tab switching and opening a
 * goods item. The second test signs in and opens the message list from the mall, and checks that
 * the list goes from its empty text to one notice after an order is posted and the list is pulled
 * down.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.study.asset.activity.ViewFinder;
import com.study.test.AppTest;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.qmuiteam.qmui.widget.QMUIEmptyView;

import app.mine.GoodsListPresenter;
import app.resource.ViewIds;
import server.StubServer;

public class ShoppingMallActivityTest extends AppTest {

    /** The mall route opens the banner and three tabs; the first lists its goods, a pull up loads page 2. */
    @Test
    public void tabsListGoods_pullUpLoadsTheNextPage() {
        // The server's goods array is changed in place before the mall opens, so the first load
        // already sees the copies.
        JsonArray goods = StubServer.data().getAsJsonArray("goods");
        for (int i = 0; i < 11; i++) {
            JsonObject copy = goods.get(0).getAsJsonObject().deepCopy();
            // The ids come from string concatenation: i 0 gives 900, i 2 gives 902 and i 10 gives
            // 9010.
            copy.addProperty("goods_id", "90" + i);
            copy.addProperty("goods_name", "Sticker pack " + i);
            goods.add(copy);
        }
        ARouter.getInstance().build("/home/activity_shopping_mall").navigation();
        // Shop.next reads the intent that this route started from the application's shadow.
        ShoppingMallActivity mall = Shop.next(ShoppingMallActivity.class);

        BannerViewPager<?, ?> banner = mall.findViewById(ViewIds.bannerView);
        // The banner counts as loaded once its first child has children of its own.
        waitUntil(() -> banner.getChildCount() > 0 && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        assertEquals(3, mall.tabViews.size());

        GoodsListPresenter tab = (GoodsListPresenter) mall.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = tab.viewDelegate.recyclerView;
        // The first page holds 10 rows: the original item and the first nine copies.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Cartoon stickers", Shop.text(AppTest.row(list, 0), ViewIds.tvName));

        // Called only for its side effect on the list; the returned row is not used.
        AppTest.row(list, 9);
        View refresh = tab.viewDelegate.refreshLayout;
        // Drags upward from 80% to 20% of the layout's height, which is a pull up; with a height
        // of 1000 that is y 800 to 200.
        Shop.drag(refresh, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.2f);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // page is 2 after one load-more, and the 12 rows are the original item plus the 11 copies.
        assertEquals(2, tab.viewDelegate.page);
        // Checked after the wait, once the finished load has had its chance to hide the footer.
        assertEquals(View.GONE, ((ViewGroup) refresh).getChildAt(2).getVisibility());  // the footer's spinner

        ViewGroup tabs = (ViewGroup) ((ViewGroup) mall.findViewById(ViewIds.indicator)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, mall.tabViews.get(1).getVisibility());
        // The first tab's view turns INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, mall.tabViews.get(0).getVisibility());
        GoodsListPresenter second = (GoodsListPresenter) mall.getSupportFragmentManager().getFragments().get(1);
        // The second page's data is waited for after the switch.
        waitUntil(() -> second.viewDelegate.adapter.getData().size() == 1);
        assertEquals("Picture book set", Shop.text(AppTest.row(second.viewDelegate.recyclerView, 0), ViewIds.tvName));

        // The first tab lists the original item and then the copies in order, so row 3 is copy 2,
        // whose id is 902.
        AppTest.row(list, 3).performClick();
        CommodityDetailsActivity details = Shop.next(mall, CommodityDetailsActivity.class);
        assertEquals("902", details.goodsId);
    }

    /** The message button lists the user's notices (one per order); none shows "暂无消息". */
    @Test
    public void messagesListed() {
        String token = Shop.signIn();
        ShoppingMallActivity.start(RuntimeEnvironment.getApplication());
        ShoppingMallActivity mall = Shop.next(ShoppingMallActivity.class);
        mall.findViewById(ViewIds.btnMsg).performClick();
        MessageActivity messages = Shop.next(mall, MessageActivity.class);
        QMUIEmptyView empty = messages.viewDelegate.emptyView;
        // The empty text is polled because it appears only after the list's first load has
        // finished empty.
        waitUntil(() -> !ViewFinder.withText(empty, "暂无消息").isEmpty());

        // The order is posted directly to the server after the screen has loaded, so the list
        // shows the notice only after the pull down below.
        Shop.post(token, "orderExchange", "goods_id", "41", "goods_num", "1", "goods_sku_id", "0", "address_id", Shop.address(token), "pay_type", "20");
        // Dragging down from y 100 to 600 pulls the refresh layout down, which reloads the
        // messages.
        Shop.drag(messages.viewDelegate.mSmartRefreshLayout, 100, 600);
        RecyclerView list = messages.findViewById(ViewIds.mRecyclerView);
        waitUntil(() -> messages.viewDelegate.adapter.getData().size() == 1);
        // Only the end of the title is fixed, so the front part of the text may vary.
        assertTrue(Shop.text(AppTest.row(list, 0), com.study.mine.R.id.tvTitle).endsWith("待支付"));
    }
}
