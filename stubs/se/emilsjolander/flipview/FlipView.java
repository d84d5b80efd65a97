/* Stand-in for android-flipview (se.emilsjolander.flipview): shows one adapter page at a time; a vertical swipe flips to the next or previous page. */
package se.emilsjolander.flipview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public class FlipView extends FrameLayout {
    private final int touchSlop;
    private ListAdapter adapter;
    private OnFlipListener onFlipListener;
    private View page;
    private int currentPage;
    private float downY;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            currentPage = Math.max(0, Math.min(currentPage, adapter.getCount() - 1));
            showPage();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public interface OnFlipListener {
        void onFlippedToPage(FlipView v, int position, long id);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        currentPage = 0;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        showPage();
    }

    public void setOnFlipListener(OnFlipListener onFlipListener) {
        this.onFlipListener = onFlipListener;
    }

    /** The stand-in draws no effect past the first or last page. */
    public void setOverFlipMode(OverFlipMode overFlipMode) {
    }

    /** A hint that more pages follow; the stand-in shows no hint. */
    public void peakNext(boolean once) {
    }

    /**
     * Swaps the page at once with no fold animation, unlike FlipView, which animates the flip.
     */
    public void smoothFlipTo(int page) {
        if (adapter == null || page < 0 || page >= adapter.getCount() || page == currentPage) return;
        currentPage = page;
        showPage();
        if (onFlipListener != null) onFlipListener.onFlippedToPage(this, page, adapter.getItemId(page));
    }

    private void showPage() {
        View old = page;
        page = adapter == null || adapter.getCount() == 0 ? null : adapter.getView(currentPage, old, this);
        if (old != page) {
            if (old != null) removeView(old);
            if (page != null) addView(page);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getY() - downY) > touchSlop) {
            smoothFlipTo(currentPage + (ev.getY() < downY ? 1 : -1));
        }
        return true;
    }
}
