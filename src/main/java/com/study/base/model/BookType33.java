/*
 * Holds title, tips and music plus a data object with two lists. vocs entries pair a vocs_title
 * with an int vocs_id, and juzi entries have music and title strings and an int juzi_answer.
 * Nothing here assigns the fields.
 */
package com.study.base.model;

import java.util.List;

public class BookType33 {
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
        private List<VocsBean> vocs;
        private List<JuziBean> juzi;

        public List<VocsBean> getVocs() {
            return vocs;
        }

        public List<JuziBean> getJuzi() {
            return juzi;
        }

        public static class VocsBean {
            /**
             * The vocs_ and juzi_ prefixes are part of the field names, so the getters carry them
             * too, as in getVocs_title.
             */
            private String vocs_title;
            private int vocs_id;

            public String getVocs_title() {
                return vocs_title;
            }

            public int getVocs_id() {
                return vocs_id;
            }
        }

        public static class JuziBean {
            /**
             * juzi_answer is an int, so an unset value reads as 0.
             */
            private int juzi_answer;
            private String juzi_music;
            private String juzi_title;

            public int getJuzi_answer() {
                return juzi_answer;
            }

            public String getJuzi_music() {
                return juzi_music;
            }

            public String getJuzi_title() {
                return juzi_title;
            }
        }
    }
}
