/* Stand-in for ViewPagerIndicator (com.zhpan.indicator): base of custom banner indicators. No banner of the app sets an indicator, so none feeds it: the page count and current page stay 0. */
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseIndicatorView extends View {

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPageSize() {
        return 0;
    }

    public int getCurrentPosition() {
        return 0;
    }
}
