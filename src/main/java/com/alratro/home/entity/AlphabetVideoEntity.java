/*
 * Holds a list of entries, each with word, chant and story strings. Both levels are Serializable,
 * so an instance can be put into an Intent or Bundle.
 */
package com.alratro.home.entity;

import java.io.Serializable;
import java.util.List;

public class AlphabetVideoEntity implements Serializable {
    /**
     * No setters exist, so the list and entry fields are filled by whatever deserializes the data;
     * the list is null when absent.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String word;
        private String chant;
        private String story;

        public String getWord() {
            return word;
        }

        public String getChant() {
            return chant;
        }

        public String getStory() {
            return story;
        }
    }
}
