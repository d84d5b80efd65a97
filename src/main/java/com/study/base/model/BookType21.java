/*
 * Holds title, tips and music plus a flat list of entries, each with picture, title, id and music
 * strings. Here data is the list itself, with no wrapper object.
 */
package com.study.base.model;

import java.util.List;

public class BookType21 {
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
        private String pic;
        private String title;
        private String id;
        private String music;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        /**
         * id is a String here, so no numeric range applies.
         */
        public String getId() {
            return id;
        }

        public String getMusic() {
            return music;
        }
    }
}
