/*
 * Day record whose date string, weekday string and current-day flag are all fixed by the single
 * constructor call.
 */
package com.study.base.model;

public class DayBean {
    private String date;
    private String week;
    private boolean today;

    public DayBean(String date, String week, boolean today) {
        this.date = date;
        this.week = week;
        this.today = today;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public boolean isToday() {
        return today;
    }
}
