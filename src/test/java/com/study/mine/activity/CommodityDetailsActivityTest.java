/*
 * Tests the goods details page against the stub server's data. open launches the page through its
 * static start helper and waits until the goods details have loaded. pickSpec clicks an opener,
 * checks the popup's stock, picks Level 1, raises the quantity from 1 to 2 and confirms. Tests
 * cover the price fields, the banner preview, spec matching when an empty attribute comes first,
 * adding to the cart as the server's count grows, the share sheet and the reviews page.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.study.base.comm.activity.PictureBrowseActivity;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resource.ViewIds;
import com.study.mine.R;
import server.StubServer;

public class CommodityDetailsActivityTest extends AppTest {

    static CommodityDetailsActivity open(String goodsId) {
        CommodityDetailsActivity.start(RuntimeEnvironment.getApplication(), goodsId);
        CommodityDetailsActivity details = Shop.next(CommodityDetailsActivity.class);
        // Waiting until goodsDetails is set keeps every later read after the details have loaded.
        waitUntil(() -> details.viewDelegate.goodsDetails != null);
        return details;
    }

    /** Clicks the opener, then picks spec "Level 1" and quantity 2 in the spec popup it opens. */
    static Dialog pickSpec(CommodityDetailsActivity details, int opener) {
        details.findViewById(opener).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        View root = popup.getWindow().getDecorView();
        assertEquals("库存数量10", Shop.text(root, ViewIds.tvSku));
        Shop.click(root, "Level 1");
        // One press of the plus button must show 2, so the quantity starts at 1.
        root.findViewById(ViewIds.btnAddNum).performClick();
        assertEquals("2", Shop.text(root, ViewIds.tvNum));
        root.findViewById(ViewIds.btnConfirm).performClick();
        return popup;
    }

    /** Details of a cash goods (price, line price, freight, review) and a spec picked. */
    @Test
    public void detailsWithASpecPicked() {
        CommodityDetailsActivity details = open("42");
        assertEquals("Picture book set", Shop.text(details.getWindow().getDecorView(), ViewIds.tvGoodsIntro));
        assertEquals("39.90", details.viewDelegate.tvPrice.getText().toString());
        assertEquals("59.00", details.viewDelegate.tvOldPrice.getText().toString());
        assertEquals(View.VISIBLE, details.viewDelegate.lyOldPrice.getVisibility());
        assertEquals("收运费5.00元", details.viewDelegate.tvExpressPrice.getText().toString());
        assertEquals("请选择规格", details.viewDelegate.tvSelectedSpec.getText().toString());
        ViewGroup pages = (ViewGroup) details.viewDelegate.bannerView.getChildAt(0);
        // The banner's pages are polled because they are not there yet when open returns.
        waitUntil(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent preview = shadowOf(details).getNextStartedActivity();
        assertEquals(PictureBrowseActivity.class.getName(), preview.getComponent().getClassName());
        // Tapping the first page starts the picture browser with the goods' two image URLs in the
        // urls extra.
        assertEquals(2, preview.getStringArrayListExtra("urls").size());

        Dialog popup = pickSpec(details, R.id.lySpecification);
        assertTrue(!popup.isShowing());
        assertEquals("Level 1", details.viewDelegate.tvSelectedSpec.getText().toString());
        // The Level 1 pick resolves to spec id 421, with the quantity of 2 kept alongside it.
        assertEquals("421", details.viewDelegate.selectedSpecId);
        assertEquals(2, details.viewDelegate.selectedNum);
    }

    /** An attribute without items (listed first) shows no choices; the other attribute's pick still finds its spec. */
    @Test
    public void anAttributeWithoutItemsIsSkipped() {
        // Changes the stub data in place before the page opens, so the next open("42") loads the
        // reordered attributes.
        JsonArray attrs = StubServer.data().getAsJsonArray("goods").get(1).getAsJsonObject().getAsJsonArray("spec_attr");
        JsonObject empty = new JsonObject();
        empty.addProperty("group_name", "Edition");
        empty.add("spec_items", new JsonArray());
        // set puts the empty attribute at index 0 and returns the Level attribute it replaced,
        // which add appends at the end; for example [Level, X] becomes [Edition, X, Level].
        attrs.add(attrs.set(0, empty)); // Level moves behind the empty attribute
        CommodityDetailsActivity details = open("42");
        pickSpec(details, R.id.lySpecification);
        assertEquals("Level 1", details.viewDelegate.tvSelectedSpec.getText().toString());
        assertEquals("421", details.viewDelegate.selectedSpecId);
    }

    /** Add to cart opens the spec popup first; after it the cart badge shows the server's count; the share sheet only toasts. */
    @Test
    public void addToCart_theCartCountGrows() {
        Shop.signIn();
        CommodityDetailsActivity details = open("42");
        pickSpec(details, ViewIds.btnAddCart);
        // The popup added quantity 2, so the badge reads 2. The second btnAddCart click is
        // followed by no popup handling and the count goes from 2 to 4, so the earlier spec and
        // quantity are added again.
        waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", details.viewDelegate.tvCartNum.getText().toString());

        details.findViewById(ViewIds.btnAddCart).performClick();
        waitUntil(() -> "4".equals(details.viewDelegate.tvCartNum.getText().toString()));
        assertEquals(4, StubServer.user(Mine.LILY).getAsJsonArray("cart").get(0).getAsJsonObject().get("total_num").getAsInt());

        // Goods 41 is priced in points; one add-to-cart click with no popup handling takes the
        // badge from 4 to 5.
        CommodityDetailsActivity single = open("41");
        assertEquals("100积分", single.viewDelegate.tvPrice.getText().toString());
        assertEquals(View.VISIBLE, single.viewDelegate.tvCartNum.getVisibility());
        single.findViewById(ViewIds.btnAddCart).performClick();
        waitUntil(() -> "5".equals(single.viewDelegate.tvCartNum.getText().toString()));

        single.findViewById(R.id.btnShare).performClick();
        Shop.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "朋友圈");
        // Picking a share target only raises a toast carrying the target's label.
        assertEquals("朋友圈", ShadowToast.getTextOfLatestToast());

        single.findViewById(ViewIds.btnShoppingCart).performClick();
        Shop.next(single, ShoppingCartActivity.class);
    }

    /** The reviews page (from the details' tvEvaluate) shows its ten local rows under a header. */
    @Test
    public void reviewsPageShows() {
        CommodityDetailsActivity details = open("41");
        assertEquals("好评度98%", details.viewDelegate.tvEvaluate.getText().toString());
        details.viewDelegate.tvEvaluate.performClick();
        CommodityEvaluateActivity reviews = Shop.next(details, CommodityEvaluateActivity.class);
        // The header takes position 0, so position 10 is the tenth review, and its content 9 shows
        // the review contents are numbered from 0.
        assertEquals(11, reviews.viewDelegate.adapter.getItemCount());
        assertEquals("9", Shop.text(AppTest.row(reviews.viewDelegate.mRecyclerView, 10), R.id.tvContent));
    }
}
