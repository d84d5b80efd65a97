/*
 * Shows the after-sale order list and wires its refresh and load-more gestures. fetchData builds
 * the orders locally rather than from a request, then attaches a listener that simply ends each
 * gesture.
 */
package com.study.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.OrderList;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.CommodityAfterSaleListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品售后列表
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CommodityAfterSaleListView.class)
@Route(path = "", name = "商品售后列表")
public class CommodityAfterSaleListActivity extends ActivityPresenter<CommodityAfterSaleListView> {


    @Override
    public void fetchData() {
        // Five OrderList objects are created with status 0 through 4, one per loop pass, so the
        // view receives one order for each of those status values.
        List<OrderList> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            OrderList o = new OrderList();
            o.setStatus(i);
            list.add(o);
        }
        viewDelegate.showOrders(list);
        // Refresh only finishes. Load-more finishes in the no-more-data state, so the footer stops
        // offering further loads after the first attempt.
        viewDelegate.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDelegate.refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewDelegate.refreshLayout.finishRefresh();
            }
        });
    }
}
