/*
 * Fragment presenter for one tab of the goods-order list. init maps the tab index to a status
 * filter, loads the first page, wires refresh and load-more to the delegate's page counter, and
 * routes row button clicks. What a button does depends on the order's pay, delivery and receipt
 * status codes: it may open a popup, start an after-sale or review screen, or only show a toast.
 */
package app.mine;

import com.lxj.xpopup.core.BasePopupView;
import com.study.base.model.GoodsOrderList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.activity.ApplyAfterSaleActivity;
import com.study.mine.activity.OrderEvaluateActivity;
import com.study.mine.dialog.CancelOrderPopup;
import com.study.mine.dialog.LogisticsInformationPopup;

import app.resource.ViewIds;
import app.store.GoodsOrderListDelegate;
import app.calendar.ToastUtils;
import com.common.base.mvp.MvpFragment;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = GoodsOrderListDelegate.class)
public class GoodsOrderPresenter extends MvpFragment<GoodsOrderListDelegate> {
    // Status filter sent with every page request. It stays at "all" when the tab index is outside
    // 0 to 4.
    public String orderStatus = "all";

    // Wraps the cancel-order view in an XPopup builder and shows it. The popup receives only the
    // host activity and no order data.
    public final void showCancelOrderPopup() {
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        builder.a(true);
        builder.d(true);
        BasePopupView popup = new CancelOrderPopup(getActivity());
        builder.asCustom(popup);
        popup.show();
    }

    // Same popup setup as showCancelOrderPopup, using the logistics view instead.
    public final void showLogisticsPopup() {
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        builder.a(true);
        builder.d(true);
        BasePopupView popup = new LogisticsInformationPopup(getActivity());
        builder.asCustom(popup);
        popup.show();
    }

    // 获取订单列表
    public final void loadOrders(){
        HttpManager.getInstance().getMyRequest().getGoodsOrderList(orderStatus, viewDelegate.page)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(orders -> {
                    showOrders(orders);
                }, (t) -> {
                    // A failed load-more restores the previous page number. Page 1 is left alone,
                    // so a failed refresh still retries page 1.
                    if (viewDelegate.page > 1) {
                        viewDelegate.page--;
                    }
                    viewDelegate.refreshLayout.finishRefresh();
                    viewDelegate.refreshLayout.finishLoadMore();
                    ApiExceptionUtils.show(t);
                });
    }

    @Override
    public void init() {
        // The tab index is stored on the delegate as pageCount and also selects the status: 0 all,
        // 1 payment, 2 delivery, 3 received, 4 comment.
        viewDelegate.pageCount = getArguments().getInt("tab_index");
        if (viewDelegate.pageCount == 0) {
            orderStatus = "all";
        } else if (viewDelegate.pageCount == 1) {
            orderStatus = "payment";
        } else if (viewDelegate.pageCount == 2) {
            orderStatus = "delivery";
        } else if (viewDelegate.pageCount == 3) {
            orderStatus = "received";
        } else if (viewDelegate.pageCount == 4) {
            orderStatus = "comment";
        }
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

        // The position indexes the adapter's current data, so the row must still be in that list
        // when the click arrives.
        viewDelegate.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsOrderList goodsOrderList = (GoodsOrderList) adapter.getData().get(position);
            if (view.getId() == ViewIds.btnLeft) {
                // Left button, by pay status: 10 opens the cancel popup. With pay 20 and delivery
                // 20, receipt 10 opens logistics and receipt 20 opens the after-sale screen. Every
                // other combination does nothing.
                if (goodsOrderList.getPay_status() == 10) {
                    showCancelOrderPopup();
                } else if (goodsOrderList.getPay_status() == 20) {
                    if (goodsOrderList.getDelivery_status() == 20) {
                        if (goodsOrderList.getReceipt_status() == 10) {
                            showLogisticsPopup();
                        } else if (goodsOrderList.getReceipt_status() == 20) {
                            ApplyAfterSaleActivity.start(viewDelegate.getActivity());
                        }
                    }
                }
            } else if (view.getId() == ViewIds.btnRight) {
                // Right button: pay 10, pay 20 with delivery 10, and pay 20 with delivery 20 and
                // receipt 10 only toast the action's name. Pay 20, delivery 20 and receipt 20 open
                // the order review screen.
                if (goodsOrderList.getPay_status() == 10) {
                    ToastUtils.showToast("付款");
                } else if (goodsOrderList.getPay_status() == 20) {
                    if (goodsOrderList.getDelivery_status() == 10) {
                        ToastUtils.showToast("提醒发货");
                    } else if (goodsOrderList.getDelivery_status() == 20) {
                        if (goodsOrderList.getReceipt_status() == 10) {
                            ToastUtils.showToast("确认收货");
                        } else if (goodsOrderList.getReceipt_status() == 20) {
                            OrderEvaluateActivity.start(viewDelegate.getActivity());
                        }
                    }
                }
            } else if (view.getId() == ViewIds.btnShowDetails) {
                ToastUtils.showToast("查看详情");
            }
        });
    }

    public final void showOrders(List<GoodsOrderList> goodsOrderLists){
        viewDelegate.showOrders(goodsOrderLists);
    }
}
