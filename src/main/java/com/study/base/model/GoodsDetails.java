/*
 * A product detail response: a cart total count, the product itself and its spec data. The product
 * carries prices and score as strings, an image plus an image list, content, comments with their
 * count, and per-SKU stock. The spec data holds attribute groups of item id and value pairs beside
 * a spec list mapping spec_sku_id to goods_sku_id. Nothing is writable, and lists or nested
 * objects never set read as null.
 */
package com.study.base.model;

import java.util.List;

public class GoodsDetails {
    /**
     * Cart-wide int count carried alongside the product, apart from the per-SKU stock numbers; 0
     * when unset.
     */
    private int cart_total_num;
    private DetailBean detail;
    private SpecDataBean specData;

    public int getCart_total_num() {
        return cart_total_num;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public SpecDataBean getSpecData() {
        return specData;
    }

    public static class DetailBean {
        private String goods_id;
        private String image;
        private String goods_name;
        private List<CommentDataBean> comment_data;
        /**
         * Stored separately from comment_data rather than derived from its size, so the two need
         * not match.
         */
        private int comment_data_count;
        private List<SkuBean> sku;
        /**
         * pay_type and spec_type are int codes not interpreted anywhere in this class; both read 0
         * when unset.
         */
        private int pay_type;
        /**
         * Score and prices are strings, so any arithmetic needs parsing first, and a null or
         * malformed value fails at that parse, not here.
         */
        private String score;
        private String goods_price;
        private int spec_type;
        private String content;
        /**
         * A list held separately from the single image string above.
         */
        private List<String> images;
        private String express_price;
        private String line_price;

        public String getGoods_id() {
            return goods_id;
        }

        public String getImage() {
            return image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public List<CommentDataBean> getComment_data() {
            return comment_data;
        }

        public int getComment_data_count() {
            return comment_data_count;
        }

        public List<SkuBean> getSku() {
            return sku;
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

        public int getSpec_type() {
            return spec_type;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getExpress_price() {
            return express_price;
        }

        public String getLine_price() {
            return line_price;
        }

        public static class CommentDataBean {
            private String nick_name;
            private String content;
            private String head;
            private String score;

            public String getNick_name() {
                return nick_name;
            }

            public String getContent() {
                return content;
            }

            public String getHead() {
                return head;
            }

            public String getScore() {
                return score;
            }
        }

        public static class SkuBean {
            /**
             * Stock held as an int per SKU; 0 when unset.
             */
            private int stock_num;

            public int getStock_num() {
                return stock_num;
            }
        }
    }

    public static class SpecDataBean {
        /**
         * The two lists are not linked by anything in this class: going from chosen items in
         * spec_attr to a goods_sku_id in spec_list has to be done by the calling code.
         */
        private List<SpecAttrBean> spec_attr;
        private List<SpecListBean> spec_list;

        public List<SpecAttrBean> getSpec_attr() {
            return spec_attr;
        }

        public List<SpecListBean> getSpec_list() {
            return spec_list;
        }

        public static class SpecAttrBean {
            private String group_name;
            private List<SpecItemsBean> spec_items;

            public String getGroup_name() {
                return group_name;
            }

            public List<SpecItemsBean> getSpec_items() {
                return spec_items;
            }

            public static class SpecItemsBean {
                private String item_id;
                private String spec_value;

                public String getItem_id() {
                    return item_id;
                }

                public String getSpec_value() {
                    return spec_value;
                }
            }
        }

        public static class SpecListBean {
            private String spec_sku_id;
            private String goods_sku_id;

            public String getSpec_sku_id() {
                return spec_sku_id;
            }

            public String getGoods_sku_id() {
                return goods_sku_id;
            }
        }
    }
}
