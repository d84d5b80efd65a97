/*
 * Read-only series summary of id, pic, title, description and intro strings; description and intro
 * are separate fields, each null until set.
 */
package com.study.base.model;

public class HomeSeriesList {
    private String id;
    private String pic;
    private String title;
    private String description;
    private String intro;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIntro() {
        return intro;
    }
}
