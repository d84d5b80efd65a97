/*
 * The data for an exchange order: an AddressList, the total score and total price as strings, and
 * the goods being ordered. Each goods entry has goods and cart ids, an int total_num, image, name,
 * pay type, score, price, and a SKU holding its id and attribute text.
 */
package com.study.base.model;

import java.util.List;

public class OrderExchangeDataModel {
    private AddressList address;
    private String order_total_score;
    private String order_total_price;
    private List<GoodsListBean> goods_list;

    public AddressList getAddress() {
        return address;
    }

    public String getOrder_total_score() {
        return order_total_score;
    }

    public String getOrder_total_price() {
        return order_total_price;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * A nested type of its own, distinct from the CartList.GoodsListBean used by GoodsOrderList,
     * so a change to one does not reach the other.
     */
    public static class GoodsListBean {
        private String goods_id;
        private String cart_id;
        /**
         * total_num is an int while score and goods_price are strings, so multiplying needs a
         * parse first, e.g. 3 × "2.50" gives 7.50.
         */
        private int total_num;
        private String image;
        private String goods_name;
        private int pay_type;
        private String score;
        private String goods_price;
        private GoodsSkuBean goods_sku;

        public String getGoods_id() {
            return goods_id;
        }

        public String getCart_id() {
            return cart_id;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getImage() {
            return image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getScore() {
            return score;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public GoodsSkuBean getGoods_sku() {
            return goods_sku;
        }

        public static class GoodsSkuBean {
            private String goods_sku_id;
            private String goods_attr;

            public String getGoods_sku_id() {
                return goods_sku_id;
            }

            public String getGoods_attr() {
                return goods_attr;
            }
        }
    }
}
