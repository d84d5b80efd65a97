/*
 * Read-only report of minute, word_num and total_minute, all strings, so any arithmetic on them
 * needs parsing.
 */
package com.study.base.model;

public class StudyReport {
    private String minute;
    private String word_num;
    private String total_minute;

    public String getMinute() {
        return minute;
    }

    public String getWord_num() {
        return word_num;
    }

    public String getTotal_minute() {
        return total_minute;
    }
}
