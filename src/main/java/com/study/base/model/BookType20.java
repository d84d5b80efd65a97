/*
 * Holds title, tips and music plus a data object with an option list. Each option has music,
 * picture and title strings and an is_true int.
 */
package com.study.base.model;

import java.util.List;

public class BookType20 {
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
        private List<OptionBean> option;

        /**
         * Returns the stored list itself, so changes made through it show up in this object.
         */
        public List<OptionBean> getOption() {
            return option;
        }

        public static class OptionBean {
            private int is_true;
            private String music;
            private String pic;
            private String title;

            /**
             * is_true is a plain int with no setter, and an unset value reads as 0.
             */
            public int getIs_true() {
                return is_true;
            }

            public String getMusic() {
                return music;
            }

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
