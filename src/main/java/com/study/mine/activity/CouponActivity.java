/*
 * Coupon screen with two tabs, unused and expired, each backed by a CouponListPresenter fragment.
 * fetchData joins the delegate's indicator and view pager through an IndicatorViewPager and gives
 * it CouponTabAdapter, which supplies the tab count, the fragment for each page and each tab's
 * label view. The only difference between pages is the "tab_index" argument each fragment
 * receives: 0 for unused, 1 for expired.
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
import com.study.mine.ui.CouponView;

import app.mine.CouponListPresenter;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.shizhefei.view.indicator.IndicatorViewPager;

@Route(name = "优惠券", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = CouponView.class)
public class CouponActivity extends ActivityPresenter<CouponView> {

    public IndicatorViewPager indicatorHelper;

    @Override
    public void fetchData() {
        indicatorHelper = new IndicatorViewPager(viewDelegate.indicatorView,
                viewDelegate.viewPager);
        indicatorHelper.setAdapter(new CouponTabAdapter(getSupportFragmentManager()));
    }

    public class CouponTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public LayoutInflater inflater;
        /**
         * The array order fixes the tab order: getCount returns its length and the same position
         * indexes both the label and the fragment's tab_index, so a new title adds a page with the
         * next index.
         */
        public String[] titles = {"未使用", "已过期"};

        public CouponTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(viewDelegate.getActivity());

        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = new CouponListPresenter();
            Bundle bundle = new Bundle();
            bundle.putInt("tab_index", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // The inflated view is reused when the indicator passes one back, but the label is set
            // on every call because a reused view may still show another tab's title.
            if (convertView  == null) {
                convertView = inflater.inflate(ResourceIds.view_tab_comm_indicator_text, container, false);
            }
            TextView title = convertView.findViewById(ViewIds.tv_content);
            title.setText(titles[position]);
            return convertView;
        }
    }
}
