/*
 * Wraps an activity's content in a FrameLayout that tracks rightward drags starting near the left
 * edge. While dragging, the content shifts by the finger's distance and listeners get the fraction
 * of width covered; a lift at or past closePercent sends onScrollToClose and finishes the
 * activity, otherwise the content snaps back. StatusBarHelper creates one page per activity and
 * calls attach() once the decor view holds the content.
 */
package com.study.base.swipe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.study.base.swipback.RelateSlider;

import java.util.ArrayList;
import java.util.List;

/**
 * One activity's swipe-back: a drag from the left edge moves the page and, past closePercent,
 * finishes the activity.
 */
public class SwipeBackPage {
    final Activity activity;
    private final SwipeBackLayout layout;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final RelateSlider slider;
    private boolean enabled = true;
    /**
     * Fraction of the width, from the left, where a down may start a drag; with 0.1 on a
     * 1080-pixel view, downs at x up to 108 count.
     */
    private float edgePercent = 0.1f;
    /**
     * Divides the system touch slop, so lower values need a longer drag; e.g. slop 24 with 0.5
     * needs more than 48 pixels. Values under 0.1 are treated as 0.1.
     */
    private float sensitivity = 0.5f;
    /**
     * Fraction of the width that must be dragged for a lift to close the activity.
     */
    private float closePercent = 0.5f;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
        this.layout = new SwipeBackLayout(activity);
        this.slider = new RelateSlider(this);
    }

    void attach() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Returns if the layout already has a parent, so a second call does nothing, or if the
        // decor has no child yet.
        if (layout.getParent() != null || decor.getChildCount() == 0) {
            return;
        }
        // The first decor child must be removed before it can join the layout, as an Android view
        // has one parent; the layout then takes index 0, so the whole content moves with the drag.
        View content = decor.getChildAt(0);
        decor.removeView(content);
        layout.addView(content);
        decor.addView(layout, 0);
    }

    public void setSwipeBackEnable(boolean enable) {
        enabled = enable;
    }

    public void setSwipeEdgePercent(float percent) {
        edgePercent = percent;
    }

    public void setSwipeSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    public void setClosePercent(float percent) {
        closePercent = percent;
    }

    public void setSwipeRelateEnable(boolean enable) {
        slider.setSwipeEnabled(enable);
    }

    public void setSwipeRelateAnimation(RelateSlider.AnimationEnum animation) {
        slider.setAnimation(animation);
    }

    public void addListener(SwipeListener listener) {
        // A listener already present, by equals, is not added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public View getSwipeBackLayout() {
        return layout;
    }

    private void scroll(float percent, int edgeFlag) {
        // Iterates a copy, so a listener may add or remove listeners during its callback.
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onScroll(percent, edgeFlag);
        }
    }

    @SuppressLint("ViewConstructor")
    private class SwipeBackLayout extends FrameLayout {
        private float downX;
        private boolean dragging;

        SwipeBackLayout(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Until layout gives a width there is no edge zone, so every touch passes to the
            // content.
            if (!enabled || getWidth() == 0) {
                return false;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // A down resets the drag and records its start; only downs inside the edge zone
                // fire onEdgeTouch.
                downX = ev.getX();
                dragging = false;
                if (downX <= getWidth() * edgePercent) {
                    for (SwipeListener l : new ArrayList<>(listeners)) {
                        l.onEdgeTouch();
                    }
                }
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX <= getWidth() * edgePercent) {
                // Only gestures that began in the edge zone are checked; dragging turns true once
                // the finger is right of the start by more than the slop, so leftward moves never
                // start it.
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() / Math.max(sensitivity, 0.1f);
                dragging = ev.getX() - downX > slop;
            }
            // True takes the gesture from the content, which gets a cancel, and later events go to
            // onTouchEvent.
            return dragging;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // When no child took the down, events come straight here and interception is not
            // asked, so the drag check runs by hand.
            if (!dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                onInterceptTouchEvent(ev);
            }
            if (!dragging) {
                // An edge touch on content that takes no touches is kept, so that its drag comes here too.
                return (ev.getActionMasked() == MotionEvent.ACTION_DOWN && enabled && downX <= getWidth() * edgePercent)
                        || super.onTouchEvent(ev);
            }
            View content = getChildAt(0);
            // Movement left of the start counts as 0 and percent is capped at 1; e.g. dx 540 on a
            // 1080-wide view gives 0.5.
            float dx = Math.max(ev.getX() - downX, 0);
            float percent = Math.min(dx / getWidth(), 1f);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(dx);
                    scroll(percent, 1);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    // Only a lift closes, never a cancel; with 0.5 on a width of 1080, releasing
                    // at dx 540 closes and at dx 539 snaps back.
                    if (percent >= closePercent && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        for (SwipeListener l : new ArrayList<>(listeners)) {
                            l.onScrollToClose();
                        }
                        // Listeners hear onScrollToClose before finish() is called.
                        activity.finish();
                    } else {
                        // Restores the content and reports percent 0 with edgeFlag 0, marking the
                        // end of the drag.
                        content.setTranslationX(0);
                        scroll(0, 0);
                    }
                    break;
                default:
                    break;
            }
            // Claims every event while dragging, so the rest of the gesture keeps coming here.
            return true;
        }
    }
}
