/*
 * Read-only question and answer pair, both strings and null until set.
 */
package com.study.base.model;

public class Interaction {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
