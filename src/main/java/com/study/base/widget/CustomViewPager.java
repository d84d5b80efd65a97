/*
 * ViewPager whose touch handling hangs on one flag: after setScanScroll(false), both touch
 * overrides return false, so swipes neither start nor move a page.
 */
package com.study.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off (pages then change only through setCurrentItem).
 */
public class CustomViewPager extends ViewPager {
    private boolean scroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit means the superclass never sees the event while scrolling is off, so
        // no drag is tracked at all.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
