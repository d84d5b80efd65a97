/*
 * Shopping cart screen that loads the cart from the server, keeps a running selection and totals
 * on the view delegate, and sends changes back. Each change (add one, subtract one, delete) is a
 * request whose success reloads the whole cart instead of patching the list, and a
 * CartRefreshEvent from elsewhere triggers the same reload. The click handler sets operationType
 * before changeCartGoods reads it, and the exchange button joins the selected cart ids and opens
 * order submission.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kongzue.dialog.v3.MessageDialog;
import com.study.base.model.CartList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.ShoppingCartView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.main.base.event.CartRefreshEvent;
import app.calendar.DecimalUtils;
import com.study.mine.R;
import app.resource.ViewIds;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(name = "购物车", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = ShoppingCartView.class)
public class ShoppingCartActivity extends ActivityPresenter<ShoppingCartView> {

    // 1 means delete and 2 means subtract one. It is a field so that the value survives until the
    // delete dialog is confirmed.
    public int operationType;

    @Override
    public void fetchData() {
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        loadCartList();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // The default thread mode delivers events on the posting thread. Only events with isRefresh
    // set cause a reload.
    @Subscribe
    public void onEvents(CartRefreshEvent event) {
        if (event != null) {
            if (event.isRefresh()) {
                loadCartList();
            }
        }

    }

    /**
     * 重新请求购物车
     */
    public final void reloadCart() {
        // Same request as loadCartList; callers use it after a successful change.
        loadCartList();
    }

    /**
     * 请求购物车列表
     */
    public final void loadCartList() {
        // Both the success and error branches dismiss the loading dialog. This is how the add,
        // subtract and delete calls end their own indicator after reloadCart.
        HttpManager.getInstance().getMyRequest().getCartList()
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(cartLists -> {
                showCartList(cartLists);
                dismissLoading();
            }, e -> {
                dismissLoading();
                ApiExceptionUtils.show(e);
            });
    }

    /**
     * 显示购物车列表
     */
    public final void showCartList(CartList cartList) {
        viewDelegate.bindCartList(cartList);
    }

    public final void bindListeners() {
        viewDelegate.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // All child views of each row share this listener: the view id picks the action, and
            // the row's bean is fetched by adapter position.
            CartList.GoodsListBean data = (CartList.GoodsListBean) adapter.getData().get(position);
            if (view.getId() == ViewIds.rootView) {
                CommodityDetailsActivity.start(viewDelegate.getActivity(), data.getGoods_id());
            } else if (view.getId() == ViewIds.btnDel) {
                operationType = 1;
                confirmDelete(data.getCart_id());
            } else if (view.getId() == ViewIds.btnLowerNum) {
                operationType = 2;
                // Subtracting stops at one. With a quantity of 1 nothing is sent, so the last unit
                // can only be removed by deleting the row.
                if (data.getTotal_num() > 1) {
                    changeCartGoods(data.getCart_id());
                }
            } else if (view.getId() == ViewIds.btnAddNum) {
                addCart2(data);
            } else if (view.getId() == ViewIds.ivCheck) {
                toggleCheck(adapter.getData(), position, adapter);
            }
        });

        viewDelegate.setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnExchange) {
                StringBuffer cartIds = new StringBuffer();
                if (viewDelegate.selectedCartIds == null || viewDelegate.selectedCartIds.size() == 0) {
                    return;
                }
                // Ids are joined with commas and no trailing separator; for example, a selection
                // of "a", "b", "c" gives "a,b,c".
                for (int i = 0; i < viewDelegate.selectedCartIds.size(); i++) {
                    System.out.println("========" + viewDelegate.selectedCartIds.get(i));
                    cartIds.append(viewDelegate.selectedCartIds.get(i));
                    if (i < viewDelegate.selectedCartIds.size() - 1) {
                        cartIds.append(",");
                    }
                }

                // Only the joined cart ids and the trailing 2 carry data from this screen; the
                // other arguments are left empty or zero.
                CommodityOrderSubmitActivity.start(viewDelegate.getActivity(), "", "", 0, cartIds.toString(), 2);
            }
        }, ViewIds.btnExchange);
    }

    // Flips the row's is_checked flag, moves its cart id into or out of the shared selection, and
    // adjusts the string totals with DecimalUtils. It then redraws the row, the select-all box and
    // the exchange button. The list passed in is the adapter's data, so the bean is changed in
    // place.
    public final void toggleCheck(List list, int position, BaseQuickAdapter adapter) {
        CartList.GoodsListBean goodsListBean = (CartList.GoodsListBean) list.get(position);
        if (goodsListBean.getIs_checked() == 0) {
            goodsListBean.setIs_checked(1);
            viewDelegate.selectedCartIds.remove(goodsListBean.getCart_id());
            viewDelegate.totalScore = DecimalUtils.subtract2(viewDelegate.totalScore, goodsListBean.getTotal_score(), 2);
            viewDelegate.totalPrice = DecimalUtils.subtract2(viewDelegate.totalPrice, goodsListBean.getTotal_price(), 2);
            viewDelegate.updateTotalPriceText();
        } else {
            goodsListBean.setIs_checked(0);
            viewDelegate.selectedCartIds.add(goodsListBean.getCart_id());
            viewDelegate.totalScore = DecimalUtils.add2(viewDelegate.totalScore, goodsListBean.getTotal_score(), 2);
            viewDelegate.totalPrice = DecimalUtils.add2(viewDelegate.totalPrice, goodsListBean.getTotal_price(), 2);
            viewDelegate.updateTotalPriceText();
        }
        // Passing a payload lets the adapter rebind only part of that row instead of doing a full
        // rebind.
        adapter.notifyItemChanged(position, Integer.valueOf(1));
        // Cleared so that the setChecked calls below do not fire the select-all handler.
        viewDelegate.cbSelectAll.setOnCheckedChangeListener(null);
        // With an empty selection, both totals are reset to "0" and the exchange button is updated
        // with false. Select-all is checked only when every item is selected.
        if (viewDelegate.selectedCartIds.size() == 0) {
            viewDelegate.cbSelectAll.setChecked(false);
            viewDelegate.updateExchangeButton(false);
            viewDelegate.totalScore = "0";
            viewDelegate.totalPrice = "0";
            viewDelegate.updateTotalPriceText();
        } else {
            // For example, 3 selected ids in a 3-row list check select-all, while 2 of 3 leave it
            // unchecked.
            viewDelegate.cbSelectAll.setChecked(viewDelegate.selectedCartIds.size() == list.size());
            viewDelegate.updateExchangeButton(true);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

    /**
     * 添加购物车商品（++）
     */
    public final void addCart2(CartList.GoodsListBean data) {
        showLoading();
        // Adds one unit of the same goods and sku. On success the loading dialog stays up until
        // reloadCart's request finishes.
        HttpManager.getInstance().getMainRequest()
            .addCart(data.getGoods_id(), 1, data.getGoods_sku_id())
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(cart -> {
                reloadCart();
            }, throwable -> {
                dismissLoading();
                ApiExceptionUtils.show(throwable);
            });
    }

    /**
     * 确认删除该商品
     */
    public final void confirmDelete(String cartId) {
        // No request is sent until the confirm button is pressed.
        MessageDialog.show(viewDelegate.getActivity(),
                viewDelegate.getActivity().getString(R.string.prompt),
                "确认删除该商品",
                viewDelegate.getActivity().getString(R.string.confirm),
                viewDelegate.getActivity().getString(R.string.cancel))
            .setOnOkButtonClickListener((baseDialog, v) -> {
                changeCartGoods(cartId);
                return false;
            })
            .setOnCancelButtonClickListener((baseDialog, v) -> false);
    }

    // 1: delete the item, 2: decrease its quantity
    public final void changeCartGoods(String cartId) {
        showLoading();
        // The value is read once at call time, which for a delete is when the dialog is confirmed.
        // Success reloads the cart, and that reload dismisses the loading dialog.
        int type = operationType;
        (type == 1 ? HttpManager.getInstance().getMyRequest().delCartGoods(cartId)
                : type == 2 ? HttpManager.getInstance().getMyRequest().subCartGoodsNum(cartId) : null)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(baseResponse -> {
                reloadCart();
            }, throwable -> {
                dismissLoading();
                ApiExceptionUtils.show(throwable);
            });
    }
}
