/*
 * An e-book response: a collect flag that can be changed through its setter, and data nested four
 * levels down to chapters. Each chapter has a title, a long flip_id, a list of picture strings and
 * a list of text and music pairs. Reaching chapters means walking
 * getData().getEbook().getChapter(), and any level along that chain can be null.
 */
package com.study.base.model;

import java.util.List;

public class EBook {
    private int is_collect;
    private DataBeanX data;

    public int getIs_collect() {
        return is_collect;
    }

    /**
     * The only setter here; it changes the collect flag in place without touching the nested data.
     */
    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private EbookBean ebook;

        public EbookBean getEbook() {
            return ebook;
        }

        public static class EbookBean {
            private List<ChapterBean> chapter;

            public List<ChapterBean> getChapter() {
                return chapter;
            }

            public static class ChapterBean {
                private String title;
                /**
                 * A long rather than an int, so ids above 2147483647 still fit.
                 */
                private long flip_id;
                private List<String> pics;
                private List<DataBean> data;

                public String getTitle() {
                    return title;
                }

                public long getFlip_id() {
                    return flip_id;
                }

                public List<String> getPics() {
                    return pics;
                }

                public List<DataBean> getData() {
                    return data;
                }

                public static class DataBean {
                    private String text;
                    private String music;

                    public String getText() {
                        return text;
                    }

                    public String getMusic() {
                        return music;
                    }
                }
            }
        }
    }
}
