/* Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): a coloured bar under the selected tab. */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

public class ColorBar {
    public final int color;
    public final int height;
    /** 0 means as wide as the tab. */
    public int width;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
