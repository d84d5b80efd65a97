/* Stand-in for yzq zxinglibrary (com.yzq.zxinglibrary): the result extra of a scan. */
package com.yzq.zxinglibrary.common;

public class Constant {
    public static final String CODED_CONTENT = "codedContent";
}
