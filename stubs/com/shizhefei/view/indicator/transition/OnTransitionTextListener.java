/* Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): colours the text of the selected and the other tabs. */
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class OnTransitionTextListener {
    private int selectColor, unSelectColor;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /**
     * Each colour is set outright when the selection changes, whereas the library also blends the
     * two colours while a page is being swiped.
     */
    public void onSelectChanged(View tabItemView, boolean selected) {
        TextView textView = getTextView(tabItemView);
        if (textView != null) textView.setTextColor(selected ? selectColor : unSelectColor);
    }

    /** The tab view itself when it is a TextView, else its first TextView. */
    private TextView getTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView textView = getTextView(((ViewGroup) view).getChildAt(i));
                if (textView != null) return textView;
            }
        }
        return null;
    }
}
