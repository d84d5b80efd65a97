/*
 * Shows a fixed list of match items and stubs out pull-to-refresh and load-more, with no network
 * request. fetchData fills the list first and then attaches one combined listener to the view
 * delegate's refresh layout. start launches the screen with a plain intent.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.base.themvp.view.IDelegate;
import com.study.mine.ui.MyMatchView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的比赛界面
 */
@Route(name = "我的比赛", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = MyMatchView.class)
public class MyMatchActivity extends ActivityPresenter<MyMatchView> {

    @Override
    public void fetchData() {
        loadItems();
        bindRefreshListener();
    }

    public static void start(Context context){
        Intent intent = new Intent(context, MyMatchActivity.class);
        context.startActivity(intent);
    }

    public final void bindRefreshListener() {
        // Both callbacks end their gesture at once: load-more is marked as having no more data, so
        // the footer stops offering it, and refresh is simply finished. The two static getters
        // return the same view delegate, which is cast back to MyMatchView.
        viewDelegate.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((MyMatchView) getRefreshDelegate(MyMatchActivity.this)).mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((MyMatchView) getLoadMoreDelegate(MyMatchActivity.this)).mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    public static IDelegate getRefreshDelegate(MyMatchActivity myMatchActivity) {
        return myMatchActivity.viewDelegate;
    }

    public static IDelegate getLoadMoreDelegate(MyMatchActivity myMatchActivity) {
        return myMatchActivity.viewDelegate;
    }

    public final void loadItems() {
        // Ten placeholder strings are built by concatenation: i = 0 gives "10" and i = 9 gives
        // "19", so the list runs from "10" through "19".
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add("1" + i);
        }
        viewDelegate.showMatches(data);
    }
}
