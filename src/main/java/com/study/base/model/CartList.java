/*
 * Holds a cart: order-wide total score and total price strings and a goods_list of lines. Each
 * line has goods, cart and goods_sku_id ids, an int total_num, name, image and attribute text, its
 * own total score and price, and an is_checked int, which is the only field with a setter.
 */
package com.study.base.model;

import java.util.List;

public class CartList {
    /**
     * The totals are Strings, so summing or comparing them needs parsing by the caller, and
     * nothing here recomputes them when is_checked changes.
     */
    private String order_total_score;
    private String order_total_price;
    private List<GoodsListBean> goods_list;

    public String getOrder_total_score() {
        return order_total_score;
    }

    public String getOrder_total_price() {
        return order_total_price;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {
        private String goods_id;
        private String cart_id;
        private int total_num;
        private int is_checked;
        private String total_score;
        private String total_price;
        private String goods_sku_id;
        private String goods_name;
        private String image;
        private String goods_attr;

        public String getGoods_id() {
            return goods_id;
        }

        public String getCart_id() {
            return cart_id;
        }

        public int getTotal_num() {
            return total_num;
        }

        public int getIs_checked() {
            return is_checked;
        }

        /**
         * Changing is_checked affects only this line; the order totals stay as they were filled.
         */
        public void setIs_checked(int is_checked) {
            this.is_checked = is_checked;
        }

        public String getTotal_score() {
            return total_score;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getGoods_sku_id() {
            return goods_sku_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImage() {
            return image;
        }

        public String getGoods_attr() {
            return goods_attr;
        }
    }
}
