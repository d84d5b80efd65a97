/* Stand-in for Baidu Location SDK: locating options (ignored, there is no fix to refine). */
package com.baidu.location;

public class LocationClientOption {

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
