/* Stand-in for Baidu Location SDK: a location result. The one-letter members are the names the app calls. */
package com.baidu.location;

public class BDLocation {

    public static final int TypeNetWorkLocation = 161;

    int locType;
    String city;

    /** getCity() */
    public String b() {
        return city;
    }

    /** getLocType() */
    public int f() {
        return locType;
    }
}
