/*
 * Order confirmation with two modes, chosen by the intent's "type" extra and kept in
 * viewDelegate.count. Mode 1 orders one goods item by id, sku and quantity; any other value orders
 * the cart entries whose ids arrive as one comma-joined string. Each mode loads preview data,
 * draws one row per goods item with plus and minus buttons that send a request and reload, and
 * submits with the chosen address and pay type. The returned pay data goes to WxPayHelper. The
 * fields goodsId, goodsSkuId, goodsNum and cartIds are shared between the loaders, the row buttons
 * and the parameter builders, and are rewritten from each loaded goods list.
 */
package com.study.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.AddressList;
import com.study.base.model.OrderExchange;
import com.study.base.model.OrderExchangeDataModel;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.base.wxpay.WxPayHelper;
import com.study.mine.ui.CommodityOrderSubmitView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import org.greenrobot.eventbus.EventBus;
import app.main.base.event.CartRefreshEvent;
import app.calendar.GlideImageLoader;
import app.calendar.ToastUtils;
import app.main.mine.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CommodityOrderSubmitView.class)
@Route(path = "", name = "商品订单确认")
public class CommodityOrderSubmitActivity extends ActivityPresenter<CommodityOrderSubmitView> {

    public String goodsId;

    public String goodsSkuId;

    public int goodsNum;

    // Starts empty, takes the extra in cart mode and is rebuilt from each loaded goods list.
    public String cartIds = "";

    // count is stored under "type", and 1 selects single-goods mode; the details screen passes an
    // empty cartIds with 1.
    public static void start(Context context, String goodsId, String goodsSkuId, int goodsNum, String cartIds, int count) {
        Intent intent = new Intent(context, CommodityOrderSubmitActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsSkuId", goodsSkuId);
        intent.putExtra("goodsNum", goodsNum);
        intent.putExtra("cart_ids", cartIds);
        intent.putExtra("type", count);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {
        // Defaults to 1, so a launch without "type" runs in single-goods mode.
        viewDelegate.count = getIntent().getIntExtra("type", 1);
        if (viewDelegate.count == 1) {
            goodsId = getIntent().getStringExtra("goodsId");
            goodsSkuId = getIntent().getStringExtra("goodsSkuId");
            // The quantity defaults to 1 when the extra is absent.
            goodsNum = getIntent().getIntExtra("goodsNum", 1);
            showLoading();
            loadExchangeData();
        } else {
            cartIds = getIntent().getStringExtra("cart_ids");
            showLoading();
            loadCartExchangeData();
        }
        // Listeners are bound whatever the load result; submitOrder checks for an address itself.
        bindClickListeners();
    }

    public void bindClickListeners() {
        viewDelegate.setOnClickListener(v -> {
            if (v.getId() == R.id.btnEditAddress) {
                // 10000 is the request code for picking a delivery address
                AddressListActivity.startForResult(viewDelegate.getActivity(), 10000);
            } else if (v.getId() == R.id.btnExchange) {
                submitOrder();
            }
        }, R.id.btnEditAddress, R.id.btnExchange);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 10000 is handled. The address comes from the "address"
        // serializable extra, and any other result leaves the current address as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10000) {
                AddressList addressList = (AddressList) data.getSerializableExtra("address");
                viewDelegate.setAddress(addressList);
            }
        }
    }

    public final void submitOrder() {
        // Submission stops here with a toast until viewDelegate.addressId is non-empty.
        if (TextUtils.isEmpty(viewDelegate.addressId)) {
            ToastUtils.showToast("请选择收货地址");
            return;
        }
        showLoading();
        // Uses the same mode split as fetchData. Both endpoints give an OrderExchange for
        // launchWxPay, and loading is dismissed on success or error.
        if (viewDelegate.count == 1) {
            HttpManager.getInstance().getMainRequest()
                    .orderExchange(buildOrderParams())
                    .compose(ResponseTransformer.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(orderExchange -> {
                        launchWxPay(orderExchange);
                        dismissLoading();
                    }, throwable -> {
                        dismissLoading();
                        ApiExceptionUtils.show(throwable);
                    });
        } else {
            HttpManager.getInstance().getMainRequest()
                    .orderExchangeDataForCart(buildCartOrderParams())
                    .compose(ResponseTransformer.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(orderExchange -> {
                        launchWxPay(orderExchange);
                        dismissLoading();
                    }, throwable -> {
                        dismissLoading();
                        ApiExceptionUtils.show(throwable);
                    });
        }

    }

    public final void launchWxPay(OrderExchange orderExchange) {
        // Passes the server's wxPay data to the helper; nothing here watches the payment outcome.
        WxPayHelper.pay(viewDelegate.getActivity(), orderExchange.getWxPay());
    }

    // Cart-mode preview, keyed by the current cartIds; onCartSubmitted also calls it after each
    // quantity change.
    public final void loadCartExchangeData() {
        HttpManager.getInstance().getMainRequest()
                .getOrderExchangeDataForCart(cartIds)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(orderExchangeDataModel -> {
                    onExchangeDataLoaded(orderExchangeDataModel);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    // Single-mode preview using the current goodsNum, so the plus and minus buttons change
    // goodsNum and then call this to reprice.
    public final void loadExchangeData() {
        HttpManager.getInstance().getMainRequest()
                .getOrderExchangeData(goodsId, goodsNum, goodsSkuId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(orderExchangeDataModel -> {
                    onExchangeDataLoaded(orderExchangeDataModel);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    // Cart mode sends only cart_ids, address_id and pay_type, with no goods fields.
    public final Map<String, Object> buildCartOrderParams() {
        Map<String, Object> param = new HashMap<>();
        param.put("cart_ids", cartIds);
        param.put("address_id", viewDelegate.addressId);
        param.put("pay_type", viewDelegate.payType);
        return param;
    }

    // Single mode sends goods id, quantity and sku together with address_id and pay_type.
    public final Map<String, Object> buildOrderParams() {
        Map<String, Object> param = new HashMap<>();
        param.put("goods_id", goodsId);
        param.put("goods_num", goodsNum);
        param.put("goods_sku_id", goodsSkuId);
        param.put("address_id", viewDelegate.addressId);
        param.put("pay_type", viewDelegate.payType);
        return param;
    }

    public final void onExchangeDataLoaded(OrderExchangeDataModel orderExchangeDataModel) {
        viewDelegate.setOrderInfo(orderExchangeDataModel);
        // Order info is set first, then the goods rows are rebuilt from the same response.
        showGoodsList(orderExchangeDataModel);
    }

    public final void showGoodsList(OrderExchangeDataModel orderExchangeDataModel) {
        List<OrderExchangeDataModel.GoodsListBean> goodsListBeans = orderExchangeDataModel.getGoods_list();
        // A null or empty list leaves the existing rows and cartIds as they are.
        if (goodsListBeans == null || goodsListBeans.size() <= 0)
            return;

        // Clears the old rows so a reload replaces them instead of adding to them.
        viewDelegate.lyGoodsList.removeAllViews();

        // Collects cart ids such as 7 and 9 into "7,9". In single mode nothing is added, so
        // cartIds ends up "".
        StringBuffer cartIdBuffer = new StringBuffer();
        for (int i = 0; i < goodsListBeans.size(); i++) {
            if (viewDelegate.count == 1) {
                // Single mode reloads goodsId, goodsSkuId and goodsNum from the server's first
                // item, so later taps and submission use the values the server returned.
                goodsId = goodsListBeans.get(0).getGoods_id();
                goodsSkuId = goodsListBeans.get(0).getGoods_sku().getGoods_sku_id();
                goodsNum = goodsListBeans.get(0).getTotal_num();
            } else {
                cartIdBuffer.append(goodsListBeans.get(i).getCart_id());
                if (i < goodsListBeans.size() - 1) {
                    cartIdBuffer.append(",");
                }
            }
            View item = LayoutInflater.from(viewDelegate.getActivity()).inflate(R.layout.item_commodity_order_submit_list, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 10dp gap between rows is turned into pixels for the current display.
            layoutParams.bottomMargin = QMUIDisplayHelper.dp2px(viewDelegate.getActivity(), 10);
            item.setLayoutParams(layoutParams);
            viewDelegate.lyGoodsList.addView(item);
            TextView tvGoodsName = item.findViewById(R.id.tvGoodsName);
            TextView tvGoodsSku = item.findViewById(R.id.tvGoodsSku);
            TextView tvGoodsPrice = item.findViewById(R.id.tvGoodsPrice);
            QMUIRoundButton tvNum = item.findViewById(R.id.tvNum);
            QMUIRadiusImageView ivGoodsPic = item.findViewById(R.id.ivGoodsPic);

            View btnLowerNum = item.findViewById(R.id.btnLowerNum);
            View btnAddNum = item.findViewById(R.id.btnAddNum);

            // An effectively final copy of the loop index, which the click lambdas below capture.
            int index = i;
            GlideImageLoader.loadImage(viewDelegate.getActivity(), goodsListBeans.get(i).getImage(), 0, ivGoodsPic);
            tvGoodsName.setText(goodsListBeans.get(i).getGoods_name());
            tvGoodsSku.setText(goodsListBeans.get(i).getGoods_sku().getGoods_attr());
            tvNum.setText("" + goodsListBeans.get(i).getTotal_num());

            // pay_type 10 shows points, 20 shows the price and 30 shows both: score 100 and price
            // "9.9" give "100积分+9.9元". Any other type leaves the layout's own text.
            if (goodsListBeans.get(i).getPay_type() == 10) {
                tvGoodsPrice.setText(goodsListBeans.get(i).getScore() + "积分");
            } else if (goodsListBeans.get(i).getPay_type() == 20) {
                tvGoodsPrice.setText(goodsListBeans.get(i).getGoods_price());
            } else if (goodsListBeans.get(i).getPay_type() == 30) {
                tvGoodsPrice.setText(goodsListBeans.get(i).getScore() + "积分+" + goodsListBeans.get(i).getGoods_price() + "元");
            }

            // Single mode adds one to goodsNum and reloads the preview. Cart mode adds one unit of
            // this row's sku to the cart, and onCartSubmitted then reloads.
            btnAddNum.setOnClickListener(v -> {
                if (viewDelegate.count == 1) {
                    goodsNum += 1;
                    showLoading();
                    loadExchangeData();
                } else {
                    addToCart(goodsListBeans.get(index).getGoods_id(), 1, goodsListBeans.get(index).getGoods_sku().getGoods_sku_id());
                }
            });

            btnLowerNum.setOnClickListener(v -> {
                if (viewDelegate.count == 1) {
                    // The quantity stops at 1; a tap at 1 does nothing.
                    if (goodsNum > 1) {
                        goodsNum -= 1;
                        showLoading();
                        loadExchangeData();
                    }
                } else {
                    reduceCartGoodsNum(goodsListBeans.get(index).getCart_id());
                }
            });
        }
        // Set after the loop so cartIds holds exactly the rows just drawn.
        cartIds = cartIdBuffer.toString();
    }

    // The parameters hide the fields of the same name, so the fields are not changed here.
    public final void addToCart(String goodsId, int goodsNum, String goodsSkuId) {
        showLoading();
        HttpManager.getInstance().getMainRequest()
                .addCart(goodsId, goodsNum, goodsSkuId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(addCart -> {
                    // The loading indicator is dismissed by the cart reload that onCartSubmitted
                    // starts.
                    onCartSubmitted();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void reduceCartGoodsNum(String cartId) {
        showLoading();
        // Any value the response emits counts as success and leads to onCartSubmitted.
        HttpManager.getInstance().getMyRequest()
                .subCartGoodsNum(cartId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(baseResponse -> {
                    onCartSubmitted();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void onCartSubmitted() {
        // Cart mode only: posts CartRefreshEvent(true) for EventBus subscribers, then reloads the
        // preview, which also dismisses loading.
        if (viewDelegate.count == 2) {
            EventBus.getDefault().post(new CartRefreshEvent(true));
            loadCartExchangeData();
        }
    }
}
