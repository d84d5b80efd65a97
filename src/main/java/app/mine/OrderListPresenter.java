/*
 * Fragment presenter for one tab of a paged order list. The tab index, kept on the delegate as
 * pageCount, and the delegate's page counter together form the request parameters. Refresh resets
 * the page to 1, load-more advances it, and a failure steps it back. Row clicks open the order's
 * details, or, outside tab 1, its evaluation screen.
 */
package app.mine;

import com.study.base.model.OrderList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.activity.EvaluateActivity;
import com.study.mine.activity.OrderDetailsActivity;

import app.resource.ViewIds;
import app.store.OrderListDelegate;
import com.common.base.mvp.MvpFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ViewBinderRouter(dataBinder = {}, viewDelegate = OrderListDelegate.class)
public class OrderListPresenter extends MvpFragment<OrderListDelegate> {

    // Tab 0 sends no lx key, so only the other tabs filter. For example, tab 2 on its third page
    // sends lx=2 and page=3, while tab 0 sends only the page.
    public final Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        if (viewDelegate.pageCount > 0) {
            params.put("lx", viewDelegate.pageCount);
        }
        params.put("page", viewDelegate.page);
        return params;
    }

    // 获取订单列表
    public final void loadOrders(){
        HttpManager.getInstance().getMyRequest().getOrderList(buildParams())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(orders -> {
                    showOrders(orders);
                    dismissLoading();
                }, (t) -> {
                    // Rolls back the page that onLoadMore advanced, so the next load-more asks for
                    // it again. A failed refresh is already at page 1 and stays there.
                    if (viewDelegate.page > 1) {
                        viewDelegate.page--;
                    }
                    viewDelegate.refreshLayout.finishRefresh();
                    viewDelegate.refreshLayout.finishLoadMore();
                    dismissLoading();
                    ApiExceptionUtils.show(t);
                });
    }

    @Override
    public void init() {
        // Stored before loadOrders because buildParams reads pageCount for the first request.
        viewDelegate.pageCount = getArguments().getInt("tab_index");
        loadOrders();

        viewDelegate.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载下一页
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDelegate.page++;
                loadOrders();
            }

            // 刷新第一页
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewDelegate.page = 1;
                loadOrders();
            }
        });

        viewDelegate.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderList orderList = (OrderList) adapter.getData().get(position);
            if (view.getId() == ViewIds.rootView) {
                OrderDetailsActivity.start(viewDelegate.getActivity(), orderList.getId());
            } else if (view.getId() == ViewIds.btnRight) {
                // The right button opens the evaluation screen with the row's id on every tab
                // except 1, where it does nothing.
                if (viewDelegate.pageCount != 1) {
                    EvaluateActivity.start(getActivity(),orderList.getId());
                }
            }
        });
    }

    public final void showOrders(List<OrderList> orderLists){
        viewDelegate.showOrders(orderLists);
    }
}
