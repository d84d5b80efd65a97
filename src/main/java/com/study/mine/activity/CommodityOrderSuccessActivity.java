/*
 * Payment-success screen for a goods order with no logic of its own: its fetchData hook only asks
 * the CommodityOrderSuccessView delegate to show the pay-success title.
 */
package com.study.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.CommodityOrderSuccessView;

@Route(name = "商品订单支付成功", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = CommodityOrderSuccessView.class)
public class CommodityOrderSuccessActivity extends ActivityPresenter<CommodityOrderSuccessView>{	@Override	public void fetchData() {		viewDelegate.showPaySuccessTitle();	}}
