/*
 * Describes a book by its question list, its info block and a purchase flag. Each question carries
 * an id, a collect flag, a type and an audio block with a music string. Info carries an id, a
 * picture, a free flag, its own intro and a series block with a second intro.
 * EpisodeIntroPopupView chooses between those two intros by type.
 */
package com.study.base.model;

import java.util.List;

public class BookDetails {
    private List<QuestionBean> question;
    private InfoBean info;
    /**
     * A plain int, so it is 0 when the data omits it.
     */
    private int is_buy;

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public InfoBean getInfo() {
        return info;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public static class QuestionBean {
        private String id;
        private int is_collect;
        private int type;
        private AudioBean audio;

        public String getId() {
            return id;
        }

        public int getIs_collect() {
            return is_collect;
        }

        /**
         * The only setter in these models, so a question's collect flag can be changed locally
         * without reloading the details.
         */
        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getType() {
            return type;
        }

        public AudioBean getAudio() {
            return audio;
        }

        public static class AudioBean {
            private String music;

            public String getMusic() {
                return music;
            }
        }
    }

    public static class InfoBean {
        private String id;
        private String pic;
        private int is_free;
        /**
         * The entry's own intro, separate from series.intro; either may be null.
         */
        private String intro;
        private SeriesBean series;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public int getIs_free() {
            return is_free;
        }

        public String getIntro() {
            return intro;
        }

        public SeriesBean getSeries() {
            return series;
        }

        public static class SeriesBean {
            private String intro;

            public String getIntro() {
                return intro;
            }
        }
    }
}
