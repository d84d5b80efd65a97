package com.study.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * Lays its item views out at random places inside itself; a tap on an item reports the item's data.
 */
public class RandomLayout extends FrameLayout {

    public interface OnRandomItemClickListener {
        void onRandomItemClick(View view, Object data);
    }

    public Context context;
    public OnRandomItemClickListener listener;
    public Random random = new Random();

    public RandomLayout(Context context) {
        super(context);
    }

    public RandomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnRandomItemClickListener(OnRandomItemClickListener listener) {
        this.listener = listener;
    }

    public void addItemView(View view, Object data) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRandomItemClick(v, data);
            }
        });
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = random.nextInt(Math.max(1, right - left - child.getMeasuredWidth()));
            int y = random.nextInt(Math.max(1, bottom - top - child.getMeasuredHeight()));
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
