/*
 * Read-only row of head, nick_name and minute strings; minute is text, so sorting by it
 * numerically needs parsing.
 */
package com.study.base.model;

public class LeaderBoard {
    private String head;
    private String nick_name;
    private String minute;

    public String getHead() {
        return head;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getMinute() {
        return minute;
    }
}
