/* Stand-in for yzq zxinglibrary (com.yzq.zxinglibrary): scanner screen options (this machine has no camera preview, so they change nothing). */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    public void setFullScreenScan(boolean fullScreenScan) {
    }
}
