/* Stand-in for ViewPagerIndicator (com.zhpan.indicator): base of custom banner indicators; the page count and current page come from the banner it follows. */
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseIndicatorView extends View {
    private int pageSize;
    private int currentPosition;

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
