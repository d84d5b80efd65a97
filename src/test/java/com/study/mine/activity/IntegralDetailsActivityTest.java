/*
 * Tests the points history screen. The signed-in user earns points by posting answerLog once for
 * each of the eleven STEPS, and spends them by exchanging a points goods and paying for it. The
 * screen is then checked for its balance, income paging, the switch to expenses and back, and the
 * links to the rules page and the mall. A second test covers a user with no history on either tab.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.study.asset.activity.ViewFinder;
import com.study.mine.R;
import com.study.test.AppTest;

import org.junit.Test;

import app.resource.ViewIds;
import server.StubServer;

public class IntegralDetailsActivityTest extends AppTest {
    /**
     * Eleven step ids, one more than the ten rows of a first page, so a second page exists and
     * holds exactly one row.
     */
    static final String[] STEPS = {"5002", "5005", "5006", "5009", "5010", "5011", "5012", "5013", "5014", "5016", "5018"};

    /** Income then expenses (each tab from its first page, cached) from the points earned (11 steps) and spent (a points goods); a pull up loads page 2; the rules page. */
    @Test
    public void pointsHistoryByTypeAndRules() {
        String token = Shop.signIn();
        for (String step : STEPS) {
            // Each answerLog post with type 1 records one income entry.
            Shop.post(token, "answerLog", "id", step, "type", "1");
        }
        // The exchange of goods 41 with pay_type 20, once paid, records the single expense entry.
        String no = Shop.post(token, "orderExchange", "goods_id", "41", "goods_num", "1", "goods_sku_id", "0", "address_id", Shop.address(token), "pay_type", "20")
                .getAsJsonObject("data").get("order_no").getAsString();
        StubServer.payOrder(no);
        IntegralDetailsActivity points = AppTest.open(IntegralDetailsActivity.class);
        RecyclerView list = points.viewDelegate.mRecyclerView;
        // The first page of income holds ten rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // If every step earns +10, as row 0 shows, the balance is 11 × 10 − 100 = 10.
        assertEquals("10", points.viewDelegate.tvIntegral.getText().toString());
        assertEquals("完成学习", Shop.text(AppTest.row(list, 0), R.id.tvTitle));
        assertEquals("+10", Shop.text(AppTest.row(list, 0), R.id.tvScore));

        // The scroll view is moved to its end first, so the upward drag on the refresh layout
        // triggers loading more rows instead of just scrolling.
        points.viewDelegate.mScrollView.scrollTo(0, 100000);
        View refresh = points.viewDelegate.mSmartRefreshLayout;
        Shop.drag(refresh, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.2f);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // Loading more appends the eleventh row and moves pageIndex to 2.
        assertEquals(2, points.viewDelegate.pageIndex);

        points.findViewById(ViewIds.btnExpenses).performClick();
        // The expenses button sets type to expend. The list then shows only the one exchange row,
        // at −100.
        assertEquals("expend", points.viewDelegate.type);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && "兑换商品".equals(Shop.text(AppTest.row(list, 0), R.id.tvTitle)));
        assertEquals("-100", Shop.text(AppTest.row(list, 0), R.id.tvScore));
        points.findViewById(ViewIds.btnIncome).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Back on income the list shows ten rows again and pageIndex is 1, so switching tabs
        // restarts paging instead of keeping page 2.
        assertEquals(1, points.viewDelegate.pageIndex);

        points.findViewById(ViewIds.tvPointsRules).performClick();
        RuleActivity rules = Shop.next(points, RuleActivity.class);
        assertEquals("积分规则", rules.viewDelegate.topBar.getTitle().toString());
        // The rules text equals the score_rule value in the stub server's data.
        assertEquals(StubServer.data().get("score_rule").getAsString(), rules.viewDelegate.tvContent.getText().toString());

        points.findViewById(ViewIds.tvShoppingMall).performClick();
        Shop.next(points, ShoppingMallActivity.class);
    }

    /** No history yet: a balance of 0 and "暂无积分记录" on both tabs. */
    @Test
    public void noHistory() {
        Shop.signIn();
        IntegralDetailsActivity points = AppTest.open(IntegralDetailsActivity.class);
        // ViewFinder searches the empty view for the text 暂无积分记录, which is present once the load
        // has finished with no rows.
        waitUntil(() -> !ViewFinder.withText(points.viewDelegate.emptyView, "暂无积分记录").isEmpty());
        assertEquals("0", points.viewDelegate.tvIntegral.getText().toString());
        points.findViewById(ViewIds.btnExpenses).performClick();
        waitUntil(() -> !ViewFinder.withText(points.viewDelegate.emptyView, "暂无积分记录").isEmpty() && points.viewDelegate.adapter.getData().isEmpty());
    }
}
