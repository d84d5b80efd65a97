/* Stand-in for EasyNavigation (com.next.easynavigation): a fragment container above a row of icon + title tabs; a tab click shows its fragment. */
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private final FrameLayout container;
    private final LinearLayout tabBar;
    private String[] titleItems = new String[0];
    private int[] normalIconItems, selectIconItems;
    private int normalTextColor = 0xFF666666, selectTextColor = 0xFF333333, tabTextTop = 2, tabTextSize = 12;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int selected = -1;

    public interface OnTabClickListener {
        /** True keeps the current tab. */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        // The library's own XML attributes, such as tab colours and sizes, are not read here,
        // unlike EasyNavigation; set them through the builder methods instead.
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(context);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        selectTextColor = color;
        return this;
    }

    /** Space between icon and title, in dp. */
    public EasyNavigationBar tabTextTop(int dp) {
        tabTextTop = dp;
        return this;
    }

    /** In sp. */
    public EasyNavigationBar tabTextSize(int sp) {
        tabTextSize = sp;
        return this;
    }

    /* The stand-in has no swiping pager between the fragments, so these change nothing. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public void build() {
        tabBar.removeAllViews();
        for (int i = 0; i < titleItems.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setText(titleItems[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            title.setPadding(0, (int) (tabTextTop * getResources().getDisplayMetrics().density), 0, 0);
            tab.addView(title);
            int position = i;
            tab.setOnClickListener(v -> {
                if (position == selected) {
                    if (onTabClickListener != null) onTabClickListener.onTabReSelectEvent(v, position);
                } else if (onTabClickListener == null || !onTabClickListener.onTabSelectEvent(v, position)) {
                    select(position);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentList) transaction.add(container.getId(), fragment).hide(fragment);
            transaction.commitAllowingStateLoss();
        }
        select(0);
    }

    private void select(int position) {
        if (fragmentManager != null && position < fragmentList.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (selected >= 0 && selected < fragmentList.size()) transaction.hide(fragmentList.get(selected));
            transaction.show(fragmentList.get(position)).commitAllowingStateLoss();
        }
        selected = position;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabBar.getChildAt(i);
            int[] icons = i == position ? selectIconItems : normalIconItems;
            if (icons != null && i < icons.length) ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(i == position ? selectTextColor : normalTextColor);
        }
    }
}
