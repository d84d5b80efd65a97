/*
 * Blank view whose height is the platform's status_bar_height dimension; the width follows the
 * normal measure rules.
 */
package com.study.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spacer as tall as the status bar.
 */
public class StatusBarHeightView extends View {

    public StatusBarHeightView(Context context) {
        this(context, null);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the resource is missing the id is 0 and the view measures zero pixels tall.
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
