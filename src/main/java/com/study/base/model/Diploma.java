/*
 * Read-only record of one pic string, null until set.
 */
package com.study.base.model;

public class Diploma {
    private String pic;

    public String getPic() {
        return pic;
    }
}
