/*
 * Row of five star images where the rating shows as fading: stars up to the rating are opaque, the
 * rest at 30 % alpha. Taps change the rating only while the bar itself is clickable, so a
 * read-only bar keeps its value.
 */
package com.study.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.study.base.R;

/**
 * Five stars; while clickable, a tap on a star sets the rating to its position (1 to 5) and reports it.
 */
public class MyRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(int ratingCount);
    }

    private OnRatingChangeListener listener;
    private int rating;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = QMUIDisplayHelper.dp2px(context, 4);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(R.drawable.icon_star_s);
            star.setPadding(padding, padding, padding, padding);
            int count = i + 1;
            star.setOnClickListener(v -> {
                // Checks the bar's flag, not the star's, so setClickable(false) on the bar makes
                // every star inert.
                if (isClickable()) {
                    setRating(count);
                    if (listener != null) listener.onRatingChange(count);
                }
            });
            addView(star);
        }
        // the forms count an untouched bar as one star
        setRating(1);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public int getRating() {
        return rating;
    }

    /**
     * No range check: setRating(3) lights stars 1 to 3, 0 dims all five, and anything above 5
     * lights all of them.
     */
    public void setRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i < rating ? 1f : 0.3f);
        }
    }
}
