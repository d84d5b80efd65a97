/*
 * Pages through series from getSeriesList, 20 per request, with the current page number kept in
 * the view delegate's pageIndex. fetchData loads the first page and wires pull-to-refresh and
 * load-more to the same loader. The loader shows results through showItems, or on failure undoes a
 * load-more step, stops both indicators and reports the error.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.ui.FreeZoneView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.study.base.model.HomeSeriesList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import java.util.List;

@Route(name = "\u514d\u8d39\u4e13\u533a", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = FreeZoneView.class)
public class FreeZoneActivity extends ActivityPresenter<FreeZoneView> {
    @Override
    public void fetchData() {
        loadSeriesList();
        viewDelegate.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves forward before the request is sent; the error handler
                // moves it back if the request fails.
                viewDelegate.pageIndex++;
                loadSeriesList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, whatever page load-more had reached.
                viewDelegate.pageIndex = 1;
                loadSeriesList();
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FreeZoneActivity.class);
        context.startActivity(intent);
    }

    public final void loadSeriesList() {
        HttpManager.getInstance().getMainRequest().getSeriesList(viewDelegate.pageIndex, 20)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::showSeriesList, throwable -> {
                    // For example, if loading page 3 fails, pageIndex returns to 2 so the next
                    // load-more asks for page 3 again; page 1 is never lowered.
                    if (viewDelegate.pageIndex > 1) {
                        viewDelegate.pageIndex--;
                    }
                    viewDelegate.mSmartRefreshLayout.finishRefresh();
                    viewDelegate.mSmartRefreshLayout.finishLoadMore();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void showSeriesList(List<HomeSeriesList> body) {
        viewDelegate.showItems(body);
    }
}
