// Stand-in for the app's backend: points mall, cart, orders (created unpaid), addresses, points history,
// video purchases and course orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static server.Store.fail;
import static server.Store.me;
import static server.Store.obj;
import static server.Store.str;

final class ShopRoutes {
    static final int UNPAID = 10;
    static final int PAID = 20;

    private ShopRoutes() {
    }

    private static JsonObject goods(String id) {
        JsonObject g = Store.inList("goods", "goods_id", id);
        if (g == null) {
            throw fail("商品不存在");
        }
        return g;
    }

    /** The sku asked for; a goods of a single spec (spec_type 10) has one. */
    private static JsonObject sku(JsonObject g, String skuId) {
        for (JsonElement e : g.getAsJsonArray("sku")) {
            if (str(e.getAsJsonObject(), "goods_sku_id").equals(skuId) || skuId.isEmpty() && g.get("spec_type").getAsInt() == 10) {
                return e.getAsJsonObject();
            }
        }
        throw fail("请选择规格");
    }

    private static JsonObject line(String cartId, String goodsId, String skuId, int num) {
        JsonObject g = goods(goodsId);
        JsonObject sku = sku(g, skuId);
        if (num < 1) {
            throw fail("数量错误");
        } else if (num > sku.get("stock_num").getAsInt()) {
            throw fail("库存不足");
        }
        String price = new BigDecimal(str(g, "goods_price")).multiply(BigDecimal.valueOf(num)).setScale(2).toPlainString();
        return obj("cart_id", cartId, "goods_id", goodsId, "goods_sku_id", str(sku, "goods_sku_id"), "total_num", num, "is_checked", 0,
                "goods_name", str(g, "goods_name"), "image", str(g, "image"), "pay_type", g.get("pay_type").getAsInt(),
                "score", str(g, "score"), "goods_price", str(g, "goods_price"), "express_price", str(g, "express_price"),
                "total_score", String.valueOf(Integer.parseInt(str(g, "score")) * num), "total_price", price,
                "goods_attr", str(sku, "goods_attr"), "goods_sku", obj("goods_sku_id", str(sku, "goods_sku_id"), "goods_attr", str(sku, "goods_attr")));
    }

    /** The cart's lines, all or those of the ids given. */
    private static List<JsonObject> cartLines(User u, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : u.cart) {
            if (ids == null || ids.contains(str(c, "cart_id"))) {
                out.add(line(str(c, "cart_id"), str(c, "goods_id"), str(c, "goods_sku_id"), c.get("total_num").getAsInt()));
            }
        }
        if (ids != null && out.size() != ids.size()) {
            throw fail("请选择商品");
        }
        return out;
    }

    /** order_total_score and order_total_price (goods plus freight) of the lines, with them. */
    private static JsonObject totals(List<JsonObject> lines, boolean freight) {
        int score = 0;
        BigDecimal price = BigDecimal.ZERO.setScale(2);
        for (JsonObject l : lines) {
            score += Integer.parseInt(str(l, "total_score"));
            price = price.add(new BigDecimal(str(l, "total_price"))).add(freight ? new BigDecimal(str(l, "express_price")) : BigDecimal.ZERO);
        }
        return obj("order_total_score", String.valueOf(score), "order_total_price", price.toPlainString(), "goods_list", lines);
    }

    /** The quantity asked for; the details screen sends 0 for a goods of a single spec picked without the spec popup. */
    private static int qty(Req r) {
        return Math.max(1, r.i("goods_num", 1));
    }

    private static int cartCount(User u) {
        int n = 0;
        for (JsonObject c : u.cart) {
            n += c.get("total_num").getAsInt();
        }
        return n;
    }

    static Object getGoodsList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("type").getAsInt() == r.i("type", 1)) {
                out.add(obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "image", str(g, "image"),
                        "pay_type", g.get("pay_type").getAsInt(), "score", str(g, "score"), "goods_price", str(g, "goods_price"), "line_price", str(g, "line_price")));
            }
        }
        return Store.page(out, r.i("page", 1), StudyRoutes.PAGE);
    }

    static Object getGoodsDetails(Req r) {
        JsonObject g = goods(r.s("goods_id"));
        User u = Store.maybe(r);
        JsonObject detail = g.deepCopy();
        detail.add("comment_data", g.get("comments"));
        detail.addProperty("comment_data_count", g.getAsJsonArray("comments").size());
        JsonArray specList = new JsonArray();
        for (JsonElement s : g.getAsJsonArray("sku")) {
            specList.add(obj("spec_sku_id", str(s.getAsJsonObject(), "spec_sku_id"), "goods_sku_id", str(s.getAsJsonObject(), "goods_sku_id"),
                    "stock_num", s.getAsJsonObject().get("stock_num")));
        }
        return obj("cart_total_num", u == null ? 0 : cartCount(u), "detail", detail,
                "specData", g.get("spec_type").getAsInt() == 10 ? null : obj("spec_attr", g.get("spec_attr"), "spec_list", specList));
    }

    /** Adds to the line of the same goods and sku, or a new line. */
    static Object addCart(Req r) {
        User u = me(r);
        String skuId = str(sku(goods(r.s("goods_id")), r.s("goods_sku_id")), "goods_sku_id");
        JsonObject same = null;
        for (JsonObject c : u.cart) {
            same = str(c, "goods_id").equals(r.s("goods_id")) && str(c, "goods_sku_id").equals(skuId) ? c : same;
        }
        int num = qty(r) + (same == null ? 0 : same.get("total_num").getAsInt());
        line("", r.s("goods_id"), skuId, num);
        if (same == null) {
            u.cart.add(obj("cart_id", Store.id(), "goods_id", r.s("goods_id"), "goods_sku_id", skuId, "total_num", num));
        } else {
            same.addProperty("total_num", num);
        }
        r.msg = "加入购物车成功";
        return obj("cart_total_num", String.valueOf(cartCount(u)));
    }

    static Object getCartList(Req r) {
        return totals(cartLines(me(r), null), false);
    }

    /** One less, not below one. */
    static Object subCartGoodsNum(Req r) {
        User u = me(r);
        for (JsonObject c : u.cart) {
            if (str(c, "cart_id").equals(r.s("cart_id"))) {
                if (c.get("total_num").getAsInt() <= 1) {
                    throw fail("数量不能少于1");
                }
                c.addProperty("total_num", c.get("total_num").getAsInt() - 1);
                return null;
            }
        }
        throw fail("购物车中没有该商品");
    }

    static Object delCartGoods(Req r) {
        User u = me(r);
        if (!u.cart.removeIf(c -> str(c, "cart_id").equals(r.s("cart_id")))) {
            throw fail("购物车中没有该商品");
        }
        r.msg = "删除成功";
        return null;
    }

    private static JsonObject defaultAddress(User u) {
        for (JsonObject a : u.addresses) {
            if (a.get("is_default").getAsInt() == 1) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject confirm(User u, List<JsonObject> lines) {
        JsonObject out = totals(lines, true);
        out.add("address", defaultAddress(u));
        return out;
    }

    static Object getOrderExchangeData(Req r) {
        User u = me(r);
        return confirm(u, java.util.Collections.singletonList(line("", r.s("goods_id"), r.s("goods_sku_id"), qty(r))));
    }

    static Object getOrderExchangeDataForCart(Req r) {
        User u = me(r);
        return confirm(u, cartLines(u, StudyRoutes.ids(r.s("cart_ids"))));
    }

    /** A new unpaid order; the answer carries what the payment apps would be handed. */
    private static Object order(Req r, User u, JsonObject order) {
        String no = "NO" + System.currentTimeMillis() + Store.id();
        order.addProperty("order_id", Store.id());
        order.addProperty("order_no", no);
        order.addProperty("pay_type", r.i("pay_type", 0));
        order.addProperty("pay_status", UNPAID);
        order.addProperty("create_time", Store.now());
        u.orders.add(0, order);
        String price = order.has("money") ? str(order, "money") : str(order, "order_total_price");
        r.msg = "下单成功";
        return obj("pay_type", r.i("pay_type", 0), "order_no", no,
                "wxPay", StubServer.GSON.toJson(obj("order_no", no, "total_price", price)), "aliPay", "out_trade_no=" + no + "&total_amount=" + price);
    }

    private static JsonObject goodsOrder(Req r, User u, List<JsonObject> lines) {
        JsonObject address = ownAddress(r, u, "请选择收货地址");
        JsonObject order = totals(lines, true);
        order.addProperty("kind", "goods");
        order.add("address", address.deepCopy());
        order.addProperty("delivery_status", 10);
        order.addProperty("receipt_status", 10);
        order.addProperty("is_comment", 0);
        return order;
    }

    static Object orderExchange(Req r) {
        User u = me(r);
        return order(r, u, goodsOrder(r, u, java.util.Collections.singletonList(line("", r.s("goods_id"), r.s("goods_sku_id"), qty(r)))));
    }

    /** Orders the cart lines given; they leave the cart. */
    static Object orderExchangeDataForCart(Req r) {
        User u = me(r);
        List<String> ids = StudyRoutes.ids(r.s("cart_ids"));
        Object out = order(r, u, goodsOrder(r, u, cartLines(u, ids)));
        u.cart.removeIf(c -> ids.contains(str(c, "cart_id")));
        return out;
    }

    /** status all | payment | delivery | received | comment. */
    static Object getGoodsOrderList(Req r) {
        User u = me(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : u.orders) {
            boolean paid = o.get("pay_status").getAsInt() == PAID;
            boolean sent = paid && o.get("delivery_status").getAsInt() == 20;
            boolean got = sent && o.get("receipt_status").getAsInt() == 20;
            String s = r.s("status");
            if (str(o, "kind").equals("goods") && (s.equals("all") || s.isEmpty() || s.equals("payment") && !paid || s.equals("delivery") && paid && !sent
                    || s.equals("received") && sent && !got || s.equals("comment") && got && o.get("is_comment").getAsInt() == 0)) {
                out.add(o);
            }
        }
        return Store.page(out, r.i("page", 1), StudyRoutes.PAGE);
    }

    /** The order by its order_id or order_no, in this pay status. */
    private static boolean isOrder(JsonObject o, String orderId, int payStatus) {
        return (str(o, "order_id").equals(orderId) || str(o, "order_no").equals(orderId)) && o.get("pay_status").getAsInt() == payStatus;
    }

    /** Test hook: the shop ships a paid goods order (delivery_status 20), or the user has received it (receipt_status 20). */
    static boolean deliver(String orderId, boolean received) {
        for (User u : Store.users.values()) {
            for (JsonObject o : u.orders) {
                if (isOrder(o, orderId, PAID)) {
                    o.addProperty(received ? "receipt_status" : "delivery_status", 20);
                    return true;
                }
            }
        }
        return false;
    }

    /** Test hook: marks the order paid; points are taken then (false when short of points). */
    static boolean pay(String orderId) {
        for (User u : Store.users.values()) {
            for (JsonObject o : u.orders) {
                if (isOrder(o, orderId, UNPAID)) {
                    int score = o.has("order_total_score") ? Integer.parseInt(str(o, "order_total_score")) : 0;
                    if (score > u.score) {
                        return false;
                    } else if (score > 0) {
                        u.points(-score, "兑换商品");
                    }
                    o.addProperty("pay_status", PAID);
                    return true;
                }
            }
        }
        return false;
    }

    static Object getAddressList(Req r) {
        return me(r).addresses;
    }

    private static JsonObject address(Req r, User u, JsonObject a) {
        String[] region = r.s("region").split(",");
        if (r.s("name").isEmpty()) {
            throw fail("请输入收货人姓名");
        } else if (r.s("phone").isEmpty()) {
            throw fail("请输入收货人手机号码");
        } else if (region.length != 3) {
            throw fail("请选择所在地区");
        } else if (r.s("detail").isEmpty()) {
            throw fail("请输入收货人详情地址");
        }
        boolean def = r.i("is_default", 0) == 1 || u.addresses.isEmpty() || u.addresses.size() == 1 && u.addresses.contains(a);
        if (def) {
            for (JsonObject o : u.addresses) {
                o.addProperty("is_default", 0);
            }
        }
        a.addProperty("name", r.s("name"));
        a.addProperty("phone", r.s("phone"));
        a.addProperty("detail", r.s("detail"));
        a.addProperty("is_default", def ? 1 : a.has("is_default") ? a.get("is_default").getAsInt() : 0);
        a.add("region", obj("province", region[0].trim(), "city", region[1].trim(), "region", region[2].trim()));
        r.msg = "保存成功";
        return a;
    }

    private static JsonObject ownAddress(Req r, User u, String missing) {
        for (JsonObject a : u.addresses) {
            if (str(a, "address_id").equals(r.s("address_id"))) {
                return a;
            }
        }
        throw fail(missing);
    }

    static Object addAddress(Req r) {
        User u = me(r);
        JsonObject a = address(r, u, obj("address_id", Store.id()));
        u.addresses.add(a);
        return a;
    }

    static Object editAddress(Req r) {
        User u = me(r);
        return address(r, u, ownAddress(r, u, "地址不存在"));
    }

    /** The first remaining address becomes the default when the default goes. */
    static Object deleteAddress(Req r) {
        User u = me(r);
        JsonObject a = ownAddress(r, u, "地址不存在");
        u.addresses.remove(a);
        if (a.get("is_default").getAsInt() == 1 && !u.addresses.isEmpty()) {
            u.addresses.get(0).addProperty("is_default", 1);
        }
        r.msg = "删除成功";
        return null;
    }

    /** type income | expend. */
    static Object getScoreList(Req r) {
        User u = me(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : u.score_log) {
            if (str(o, "type").equals(r.s("type")) || r.s("type").isEmpty()) {
                list.add(o);
            }
        }
        return obj("score", String.valueOf(u.score), "rule", Store.data.get("score_rule"), "list", Store.page(list, r.i("page", 1), StudyRoutes.PAGE));
    }

    /** The coupons of data.json, which every user holds: type 1 those still valid, 2 the expired. */
    static Object getCouponList(Req r) {
        me(r);
        JsonArray out = new JsonArray();
        String today = Store.now().substring(0, 10);
        for (JsonElement e : Store.data.getAsJsonArray("coupons")) {
            if (str(e.getAsJsonObject(), "end_time").compareTo(today) < 0 == (r.i("type", 1) == 2)) {
                out.add(e);
            }
        }
        return out;
    }

    /** pay_type "20" WeChat, "10" Alipay; the order stays unpaid. */
    static Object videoBuy(Req r) {
        User u = me(r);
        JsonObject v = StudyRoutes.video(r.s("id"));
        if (StudyRoutes.videoBought(u, str(v, "id"))) {
            throw fail("已购买");
        } else if (!r.s("pay_type").equals("10") && !r.s("pay_type").equals("20")) {
            throw fail("请选择支付方式");
        }
        return order(r, u, obj("kind", "video", "video_id", str(v, "id"), "title", str(v, "title"), "pic", str(v, "pic"),
                "intro", str(v, "intro"), "money", str(v, "price"), "is_comment", 0));
    }

    private static boolean courseOrder(JsonObject o) {
        return str(o, "kind").equals("video");
    }

    /** lx 1: unpaid, 2: paid, 3: paid and not rated. */
    static Object getOrderList(Req r) {
        User u = me(r);
        List<JsonObject> out = new ArrayList<>();
        int lx = r.i("lx", 0);
        for (JsonObject o : u.orders) {
            boolean paid = o.get("pay_status").getAsInt() == PAID;
            if (courseOrder(o) && (lx == 0 || lx == 1 && !paid || lx == 2 && paid || lx == 3 && paid && o.get("is_comment").getAsInt() == 0)) {
                out.add(obj("id", str(o, "order_id"), "status", o.get("pay_status").getAsInt(), "title", str(o, "title"), "pic", str(o, "pic"),
                        "money", str(o, "money"), "create_time", str(o, "create_time")));
            }
        }
        return Store.page(out, r.i("page", 1), StudyRoutes.PAGE);
    }

    private static JsonObject ownOrder(User u, String id) {
        for (JsonObject o : u.orders) {
            if (courseOrder(o) && str(o, "order_id").equals(id)) {
                return o;
            }
        }
        throw fail("订单不存在");
    }

    static Object getOrderDetails(Req r) {
        JsonObject o = ownOrder(me(r), r.s("order_id"));
        boolean paid = o.get("pay_status").getAsInt() == PAID;
        return obj("order_id", str(o, "order_id"), "zt", paid ? "已购买" : "待付款", "pic", str(o, "pic"), "title", str(o, "title"),
                "intro", str(o, "intro"), "money", str(o, "money"), "discount", "0.00", "pmoney", paid ? str(o, "money") : "0.00", "is_self", o.get("pay_type").getAsInt() == 10 ? "支付宝" : "微信支付");
    }

    static Object evaluate(Req r) {
        JsonObject o = ownOrder(me(r), r.s("order_id"));
        if (o.get("pay_status").getAsInt() != PAID) {
            throw fail("订单未支付");
        } else if (o.get("is_comment").getAsInt() == 1) {
            throw fail("已评价");
        } else if (r.s("mark").isEmpty()) {
            throw fail("请输入您的评价");
        }
        o.addProperty("is_comment", 1);
        o.add("evaluation", obj("major_score", r.s("major_score"), "interest_score", r.s("interest_score"),
                "practical_score", r.s("practical_score"), "mark", r.s("mark")));
        r.msg = "评价成功";
        return null;
    }
}
