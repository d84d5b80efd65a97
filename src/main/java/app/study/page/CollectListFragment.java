/*
 * Loads one tab of the collect list page by page and hands each page to CollectChildDelegate.
 * initView reads the tab index and loads the current page. It then hooks load-more to advance
 * pageIndex and load again. The loadingMore flag links a failed request back to that page bump, so
 * only a failed load-more is rolled back.
 */
package app.study.page;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.CollectList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.route.ViewBinderRouter;

import app.home.fragment.CollectChildDelegate;
import com.common.base.mvp.MvpFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CollectChildDelegate.class)
@Route(path = "", name = "收藏列表")
public class CollectListFragment extends MvpFragment<CollectChildDelegate> {

    // True only between a load-more trigger and the response to it.
    private boolean loadingMore;

    @Override
    public void initView() {
        final Bundle args = getArguments();
        // Expects a 'tab_index' argument, which CollectTabAdapter sets from the page position (0
        // to 2).
        viewDelegate.tabType = args.getInt("tab_index");
        loadCollectList();
        viewDelegate.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                viewDelegate.pageIndex++;
                loadingMore = true;
                loadCollectList();
            }
        });
    }

    public final void loadCollectList(){
        // The request type is the tab index plus one, so tab 0 asks for type 1 and tab 2 for type
        // 3.
        HttpManager.getInstance().getMainRequest().getCollectList(viewDelegate.tabType + 1, viewDelegate.pageIndex).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(list -> {
                    loadingMore = false;
                    showCollectList(list);
                    dismissLoading();
                }, e -> {
                    dismissLoading();
                    // A failed first load leaves pageIndex alone. A failed load-more undoes its
                    // increment (for example 3 back to 2) and stops the load-more spinner so the
                    // user can try again.
                    if (loadingMore) {
                        loadingMore = false;
                        viewDelegate.pageIndex--;
                        viewDelegate.refreshLayout.finishLoadMore();
                    }
                    ApiExceptionUtils.show(e);
                });
    }

    public final void showCollectList(List<CollectList> list) {
        viewDelegate.showCollects(list);
    }
}
