/*
 * Hosts a five-tab order list. fetchData joins the view delegate's indicator and view pager
 * through an IndicatorViewPager. TabPagerAdapter supplies each tab label and a new
 * GoodsOrderPresenter fragment per page, passing it the page index as "tab_index". The starting
 * tab comes from the intent's int extra "tab", which defaults to the first tab.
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
import com.study.mine.ui.CommodityOrderView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import app.main.mine.R;
import app.mine.GoodsOrderPresenter;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CommodityOrderView.class)
@Route(path = "", name = "商品订单")
public class CommodityOrderActivity extends ActivityPresenter<CommodityOrderView> {

    public IndicatorViewPager indicatorHelper;

    @Override
    public void fetchData() {
        // Defaults to 0, the first title in TabPagerAdapter.titles.
        int currentTab = getIntent().getIntExtra("tab", 0);
        indicatorHelper = new IndicatorViewPager(viewDelegate.indicatorView, viewDelegate.viewPager);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragmentManager);
        indicatorHelper.setAdapter(tabPagerAdapter);
        // Selecting the starting tab happens after setAdapter, once the pages exist.
        indicatorHelper.setCurrentItem(currentTab, true);
    }

    public class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * The page count comes from this array's length, and a position indexes both the tab label
         * and the "tab_index" given to the fragment, so reordering titles changes both.
         */
        public String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};

        public LayoutInflater inflater;

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // One inflater is made from the view delegate's activity and reused for every tab
            // view.
            inflater = LayoutInflater.from(viewDelegate.getActivity());
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new fragment is made on each call, with the page position as its only argument.
            GoodsOrderPresenter goodsOrderPresenter = new GoodsOrderPresenter();
            Bundle bundle = new Bundle();
            bundle.putInt("tab_index", position);
            goodsOrderPresenter.setArguments(bundle);
            return goodsOrderPresenter;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the view the indicator passes back and inflates the text tab only when it is
            // null.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.view_tab_comm_indicator_text, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_content);
            textView.setText(titles[position]);
            return convertView;
        }
    }
}
