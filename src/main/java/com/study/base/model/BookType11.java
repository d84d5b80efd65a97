/*
 * Describes a screen with title, tips and music, whose data holds a ka list. Each ka entry has
 * picture, timu, title and music strings plus a list of options, and each option pairs a timu
 * string with an is_true int. Nothing in these classes assigns a field, so every value is filled
 * from outside the class.
 */
package com.study.base.model;

import java.util.List;

public class BookType11 {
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

    /**
     * data is a single object rather than a list; it and its ka list are null if never set.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<KaBean> ka;

        public List<KaBean> getKa() {
            return ka;
        }

        public static class KaBean {
            private String pic;
            private String timu;
            private String title;
            private String music;
            private List<OptionBean> option;

            public String getPic() {
                return pic;
            }

            public String getTimu() {
                return timu;
            }

            public String getTitle() {
                return title;
            }

            public String getMusic() {
                return music;
            }

            public List<OptionBean> getOption() {
                return option;
            }

            public static class OptionBean {
                private String timu;
                private int is_true;

                public String getTimu() {
                    return timu;
                }

                public int getIs_true() {
                    return is_true;
                }
            }
        }
    }
}
