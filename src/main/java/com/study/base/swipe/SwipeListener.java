/*
 * Callbacks a SwipeBackPage sends when its edge is touched, while it is dragged and when the drag
 * closes the page.
 */
package com.study.base.swipe;

public interface SwipeListener {
    /** percent: how far the page is dragged (0..1); edgeFlag: 1 while an edge drag is on, 0 after. */
    void onScroll(float percent, int edgeFlag);

    void onScrollToClose();

    void onEdgeTouch();
}
