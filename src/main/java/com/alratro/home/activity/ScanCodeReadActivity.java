/*
 * Loads a paged list of series from the main request service, 20 items per page, and hands each
 * successful page to the view delegate for display. The delegate holds the current page number:
 * the refresh listener resets it to 1 and the load-more listener advances it before each fetch. On
 * a failed fetch the page number is rolled back and both the refresh and load-more indicators are
 * finished.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.ui.ScanCodeReadView;
import com.study.base.model.HomeSeriesList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * <pre>
 *     desc  : 扫码阅读
 * </pre>
 */
@Route(name = "扫码阅读", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = ScanCodeReadView.class)
public class ScanCodeReadActivity extends ActivityPresenter<ScanCodeReadView> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ScanCodeReadActivity.class));
    }

    @Override
    public void fetchData() {
        fetchSeries();
        viewDelegate.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more: next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before fetching so fetchSeries requests the new page; a failure
                // rolls it back.
                viewDelegate.pageIndex++;
                fetchSeries();
            }

            // refresh: back to the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewDelegate.pageIndex = 1;
                fetchSeries();
            }
        });
    }

    public final void fetchSeries() {
        // Captures the requested page so the error path can tell whether pageIndex still points at
        // it. Example: load-more moves pageIndex from 2 to 3 and the call fails, so it returns to
        // 2 and the next load-more asks for page 3 again. Page 1 is never decremented, and if a
        // refresh reset the index in the meantime it is left alone.
        final int page = viewDelegate.pageIndex;
        HttpManager.getInstance().getMainRequest()
                .getSeriesList(viewDelegate.pageIndex, 20)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(list -> {
                    showSeries(list);
                }, e -> {
                    if (page > 1 && viewDelegate.pageIndex == page) {
                        viewDelegate.pageIndex = page - 1;
                    }
                    viewDelegate.mSmartRefreshLayout.finishRefresh();
                    viewDelegate.mSmartRefreshLayout.finishLoadMore();
                    ApiExceptionUtils.show(e);
                });
    }

    /**
     * 显示系列数据
     */
    public final void showSeries(List<HomeSeriesList> list) {
        viewDelegate.showSeriesList(list);
    }
}
