/*
 * Shows a goods review list filled with the ten strings "0" through "9". It wires the view's
 * refresh layout so that refresh and load-more finish at once. Launch takes no extras.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.CommodityEvaluateView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CommodityEvaluateView.class)
@Route(path = "", name = "商品评论")
public class CommodityEvaluateActivity extends ActivityPresenter<CommodityEvaluateView> {


    public static void start(Context context) {
        Intent intent = new Intent(context, CommodityEvaluateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {
        loadEvaluations();
        bindRefreshListener();
    }

    public final void loadEvaluations() {
        // The list is built here and passed whole to the view delegate.
        List<String> evaluateList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            evaluateList.add(String.valueOf(i));
        }
        viewDelegate.setEvaluateList(evaluateList);
    }

    public final void bindRefreshListener() {
        viewDelegate.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends load-more at once and marks that no more data exists, so the footer stops
                // asking.
                viewDelegate.mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh ends without reloading, so the list shown stays the same.
                viewDelegate.mSmartRefreshLayout.finishRefresh();
            }
        });
    }
}
