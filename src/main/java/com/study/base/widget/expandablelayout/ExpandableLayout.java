/*
 * Frame layout whose measured height is its content's height scaled by expansion, from 0 (closed)
 * to 1 (open). setExpanded either jumps to the target or animates towards it, and every change
 * goes through setExpansion, which updates state, visibility and layout and tells the listener.
 */
package com.study.base.widget.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * A container that opens to its content's height and closes to nothing, animated.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int COLLAPSED = 0, COLLAPSING = 1, EXPANDING = 2, EXPANDED = 3;

    public interface OnExpansionUpdateListener {
        /** fraction 0 (closed) to 1 (open); state one of COLLAPSED, COLLAPSING, EXPANDING, EXPANDED. */
        void onExpansionUpdate(float expansionFraction, int state);
    }

    /**
     * Current fraction; values between 0 and 1 occur only while animating.
     */
    private float expansion;
    private int state = COLLAPSED;
    private Interpolator interpolator;
    private OnExpansionUpdateListener listener;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // Cancelling first lets a reversal start from wherever the running animation stopped, e.g.
        // collapsing from 0.4.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        float target = expand ? 1 : 0;
        // Already at the target, or no animation wanted: jump there and still report the final
        // state.
        if (!animate || expansion == target) {
            setExpansion(target, expand ? EXPANDED : COLLAPSED);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            // The last frame reports exactly the target with EXPANDED or COLLAPSED instead of a
            // moving state.
            boolean done = a.getAnimatedFraction() >= 1f;
            setExpansion(done ? target : value, done ? (expand ? EXPANDED : COLLAPSED) : (expand ? EXPANDING : COLLAPSING));
        });
        animator.start();
    }

    private void setExpansion(float fraction, int newState) {
        expansion = fraction;
        state = newState;
        // GONE only when fully collapsed, so a collapsing layout stays visible while it shrinks.
        setVisibility(state == COLLAPSED ? GONE : VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(fraction, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // E.g. content 200 px tall at expansion 0.25 measures 50 px; the width stays as
        // FrameLayout measured it.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * Math.max(expansion, 0)));
    }
}
