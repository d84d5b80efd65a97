/* Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): a scrolling row of tabs with a bar under the selected one. */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class ScrollIndicatorView extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private ColorBar scrollBar;
    private OnTransitionTextListener transitionListener;
    private int selected;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transitionListener = listener;
        select(selected);
    }

    /** Puts one view per page from the adapter in the row; a tap on one selects its page. */
    void setTabs(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, IndicatorViewPager pager) {
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getViewForTab(i, null, tabs);
            int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position, true));
            // Every tab gets an equal share of the width, whereas the library's tabs take their
            // own width unless splitting is turned on.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    void select(int position) {
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
            if (transitionListener != null) transitionListener.onSelectChanged(tabs.getChildAt(i), i == position);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabs.getChildAt(selected);
        if (scrollBar == null || tab == null) return;
        int width = scrollBar.width > 0 ? scrollBar.width : tab.getWidth();
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        paint.setColor(scrollBar.color);
        canvas.drawRect(left, getHeight() - scrollBar.height, left + width, getHeight(), paint);
    }
}
