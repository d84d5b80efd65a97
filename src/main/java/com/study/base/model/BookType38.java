/*
 * Holds only a data object carrying one video string, with no title, tips or music.
 */
package com.study.base.model;

public class BookType38 {
    private DataBean data;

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
