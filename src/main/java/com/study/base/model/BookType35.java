/*
 * Holds title, tips and music plus a list of entries, each holding just two strings, juzi and px.
 */
package com.study.base.model;

import java.util.List;

public class BookType35 {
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

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String juzi;
        private String px;

        public String getJuzi() {
            return juzi;
        }

        public String getPx() {
            return px;
        }
    }
}
