/*
 * Holds title and tips plus a data object with a single video string; it has no music field.
 */
package com.study.base.model;

public class BookType7 {
    private String title;
    private String tips;
    private DataBean data;

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String video;

        public String getVideo() {
            return video;
        }
    }
}
