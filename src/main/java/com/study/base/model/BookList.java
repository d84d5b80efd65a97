/*
 * Holds a list of entries with picture, title and id strings plus an is_select int, which is the
 * only field with a setter.
 */
package com.study.base.model;

import java.util.List;

public class BookList {
    private List<ListBean> list;

    /**
     * Returns the stored reference, not a copy, and it is null if the list was never set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String pic;
        private String title;
        private int is_select;
        private String id;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_select() {
            return is_select;
        }

        public void setIs_select(int is_select) {
            this.is_select = is_select;
        }

        public String getId() {
            return id;
        }
    }
}
