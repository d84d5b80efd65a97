/* Stand-in for SmartRefreshHorizontal 1.x (com.scwang.smartrefresh.horizontal): the refresh layout pulled sideways. */
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {
    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontal = true;
    }
}
