/* Stand-in for Baidu Location SDK: locating options (ignored: the one result always carries its city). */
package com.baidu.location;

public class LocationClientOption {

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
