/*
 * Shows the user's course orders in four tabs (all, awaiting payment, purchased, awaiting review),
 * each an OrderListPresenter fragment. fetchData binds the delegate's indicator and view pager
 * through IndicatorViewPager with CourseOrderTabAdapter, which builds the tab labels and one
 * fragment per page. Each fragment is told which filter it serves only by its position, passed as
 * the "tab_index" argument, 0 through 3 in title order.
 */
package com.study.mine.activity;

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
import com.study.mine.ui.CourseOrderView;

import app.mine.OrderListPresenter;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 课程订单
 */
@Route(name = "课程订单", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = CourseOrderView.class)
public class CourseOrderActivity extends ActivityPresenter<CourseOrderView> {
    public IndicatorViewPager indicatorHelper;

    @Override
    public void fetchData() {
        indicatorHelper = new IndicatorViewPager(viewDelegate.indicatorView,
                viewDelegate.viewPager);
        indicatorHelper.setAdapter(new CourseOrderTabAdapter(getSupportFragmentManager()));
    }

    public class CourseOrderTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public LayoutInflater inflater;
        /**
         * Positions follow this array: getCount is its length, so tab_index runs 0 to 3, e.g.
         * "已购买" is position 2.
         */
        public String[] titles = {"全部课程", "待付款", "已购买", "待评价"};

        public CourseOrderTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(viewDelegate.getActivity());
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A fresh fragment per request with no caching in this adapter; the pager's fragment
            // manager decides when to call this again.
            Fragment fragment = new OrderListPresenter();
            Bundle bundle = new Bundle();
            bundle.putInt("tab_index", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflation happens only without a recycled view; the title is always reset since a
            // reused view may carry another tab's text.
            if (convertView == null) {
                convertView = inflater.inflate(ResourceIds.view_tab_comm_indicator_text, container, false);
            }
            TextView title = convertView.findViewById(ViewIds.tv_content);
            title.setText(titles[position]);
            return convertView;
        }
    }
}
