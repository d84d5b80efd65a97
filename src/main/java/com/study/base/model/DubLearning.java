/*
 * A title plus a list of entries, each with music, title and pic strings; the list is returned as
 * stored and reads as null if never set.
 */
package com.study.base.model;

import java.util.List;

public class DubLearning {
    private String title;
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String music;
        private String title;
        private String pic;

        public String getMusic() {
            return music;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
