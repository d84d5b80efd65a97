/*
 * A user's profile and session values: id, token, userid, nickname, head, phone, age, sex,
 * birthday, code, dj and score. id, token and userid have only getters, while the profile fields
 * have setters and can be updated in place.
 */
package com.study.base.model;

public class UserInfo {
    private String id;
    private String token;
    private String userid;
    private String nick_name;
    private String head;
    private String phone;
    /**
     * age and score are strings, not numbers, so arithmetic on them needs parsing.
     */
    private String age;
    private int sex;
    private String birthday;
    private String code;
    private String dj;
    private String score;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * sex has a setter but no getter, so a value written here cannot be read back through this
     * class.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
