/*
 * One zone's details: an id, a bought flag, price and intro strings, and a list of books, each
 * with id, pic, title, an int free flag, intro and path.
 */
package com.study.base.model;

import java.util.List;

public class PointZoneDetails {
    private String id;
    /**
     * A boolean, so its getter is isIs_buy and it reads false when unset, whereas the books'
     * is_free is an int that reads 0.
     */
    private boolean is_buy;
    private String price;
    private String intro;
    private List<BookBean> book;

    public String getId() {
        return id;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public String getPrice() {
        return price;
    }

    public String getIntro() {
        return intro;
    }

    public List<BookBean> getBook() {
        return book;
    }

    public static class BookBean {
        private String book_id;
        private String pic;
        private String title;
        private int is_free;
        private String intro;
        private String path;

        public String getBook_id() {
            return book_id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_free() {
            return is_free;
        }

        public String getIntro() {
            return intro;
        }

        public String getPath() {
            return path;
        }
    }
}
