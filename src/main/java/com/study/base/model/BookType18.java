/*
 * Holds title, tips and music plus a data object with two lists: ka entries with an int id and
 * music, and imgurls entries with a picture and an int id. Nothing here assigns the fields.
 */
package com.study.base.model;

import java.util.List;

public class BookType18 {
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
        private List<KaBean> ka;
        private List<ImgurlsBean> imgurls;

        public List<KaBean> getKa() {
            return ka;
        }

        public List<ImgurlsBean> getImgurls() {
            return imgurls;
        }

        public static class KaBean {
            /**
             * id is an int in both ka and imgurls entries, so an unset id reads as 0 and cannot be
             * told apart from a real id of 0.
             */
            private int id;
            private String music;

            public int getId() {
                return id;
            }

            public String getMusic() {
                return music;
            }
        }

        public static class ImgurlsBean {
            private String pic;
            private int id;

            public String getPic() {
                return pic;
            }

            public int getId() {
                return id;
            }
        }
    }
}
