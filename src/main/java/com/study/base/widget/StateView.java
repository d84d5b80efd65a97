/*
 * Frame layout that shows one state at a time: each view registered through setStateView belongs
 * to its state number, any other child counts as state 0, and setState shows only the children of
 * the current state. State 1 gets a centred ProgressBar on first use if nothing was registered for
 * it.
 */
package com.study.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shows its content children (state 0) or the view registered for another state: 1 = loading
 * (a progress bar unless set), 3 = empty.
 */
public class StateView extends FrameLayout {
    private final SparseArray<View> stateViews = new SparseArray<>();
    private int state;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateLayout(int state, int layoutRes) {
        setStateView(state, LayoutInflater.from(getContext()).inflate(layoutRes, this, false));
    }

    public void setStateView(int state, View view) {
        View old = stateViews.get(state);
        if (old != null) {
            removeView(old);
        }
        // Re-applying the current state hides the new view at once unless it belongs to that
        // state.
        stateViews.put(state, view);
        addView(view);
        setState(this.state);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        if (state == 1 && stateViews.get(1) == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            stateViews.put(1, progressBar);
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int index = stateViews.indexOfValue(child);
            // A child not found among the state views, such as the layout's own content, is
            // treated as state 0.
            child.setVisibility((index >= 0 ? stateViews.keyAt(index) : 0) == state ? VISIBLE : GONE);
        }
    }
}
