/*
 * Holds a title, tips and a list of items, each with id, title, picture and music strings and a
 * long flip_id. No field has a setter and nothing in these classes assigns one, so every value is
 * filled from outside.
 */
package com.study.base.model;

import java.util.List;

public class BookType10 {
    private String title;
    private String tips;
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String pic;
        private String music;
        private long flip_id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getMusic() {
            return music;
        }

        /**
         * flip_id is a long, so an unset value reads as 0 rather than null.
         */
        public long getFlip_id() {
            return flip_id;
        }
    }
}
