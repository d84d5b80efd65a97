/*
 * Flow layout of tappable text items: addItemViews rebuilds the children from a list of strings,
 * and a click marks that child selected through selectItem before telling the listener its index.
 * onMeasure and onLayout walk the children with the same wrapping rule, starting a new row when
 * the next child would overflow the width.
 */
package com.study.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of selectable text items that wrap to the next line when a row is full. A tap selects the
 * item and reports its position.
 */
public class GoodsViewGroup<X extends TextView> extends ViewGroup {

    public interface OnGroupItemClickListener {
        void onGroupItemClick(int position);
    }

    private OnGroupItemClickListener listener;
    /**
     * 8 dp in pixels, used as the gap between items and between rows, and as item padding (doubled
     * left and right).
     */
    private final int spacing;

    public GoodsViewGroup(Context context) {
        this(context, null);
    }

    public GoodsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /** mode "TEVMODE": one TextView per text. */
    public void addItemViews(List<String> texts, String mode) {
        // Old items go first, so calling this again replaces the list rather than appending to it.
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(texts.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(spacing * 2, spacing, spacing * 2, spacing);
            int position = i;
            item.setOnClickListener(v -> {
                selectItem(position);
                if (listener != null) {
                    listener.onGroupItemClick(position);
                }
            });
            addView(item);
        }
    }

    public void setItems(List<String> texts, String mode) {
        addItemViews(texts, mode);
    }

    public void setItemTextSize(int sp) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(sp);
        }
    }

    /**
     * Only the child at position stays selected; an out-of-range position clears them all.
     */
    public void selectItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setGroupClickListener(OnGroupItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit to wrap against, so every child stays on one
        // row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 keeps an over-wide child on a row of its own instead of leaving an empty row;
            // e.g. width 300, gap 8, items 120 wide: x is 128 after the first and 256 after the
            // second, and 256 + 120 > 300, so the third starts row two.
            if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // Takes back the trailing gap added just above, so the width ends at the edge of the
            // last item.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Must match the rule in onMeasure; here the limit is the actual laid-out width r - l.
            if (x > 0 && x + child.getMeasuredWidth() > r - l) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
