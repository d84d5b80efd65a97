/*
 * Leaderboard screen with two tabs, national and city ranking, each a LeaderBoardPresenter
 * fragment given its position as the "index" argument. fetchData sets the indicator's text colour
 * transition, keeps both pages alive and calls setScanScroll(false) on the pager, then binds
 * indicator and pager with LeaderBoardTabAdapter. The adapter records each tab title TextView in
 * tabViews as it builds it. fetchData and the page-change listener then use entries 0 and 1 of
 * tabViews to put the left or right highlight background behind the selected tab and clear the
 * other.
 */
package com.study.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.LeaderBoardView;

import app.mine.LeaderBoardPresenter;
import app.res.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import androidx.core.content.ContextCompat;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

@Route(name = "排行榜界面", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = LeaderBoardView.class)
public class LeaderBoardActivity extends ActivityPresenter<LeaderBoardView>{
        // Kept as a field so the adapter and page-change listener stay attached for the activity's
        // life.
        public IndicatorViewPager    indicatorHelper;
        // Filled only by getViewForTab; index 0 is the national tab and index 1 is the city tab,
        // as long as tabs are built in position order.
        public List<TextView> tabViews = new ArrayList<>();

        @Override
        public void fetchData() {
                OnTransitionTextListener transitionListener = new OnTransitionTextListener();
                transitionListener.setColor(Color.parseColor("#ffffff"), Color.parseColor("#FFA000"));
                viewDelegate.indicator.setOnTransitionListener(transitionListener);
                // A limit of 2 pages on each side covers both tabs, so neither ranking fragment is
                // destroyed when the user switches.
                viewDelegate.viewPager.setOffscreenPageLimit(2);
                viewDelegate.viewPager.setScanScroll(false);

                indicatorHelper = new IndicatorViewPager(viewDelegate.indicator, viewDelegate.viewPager);
                indicatorHelper.setAdapter(new LeaderBoardTabAdapter(viewDelegate.getActivity().getSupportFragmentManager()));
                // Relies on tabViews already holding the tab titles, which only getViewForTab
                // adds, so this line must come after setAdapter; with an empty list get(0) throws
                // IndexOutOfBoundsException.
                tabViews.get(0).setBackground(ContextCompat.getDrawable(viewDelegate.getActivity(), DrawableIds.bg_tab_leaderboard_left));
                indicatorHelper.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
                        @Override
                        public void onIndicatorPageChange(int currentItem, int nextItem) {
                                // nextItem is the page being moved to. Only 0 and 1 exist, and
                                // each branch sets one background and clears the other so that
                                // exactly one tab is highlighted.
                                if(nextItem == 0){
                                        tabViews.get(0).setBackground(ContextCompat.getDrawable(viewDelegate.getActivity(), DrawableIds.bg_tab_leaderboard_left));
                                        tabViews.get(1).setBackground(null);
                                }else if (nextItem == 1){
                                        tabViews.get(0).setBackground(null);
                                        tabViews.get(1).setBackground(ContextCompat.getDrawable(viewDelegate.getActivity(), DrawableIds.bg_tab_leaderboard_right));
                                }
                        }
                });
        }

        public class LeaderBoardTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
                public LayoutInflater inflater;
                public String[] titles = {"全国排名", "城市排名"};
                public LeaderBoardTabAdapter(FragmentManager fragmentManager) {
                        super(fragmentManager);
                        inflater = LayoutInflater.from(viewDelegate.getActivity());

                }

                @Override
                public int getCount() {
                        return titles.length;
                }

                @Override
                public Fragment getFragmentForPage(int position) {
                        Fragment fragment = new LeaderBoardPresenter();
                        Bundle bundle = new Bundle();
                        // The position is passed under "index", which is the key
                        // LeaderBoardPresenter must read to pick national (0) or city (1).
                        bundle.putInt("index", position);
                        fragment.setArguments(bundle);
                        return fragment;
                }

                @Override
                public View getViewForTab(int position, View convertView, ViewGroup container) {
                        if (convertView  == null) {
                                convertView = inflater.inflate(ResourceIds.tab_indicator_text_view, container, false);
                        }
                        TextView title = convertView.findViewById(ViewIds.tab_title);
                        title.setText(titles[position]);
                        // Appended on every call with no check, including when a view is reused,
                        // so the listener's indexes 0 and 1 refer to the first two titles built.
                        tabViews.add(title);
                        return convertView;
                }
        }
}
