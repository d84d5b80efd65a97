/*
 * Holds title, tips and music plus a data object with two single entries, _$0 and _$1, and a list
 * of options. _$0 and each option carry title and music, while _$1 carries only a title. Nothing
 * here assigns the fields.
 */
package com.study.base.model;

import java.util.List;

public class BookType2 {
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
         * _$0 and _$1 are single objects, not lists, and either is null when not set.
         */
        private _$0Bean _$0;
        private _$1Bean _$1;
        private List<OptionBean> option;

        public _$0Bean get_$0() {
            return _$0;
        }

        public _$1Bean get_$1() {
            return _$1;
        }

        public List<OptionBean> getOption() {
            return option;
        }

        public static class _$0Bean {
            private String title;
            private String music;

            public String getTitle() {
                return title;
            }

            public String getMusic() {
                return music;
            }
        }

        public static class _$1Bean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * OptionBean has the same two fields as _$0Bean but is a separate type, so the two cannot
         * be used in place of each other.
         */
        public static class OptionBean {
            private String title;
            private String music;

            public String getTitle() {
                return title;
            }

            public String getMusic() {
                return music;
            }
        }
    }
}
