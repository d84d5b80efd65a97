/*
 * Holds title, tips and music plus a data object with a ka list, where each entry carries just a
 * video string.
 */
package com.study.base.model;

import java.util.List;

public class BookType5 {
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

        public List<KaBean> getKa() {
            return ka;
        }

        public static class KaBean {
            private String video;

            /**
             * Returns null if the entry had no video value.
             */
            public String getVideo() {
                return video;
            }
        }
    }
}
