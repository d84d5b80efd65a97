/*
 * Paged list of series: fetchData loads the first page and wires pull-to-refresh and load-more to
 * loadSeriesList. loadSeriesList reads the page number kept on the view delegate and asks for 20
 * items per page. Refresh resets the page to 1, load-more advances it before the request, and a
 * failed request rolls the page back.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.ui.ExcellentCourseView;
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

@ViewBinderRouter(dataBinder = {},viewDelegate = ExcellentCourseView.class)
@Route(name = "盖世精品课列表",path = "")
public class ExcellentCourseActivity extends ActivityPresenter<ExcellentCourseView> {


    @Override
    public void fetchData() {
        showLoading();
        loadSeriesList();
        viewDelegate.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so loadSeriesList fetches the next
                // page.
                viewDelegate.pageIndex++;
                loadSeriesList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1.
                viewDelegate.pageIndex = 1;
                loadSeriesList();
            }
        });
    }

    public static void start(Context context){
        Intent intent = new Intent(context,ExcellentCourseActivity.class);
        context.startActivity(intent);
    }

    /**
     * 加载专辑列表
     */
    public final void loadSeriesList(){
        HttpManager.getInstance().getMainRequest()
                .getSeriesList(viewDelegate.pageIndex,20)//每页20
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(list->{
                    showSeriesList(list);
                    dismissLoading();
                },throwable -> {
                    // Rolls back a failed load-more so the next one retries the same page: a
                    // failure on page 3 returns the index to 2, and the next load-more asks for 3
                    // again. Page 1 is never decremented.
                    if (viewDelegate.pageIndex > 1) {
                        viewDelegate.pageIndex--;
                    }
                    // Both indicators are finished because the failed request may have come from
                    // either gesture.
                    viewDelegate.mSmartRefreshLayout.finishRefresh();
                    viewDelegate.mSmartRefreshLayout.finishLoadMore();
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void showSeriesList(List<HomeSeriesList> list){
        // Passes each loaded page to the delegate.
        viewDelegate.showSeriesList(list);
    }
}
