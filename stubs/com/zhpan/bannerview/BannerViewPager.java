/* Stand-in for BannerViewPager (com.zhpan.bannerview): a ViewPager of banner pages made by the holder creator, with dot indicators and page clicks. */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    private final ViewPager viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> data = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private OnPageClickListener onPageClickListener;
    private int normalColor = 0x80FFFFFF, checkedColor = 0xFFFFFFFF, normalRadius, checkedRadius;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public BannerViewPager<T, VH> setRoundCorner(int radius) {
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        this.normalRadius = normalRadius;
        this.checkedRadius = checkedRadius;
        return this;
    }

    /* Settings the callers make under these names only; their meaning is not known, so they change nothing. */
    public BannerViewPager<T, VH> c(int value) {
        return this;
    }

    public BannerViewPager<T, VH> d(int value) {
        return this;
    }

    /** The stand-in turns no pages by itself, so there is nothing to pause with the lifecycle. */
    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        return this;
    }

    /**
     * Pages never turn by themselves here, unlike BannerViewPager, which auto-plays by default.
     */
    public void create() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is the list size, so the pager stops at both ends, unlike
                // BannerViewPager, which loops by default.
                return data.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                VH holder = holderCreator.createViewHolder();
                View view = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
                holder.onBind(view, data.get(position), position, data.size());
                view.setOnClickListener(v -> {
                    if (onPageClickListener != null) onPageClickListener.onPageClick(position);
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void refreshData(List<T> list) {
        data = new ArrayList<>(list);
        if (viewPager.getAdapter() != null) viewPager.getAdapter().notifyDataSetChanged();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = data.size();
        int radius = Math.max(normalRadius, checkedRadius);
        if (count < 2 || radius == 0) return;
        float step = radius * 4f, x = (getWidth() - step * (count - 1)) / 2f, y = getHeight() - radius * 3f;
        for (int i = 0; i < count; i++) {
            boolean checked = i == viewPager.getCurrentItem();
            paint.setColor(checked ? checkedColor : normalColor);
            canvas.drawCircle(x + step * i, y, checked ? checkedRadius : normalRadius, paint);
        }
    }
}
