/*
 * Read-only holder of one series_id string, null until set.
 */
package com.study.base.model;

public class ScanUnlock {
    private String series_id;

    public String getSeries_id() {
        return series_id;
    }
}
