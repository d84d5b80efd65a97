/*
 * Holds a title and a data object with two lists: timu entries with an int id and music, and
 * tupian entries with a picture and an int id. Unlike most of these types, it has no tips or music
 * at the top level.
 */
package com.study.base.model;

import java.util.List;

public class BookType23 {
    private String title;
    private DataBean data;

    public String getTitle() {
        return title;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TimuBean> timu;
        private List<TupianBean> tupian;

        public List<TimuBean> getTimu() {
            return timu;
        }

        public List<TupianBean> getTupian() {
            return tupian;
        }

        public static class TimuBean {
            private int id;
            private String music;

            public int getId() {
                return id;
            }

            public String getMusic() {
                return music;
            }
        }

        public static class TupianBean {
            private String pic;
            private int id;

            public String getPic() {
                return pic;
            }

            /**
             * An unset id reads as 0.
             */
            public int getId() {
                return id;
            }
        }
    }
}
