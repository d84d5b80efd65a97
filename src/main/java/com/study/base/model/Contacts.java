/*
 * Pairs a name and phone with a first-letter key computed once in the constructor, so contact
 * lists can be sorted into letter groups.
 */
package com.study.base.model;

import app.calendar.PinyinUtils;

public class Contacts implements Comparable<Contacts> {
    private String name;
    private String telPhone;
    private String firstLetter;

    public Contacts(String name, String telPhone) {
        this.name = name;
        this.telPhone = telPhone;
        // Upper-case first letter of the name's pinyin; "#" for anything else, sorted last.
        String pinyin = name == null ? "" : PinyinUtils.toPinyin(name).toUpperCase();
        // A null name gives an empty pinyin string and so the "#" key.
        firstLetter = pinyin.length() > 0 && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z' ? pinyin.substring(0, 1) : "#";
    }

    public String getName() {
        return name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    @Override
    public int compareTo(Contacts o) {
        // Contacts with the same letter compare equal whatever their names, so order inside a
        // group is left to the sort.
        if (firstLetter.equals(o.firstLetter)) {
            return 0;
        }
        // Example: "#" against "A" gives 1, "A" against "#" gives -1, and "B" against "A" is
        // positive.
        return "#".equals(firstLetter) ? 1 : "#".equals(o.firstLetter) ? -1 : firstLetter.compareTo(o.firstLetter);
    }
}
