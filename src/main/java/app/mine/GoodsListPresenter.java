/*
 * Fragment presenter for a paged goods list in one shopping-mall tab. init stores the tab index,
 * loads the first page, then hooks pull-to-refresh and load-more, which change the delegate's
 * shared page counter before each reload. On failure the counter steps back and both refresh
 * animations are stopped so the list can be pulled again.
 */
package app.mine;

import com.study.base.model.GoodsList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.route.ViewBinderRouter;

import app.store.ShoppingMallListDelegate;
import com.common.base.mvp.MvpFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = ShoppingMallListDelegate.class)
public class GoodsListPresenter extends MvpFragment<ShoppingMallListDelegate> {
    // Zero-based tab index from the arguments. The request sends it plus one, so tab 0 is sent as
    // 1 and tab 2 as 3.
    public int tabIndex;

    // 请求商品列表
    public final void loadGoods() {
        HttpManager.getInstance().getMyRequest().getGoodsList(viewDelegate.page, (tabIndex + 1))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(goodsList -> {
                    showGoods(goodsList);
                    dismissLoading();
                }, (t) -> {
                    // Undoes the increment from onLoadMore so that a retry asks for the same page
                    // again, e.g. a failed page 3 leaves the counter at 2. Page 1 is never
                    // lowered, so a failed refresh stays at 1.
                    if (viewDelegate.page > 1) {
                        viewDelegate.page--;
                    }
                    viewDelegate.refreshLayout.finishRefresh();
                    viewDelegate.refreshLayout.finishLoadMore();
                    dismissLoading();
                    ApiExceptionUtils.show(t);
                });
    }

    public final void setupRefresh() {
        viewDelegate.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载下一页
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDelegate.page++;
                loadGoods();
            }

            // 刷新第一页
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewDelegate.page = 1;
                loadGoods();
            }
        });
    }

    @Override
    public void init() {
        tabIndex = getArguments().getInt("tab_index");
        loadGoods();
        setupRefresh();
    }

    public final void showGoods(List<GoodsList> goodsLists){
        viewDelegate.showGoods(goodsLists);
    }
}
