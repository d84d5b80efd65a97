/*
 * Frame layout that scatters its children: onLayout gives each child a random rectangle inside its
 * bounds and keeps it in spots, so later layout passes reuse the same place. addItemView adds the
 * child at wrap-content size with a click handler that passes the view and its data object to the
 * listener.
 */
package com.study.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Places its item views at random free spots (kept once chosen); a tap hands the view and its data to the listener.
 */
public class RandomLayout extends FrameLayout {
    private final Random random = new Random();
    /**
     * Chosen rectangle per child, replaced only when the child's measured size changes.
     */
    private final Map<View, Rect> spots = new HashMap<>();
    private OnRandomItemClickListener listener;

    public interface OnRandomItemClickListener {
        void onItemClick(View view, Object data);
    }

    public RandomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContext(Context context) {
    }

    public void setOnRandomItemClickListener(OnRandomItemClickListener listener) {
        this.listener = listener;
    }

    public void addItemView(View view, Object data) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, data);
            }
        });
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect spot = spots.get(child);
            // A new measured size means the stored rectangle no longer fits the child, so a fresh
            // spot is drawn.
            if (spot == null || spot.width() != child.getMeasuredWidth() || spot.height() != child.getMeasuredHeight()) {
                spot = freeSpot(child.getMeasuredWidth(), child.getMeasuredHeight(), right - left, bottom - top);
                spots.put(child, spot);
            }
            child.layout(spot.left, spot.top, spot.right, spot.bottom);
        }
    }

    private Rect freeSpot(int w, int h, int width, int height) {
        Rect spot = new Rect();
        // Up to 30 random tries for a rectangle that overlaps no stored one; if all of them
        // overlap, the last candidate is returned anyway.
        for (int tries = 0; tries < 30; tries++) {
            // Math.max keeps nextInt's bound positive when the child is larger than the layout,
            // which puts x at 0; e.g. width 300 and w 100 give x in 0 to 200.
            int x = random.nextInt(Math.max(1, width - w + 1));
            int y = random.nextInt(Math.max(1, height - h + 1));
            spot.set(x, y, x + w, y + h);
            boolean free = true;
            for (Rect other : spots.values()) {
                free &= !Rect.intersects(other, spot);
            }
            if (free) {
                break;
            }
        }
        return spot;
    }
}
