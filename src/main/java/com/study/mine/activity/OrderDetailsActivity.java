/*
 * Shows one order's details, fetched by the id passed in the launching intent. start stores the id
 * under the "orderId" extra, and fetchData copies it onto the view delegate before calling
 * loadDetails. The result is bound through the delegate, and a loading indicator is shown while
 * the request runs.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.OrderDetails;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.OrderDetailsView;

@Route(name = "订单详情界面", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = OrderDetailsView.class)
public class OrderDetailsActivity extends ActivityPresenter<OrderDetailsView> {

    @Override
    public void fetchData() {
        viewDelegate.setTopBarTitle();
        // This must run before loadDetails, which reads orderId from the delegate. If the extra is
        // missing, the value is null and is passed to the request as is.
        viewDelegate.orderId = getIntent().getStringExtra("orderId");
        loadDetails();
    }

    public final void loadDetails() {
        showLoading();
        // Both the success and error branches dismiss the indicator shown above, and errors are
        // reported through ApiExceptionUtils.
        HttpManager.getInstance().getMyRequest().getOrderDetails(viewDelegate.orderId)
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(orderDetails -> {
                showDetails(orderDetails);
                dismissLoading();
            }, e -> {
                dismissLoading();
                ApiExceptionUtils.show(e);
            });
    }

    public final void showDetails(OrderDetails orderDetails) {
        viewDelegate.bindOrderDetails(orderDetails);
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderId", id);
        context.startActivity(intent);
    }
}
