/*
 * Stores the index, count and listener from the constructor and reads them only in onCreate. There
 * it inflates one TextView row per episode into lyList and attaches a click handler that dismisses
 * the popup and reports the row's zero-based index.
 */
package com.alratro.home.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

import app.home.core.R;

/**
 * Episode picker: one row per episode (1..count), the current one selected. A tap closes the
 * popup and reports the position.
 */
public class AnthologyPopupView extends BasePopupView {

    public interface OnSelectListener {
        void onSelect(int position);
    }

    /**
     * Read only in onCreate, so changing these fields after the popup is built does not redraw the
     * rows.
     */
    public int currentIndex;
    public int count;
    public OnSelectListener listener;

    public AnthologyPopupView(Context context, int currentIndex, int count, OnSelectListener listener) {
        super(context);
        this.currentIndex = currentIndex;
        this.count = count;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_anthology;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ViewGroup lyList = findViewById(R.id.lyList);
        // A count of 0 or less leaves the list empty, and a currentIndex outside 0..count-1
        // selects no row.
        for (int i = 0; i < count; i++) {
            // Inflating with attachToRoot false takes the layout params from lyList, and addView
            // below does the attaching.
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_anthology, lyList, false);
            item.setText(String.valueOf(i + 1));
            item.setSelected(i == currentIndex);
            // Example: with count 3 and currentIndex 1, the rows read 1, 2 and 3, row "2" is
            // selected, and tapping it reports position 1.
            final int position = i;
            item.setOnClickListener(v -> {
                dismiss();
                listener.onSelect(position);
            });
            lyList.addView(item);
        }
    }
}
