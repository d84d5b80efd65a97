/*
 * Shows the recently studied list page by page. initView loads the page at pageIndex, and each
 * load-more bumps pageIndex and reloads through reloadStatic. Every loaded page goes to the
 * delegate's showRecentlyStudy. On failure the page bump is undone and the load-more spinner
 * stops.
 */
package app.study.page;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.RecentlyStudy;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.route.ViewBinderRouter;

import com.common.base.mvp.MvpFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = app.home.fragment.RecentlyStudyFragment.class)
@Route(path = "", name = "最近在学")
public class RecentlyStudyFragment extends MvpFragment<app.home.fragment.RecentlyStudyFragment> {

    // A static wrapper that lets the anonymous load-more listener call loadRecentlyList on the
    // given fragment.
    public static void reloadStatic(RecentlyStudyFragment fragment){
        fragment.loadRecentlyList();
    }

    @Override
    public void initView() {
        loadRecentlyList();
        viewDelegate.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The increment happens before the request, so the request asks for the next page.
                // A failure rolls it back.
                viewDelegate.pageIndex++;
                reloadStatic(RecentlyStudyFragment.this);
            }
        });
    }

    public final void loadRecentlyList(){
        HttpManager.getInstance().getMainRequest().getRecentlyList(viewDelegate.pageIndex).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(list -> {
            showRecentlyList(list);
            dismissLoading();
        }, e -> {
            dismissLoading();
            // pageIndex never drops below 1 here: a failed page 1 stays at 1, and a failed page 3
            // goes back to 2. finishLoadMore runs either way, including after a failed first load.
            if (viewDelegate.pageIndex > 1) {
                viewDelegate.pageIndex--;
            }
            viewDelegate.refreshLayout.finishLoadMore();
            ApiExceptionUtils.show(e);
        });
    }

    public final void showRecentlyList(List<RecentlyStudy> list) {
        viewDelegate.showRecentlyStudy(list);
    }
}
