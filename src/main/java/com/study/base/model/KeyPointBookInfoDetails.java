/*
 * A top-level music string plus a list of entries, each with its own music, a title, a chinese
 * string and a kapian list of strings. The top-level music field is separate from the per-entry
 * ones, and the list reads as null if never set.
 */
package com.study.base.model;

import java.util.List;

public class KeyPointBookInfoDetails {
    private String music;
    private List<DataBean> data;

    public String getMusic() {
        return music;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String music;
        private String title;
        private String chinese;
        private List<String> kapian;

        public String getMusic() {
            return music;
        }

        public String getTitle() {
            return title;
        }

        public String getChinese() {
            return chinese;
        }

        public List<String> getKapian() {
            return kapian;
        }
    }
}
