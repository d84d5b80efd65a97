/*
 * Holds title, tips and music plus a data object with a timu list. Each timu entry has music,
 * title and answer strings and a list of option objects, each holding four strings a, b, c and d.
 * No code here assigns any field, so all values are filled from outside.
 */
package com.study.base.model;

import java.util.List;

public class BookType13 {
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
        private List<TimuBean> timu;

        public List<TimuBean> getTimu() {
            return timu;
        }

        public static class TimuBean {
            private String music;
            private String title;
            private String answer;
            private List<OptionBean> option;

            public String getMusic() {
                return music;
            }

            public String getTitle() {
                return title;
            }

            /**
             * answer is kept as a plain string, and nothing here ties it to the a to d strings of
             * the options.
             */
            public String getAnswer() {
                return answer;
            }

            /**
             * Returns the stored list reference, which is null if the entry had no option list.
             */
            public List<OptionBean> getOption() {
                return option;
            }

            public static class OptionBean {
                private String a;
                private String b;
                private String c;
                private String d;

                public String getA() {
                    return a;
                }

                public String getB() {
                    return b;
                }

                public String getC() {
                    return c;
                }

                public String getD() {
                    return d;
                }
            }
        }
    }
}
