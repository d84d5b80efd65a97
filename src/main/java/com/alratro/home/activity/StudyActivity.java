/*
 * Hosts a three-tab study screen whose tab strip and pages are bound through an indicator helper.
 * fetchData builds the three page fragments, installs the adapter and then listens for page
 * changes. While creating each tab view, the adapter records that tab's bar, title and icon into
 * shared lists in position order. The page-change listener uses those lists to show only the
 * selected tab's bar, swap all three icons to the set for that position, enlarge the selected
 * title and change the background image.
 */
package com.alratro.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.home.fragment.StudyFragment;
import app.study.page.CollectTabFragment;
import app.study.page.RecentlyStudyFragment;
import app.study.page.UnlockTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc  : 学习tab页
 * </pre>
 */
@Route(path = "", name = "学习")
@ViewBinderRouter(dataBinder = {}, viewDelegate = StudyFragment.class)
public class StudyActivity extends ActivityPresenter<StudyFragment> {

    // Filled by getViewForTab in tab order, so index i belongs to tab i; titleViews and iconViews
    // follow the same order.
    public List<QMUIRoundButton> bars = new ArrayList<>();
    public List<TextView> titleViews = new ArrayList<>();
    public List<ImageView> iconViews = new ArrayList<>();
    // Icon sets indexed by tab. Each array holds the checked icon only at its own tab's position
    // (0 recent, 1 collect, 2 unlocked) and unchecked icons everywhere else.
    public int[] recentTabIcons = new int[]{
            DrawableRes.icon_tab_recently_studying_checked,
            DrawableRes.icon_tab_collect_uncheck,
            DrawableRes.icon_tab_locked_uncheck
    };
    public int[] collectTabIcons = new int[]{
            DrawableRes.icon_tab_recently_studying_uncheck,
            DrawableRes.icon_tab_collect_checked,
            DrawableRes.icon_tab_locked_uncheck
    };
    public int[] lockedTabIcons = new int[]{
            DrawableRes.icon_tab_recently_studying_uncheck,
            DrawableRes.icon_tab_collect_uncheck,
            DrawableRes.icon_tab_locked_checked
    };
    // Page fragments in tab order; getFragmentForPage returns them by position, so this order must
    // match titles.
    public List<Fragment> fragments = new ArrayList<>();
    public IndicatorViewPager indicatorHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The landscape flag is set ahead of super.onCreate, so it is already in place when the
        // base presenter's creation steps run.
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void fetchData() {
        RecentlyStudyFragment fragment1 = new RecentlyStudyFragment();
        CollectTabFragment fragment2 = new CollectTabFragment();
        UnlockTabFragment fragment3 = new UnlockTabFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        indicatorHelper = new IndicatorViewPager(viewDelegate.indicator, viewDelegate.viewPager);
        FragmentManager fm = viewDelegate.getActivity().getSupportFragmentManager();
        indicatorHelper.setAdapter(new TabPagerAdapter(fm));
        // A limit of 3 is not below the page count of three.
        indicatorHelper.setPageOffscreenLimit(3);
        viewDelegate.viewPager.setScanScroll(false);
        // bars is filled only by the adapter's getViewForTab, so these calls need all three tab
        // views to exist by now. Tab 0 starts as the selected one, matching the recentTabIcons
        // used when the tabs are built.
        bars.get(0).setVisibility(View.VISIBLE);
        bars.get(1).setVisibility(View.INVISIBLE);
        bars.get(2).setVisibility(View.INVISIBLE);
        // The selected title goes to 15sp and the others to 13sp. For example, moving to position
        // 1 shows bar 1, applies collectTabIcons and sets the collect background. Positions beyond
        // 2 match no branch and change nothing.
        indicatorHelper.setOnIndicatorPageChangeListener((id, position) -> {
            if (position == 0) {
                bars.get(0).setVisibility(View.VISIBLE);
                bars.get(1).setVisibility(View.INVISIBLE);
                bars.get(2).setVisibility(View.INVISIBLE);
                iconViews.get(0).setImageResource(recentTabIcons[0]);
                iconViews.get(1).setImageResource(recentTabIcons[1]);
                iconViews.get(2).setImageResource(recentTabIcons[2]);
                titleViews.get(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                titleViews.get(1).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleViews.get(2).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                viewDelegate.bgImage.setImageResource(DrawableRes.bg_recently_studying);
            } else if (position == 1) {
                bars.get(0).setVisibility(View.INVISIBLE);
                bars.get(1).setVisibility(View.VISIBLE);
                bars.get(2).setVisibility(View.INVISIBLE);
                iconViews.get(0).setImageResource(collectTabIcons[0]);
                iconViews.get(1).setImageResource(collectTabIcons[1]);
                iconViews.get(2).setImageResource(collectTabIcons[2]);
                titleViews.get(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleViews.get(1).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                titleViews.get(2).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                viewDelegate.bgImage.setImageResource(DrawableRes.bg_collect);
            } else if (position == 2) {
                bars.get(0).setVisibility(View.INVISIBLE);
                bars.get(1).setVisibility(View.INVISIBLE);
                bars.get(2).setVisibility(View.VISIBLE);
                iconViews.get(0).setImageResource(lockedTabIcons[0]);
                iconViews.get(1).setImageResource(lockedTabIcons[1]);
                iconViews.get(2).setImageResource(lockedTabIcons[2]);
                titleViews.get(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleViews.get(1).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleViews.get(2).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                viewDelegate.bgImage.setImageResource(DrawableRes.bg_locked);
            }
        });
    }

    public class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * Titles fix the tab count through getCount. colors, fragments and the icon arrays are
         * indexed by the same positions, so each must keep three entries.
         */
        public String[] titles = {"最近在学", "收藏", "已解锁"};
        public int[] colors = {
                Color.parseColor("#42CAFE"),
                Color.parseColor("#F35F39"),
                Color.parseColor("#F8D78B")};
        public LayoutInflater inflater;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            inflater = LayoutInflater.from(viewDelegate.getActivity());
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses convertView when one is given; otherwise it inflates the tab layout without
            // attaching it to the container.
            View v = convertView;
            if (v == null) {
                v = inflater.inflate(ResourceIds.view_tab_study_indicator, container, false);
            }
            TextView tv = (TextView) v.findViewById(ViewIds.tv_content);
            ImageView icon = (ImageView) v.findViewById(ViewIds.icon);
            QMUIRoundButton bar = (QMUIRoundButton) v.findViewById(ViewIds.barL);
            tv.setText(titles[position]);
            // Every tab starts with the recent-tab icon set, which is the selected state of tab 0.
            icon.setImageResource(recentTabIcons[position]);
            bar.setBackgroundColor(colors[position]);
            // Appends rather than setting by position, so the lists line up with tab positions
            // only while each tab is built once, in order.
            bars.add(bar);
            titleViews.add(tv);
            iconViews.add(icon);
            return v;
        }


        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }
    }
}
