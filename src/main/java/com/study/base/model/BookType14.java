/*
 * Holds title, tips and music plus a data object with two lists: kapian entries with picture, id
 * and music, and zimu entries with title and id. Both entry types carry a String id, but nothing
 * here links the two lists or checks that the ids match.
 */
package com.study.base.model;

import java.util.List;

public class BookType14 {
    private String title;
    private String tips;
    private String music;
    private DataBean data;

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public String getMusic() {
        return music;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * kapian and zimu are separate lists that may differ in length, and each is null if not
         * set.
         */
        private List<KapianBean> kapian;
        private List<ZimuBean> zimu;

        public List<KapianBean> getKapian() {
            return kapian;
        }

        public List<ZimuBean> getZimu() {
            return zimu;
        }

        public static class KapianBean {
            private String pic;
            private String id;
            private String music;

            public String getPic() {
                return pic;
            }

            public String getId() {
                return id;
            }

            public String getMusic() {
                return music;
            }
        }

        public static class ZimuBean {
            private String title;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }
        }
    }
}
