/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): pulling the content past its start refreshes, past its end loads more. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;
    protected boolean horizontal;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View content, header, footer;
    private boolean refreshing, loading, noMoreData, loadMoreWhenContentNotFull = true;
    private float downPos;
    private final int touchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (headerCreator != null) {
            header = addEdge(headerCreator.createRefreshHeader(getContext(), this).getView(), horizontal ? Gravity.START : Gravity.TOP);
        }
        if (footerCreator != null) {
            footer = addEdge(footerCreator.createRefreshFooter(getContext(), this).getView(), horizontal ? Gravity.END : Gravity.BOTTOM);
        }
    }

    private View addEdge(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER));
        return view;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** The stand-in only loads more when pulled, never by itself. */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    public RefreshLayout finishRefresh() {
        refreshing = false;
        noMoreData = false;
        // The header is hidden at once, whereas the library first shows its finished state and
        // slides the header away after a short delay.
        show(header, false);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        show(footer, false);
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // Here the footer is hidden and later pulls at the end are ignored until finishRefresh
        // clears the flag; the library instead keeps the footer showing its no-more-data state.
        noMoreData = true;
        return finishLoadMore();
    }

    private void show(View view, boolean shown) {
        if (view != null) view.setVisibility(shown ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float pos = horizontal ? ev.getX() : ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downPos = pos;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(pos - downPos) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pos = horizontal ? ev.getX() : ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downPos = pos;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // The content never follows the finger, and any release beyond the touch slop counts,
            // whereas the library drags the content and starts only after a pull passes a set
            // distance.
            int pull = pull(pos - downPos);
            if (pull > 0 && refreshListener != null) {
                refreshing = true;
                show(header, true);
                refreshListener.onRefresh(this);
            } else if (pull < 0 && loadMoreListener != null && !noMoreData) {
                loading = true;
                show(footer, true);
                loadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }

    /** 1 for a pull past the start of the content, -1 past its end, 0 for anything else. */
    private int pull(float delta) {
        if (Math.abs(delta) <= touchSlop || refreshing || loading) return 0;
        int direction = delta > 0 ? -1 : 1;
        if (canScroll(direction) || (direction > 0 && !loadMoreWhenContentNotFull && !canScroll(-1))) return 0;
        return -direction;
    }

    private boolean canScroll(int direction) {
        return content != null && (horizontal ? content.canScrollHorizontally(direction) : content.canScrollVertically(direction));
    }
}
