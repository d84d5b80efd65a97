/*
 * Runs the shopping-mall screen: it requests slide banners for the delegate's banner area and
 * wires a three-tab indicator pager in which each page is a GoodsListPresenter fragment told its
 * tab index. The inner adapter builds each tab's title view and records that tab's bar view in
 * tabViews, which the page-change listener then uses to show one bar and hide the rest. The
 * loading indicator opened in fetchData is closed only by the banner request's success or error
 * callback.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.CommBanner;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.store.ShoppingMallDelegate;
import app.mine.GoodsListPresenter;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = ShoppingMallDelegate.class)
@Route(path = "/home/activity_shopping_mall", name = "积分商城界面")
public class ShoppingMallActivity extends ActivityPresenter<ShoppingMallDelegate> {
    // Created in fetchData over the delegate's indicator and view pager; it holds the adapter and
    // the page-change listener.
    public IndicatorViewPager indicatorViewPager;
    // Filled by getViewForTab, one bar per call, so its positions follow the order in which the
    // indicator asks for tab views.
    public List<View> tabViews = new ArrayList<>();

    @Override
    public void fetchData() {
        showLoading();
        // Asynchronous; the pager setup below runs before the banners arrive.
        loadBanners();

        indicatorViewPager = new IndicatorViewPager(viewDelegate.indicator, viewDelegate.viewPager);
        FragmentManager fragmentManager = viewDelegate.getActivity().getSupportFragmentManager();
        ShoppingMallTabAdapter adapter = new ShoppingMallTabAdapter(fragmentManager);
        indicatorViewPager.setAdapter(adapter);

        // With only three tabs, a limit of 3 keeps every page's fragment alive once it has been
        // created.
        indicatorViewPager.setPageOffscreenLimit(3);
        // Needs at least one tab view built while setAdapter ran; if tabViews is still empty here,
        // get(0) throws.
        tabViews.get(0).setVisibility(View.VISIBLE);
        // Only the bar under the selected tab is shown
        indicatorViewPager.setOnIndicatorPageChangeListener((select, preSelect) -> {
            for (int i = 0; i < tabViews.size(); i++) {
                if (preSelect == i) {
                    tabViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    tabViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    // Inner, not static, because it reads viewDelegate and appends to the activity's tabViews.
    public class ShoppingMallTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public String[] tabTitles = new String[]{"卡通类", "动漫类", "儿歌类"};
        /**
         * Evaluated when the adapter is constructed, so viewDelegate must already hold its
         * activity.
         */
        public LayoutInflater inflater = LayoutInflater.from(viewDelegate.getActivity());

        public ShoppingMallTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled view is reused as is; only its title text is reset below.
            if (convertView == null) {
                convertView = inflater.inflate(ResourceIds.view_tab_shopping_mall_indicator_text, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(ViewIds.tv_content);
            View barL = convertView.findViewById(ViewIds.barL);
            textView.setText(tabTitles[position]);
            tabViews.add(barL);
            return convertView;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        /**
         * Each call returns a new fragment; its tab_index argument, 0 to 2, matches the position
         * in tabTitles, so page 1 gets the second title.
         */
        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = new GoodsListPresenter();
            Bundle bundle = new Bundle();
            bundle.putInt("tab_index", position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingMallActivity.class);
        context.startActivity(intent);
    }

    public final void loadBanners() {
        HttpManager.getInstance().getMainRequest()
                .getSlideBanner(5)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(list -> {
                    showBanners(list);
                    dismissLoading();
                }, throwable -> {
                    // Closed on failure too, so the spinner does not stay up when the banner
                    // request errors.
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void showBanners(List<CommBanner> list) {
         viewDelegate.showBanners(list);
    }

}
