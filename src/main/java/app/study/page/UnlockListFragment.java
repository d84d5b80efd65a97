/*
 * Loads one tab of the unlocked list page by page for UnlockChildFragment. The tab index from
 * UnlockTabAdapter picks the module sent to getUnlockList. Load-more bumps pageIndex before
 * reloading, and a failed request undoes that bump. Results go straight to showUnlockModels.
 */
package app.study.page;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.UnlockModel;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.route.ViewBinderRouter;

import app.home.fragment.UnlockChildFragment;
import com.common.base.mvp.MvpFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = UnlockChildFragment.class)
@Route(path = "", name = "已解锁列表")
public class UnlockListFragment extends MvpFragment<UnlockChildFragment> {

    @Override
    public void initView() {
        final Bundle args = getArguments();
        // Expects 'tab_index' as set by UnlockTabAdapter: 0 for the first tab, 1 for the second.
        viewDelegate.unlockType = args.getInt("tab_index");
        loadUnlockList();
        viewDelegate.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                viewDelegate.pageIndex++;
                loadUnlockList();
            }
        });
    }

    public final void loadUnlockList(){
        // Tab 0 requests module 3, and every other tab requests module 2.
        int module = viewDelegate.unlockType == 0 ? 3 : 2;
        HttpManager.getInstance().getMainRequest().getUnlockList(module, viewDelegate.pageIndex).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(list -> {
                    showUnlockList(list);
                }, e -> {
                    // Only pages above 1 are rolled back, so pageIndex stays at least 1. The
                    // load-more spinner is then stopped.
                    if (viewDelegate.pageIndex > 1) {
                        viewDelegate.pageIndex--;
                    }
                    viewDelegate.refreshLayout.finishLoadMore();
                    ApiExceptionUtils.show(e);
                });
    }

    public final void showUnlockList(List<UnlockModel> list) {
        viewDelegate.showUnlockModels(list);
    }
}
