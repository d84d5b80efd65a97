/*
 * Holds title, tips and music plus a list of entries, each with a title, music and its own list of
 * option strings.
 */
package com.study.base.model;

import java.util.List;

public class BookType34 {
    private String title;
    private String tips;
    private String music;
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public String getMusic() {
        return music;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<String> option;
        private String title;
        private String music;

        /**
         * Returns the stored list, or null if the entry had no options.
         */
        public List<String> getOption() {
            return option;
        }

        public String getTitle() {
            return title;
        }

        public String getMusic() {
            return music;
        }
    }
}
