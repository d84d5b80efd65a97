/*
 * Opens the commodity after-sale details page from any Context with a plain intent that carries no
 * extras. fetchData only asks the view to set its title, so no data is loaded and every launch
 * shows the same content.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.CommodityAfterSaleDetailsView;

/**
 * 商品售后详情
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CommodityAfterSaleDetailsView.class)
@Route(path = "", name = "商品售后详情")
public class CommodityAfterSaleDetailsActivity extends ActivityPresenter<CommodityAfterSaleDetailsView> {

    public static void start(Context context) {
        Intent intent = new Intent(context, CommodityAfterSaleDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {
        viewDelegate.setDetailsTitle();
    }
}
