/*
 * Mutable pair of an option string and an int show_bg, both with getters and setters; show_bg
 * starts at 0.
 */
package com.study.base.model;

public class BookType16Option {
    private String option;
    private int show_bg;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getShow_bg() {
        return show_bg;
    }

    public void setShow_bg(int show_bg) {
        this.show_bg = show_bg;
    }
}
