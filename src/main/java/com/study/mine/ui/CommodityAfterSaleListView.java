/*
 * Lists after-sale orders. initWidget sets up the top bar, puts the StateView in state 1 with
 * view_empty registered as its layout for state 3, fetches the list and refresh views by id, and
 * attaches an AfterSaleAdapter. showOrders then switches the StateView to state 0 and replaces the
 * adapter data. initEvents reads adapter, so initWidget must have run first.
 */
package com.study.mine.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.model.OrderList;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StateView;
import com.study.mine.activity.CommodityAfterSaleDetailsActivity;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.mine.core.adapter.AfterSaleAdapter;

import java.util.List;

/**
 * @function 商品售后单列表
 */
public class CommodityAfterSaleListView extends AppDelegate {
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    /**
     * These fields are looked up with get in initWidget instead of being bound, so they are null
     * before initWidget runs.
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public AfterSaleAdapter adapter;
    public StateView stateView;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_commodity_aftersale_list;
    }

    @Override
    public void initEvents() {
        adapter.setOnItemChildClickListener((baseAdapter, view, i) -> {
            OrderList order = (OrderList) baseAdapter.getData().get(i);
            // Only taps on btnRight pass this test. The details screen starts without the tapped
            // order.
            if (view.getId() != ViewIds.btnLeft && view.getId() == ViewIds.btnRight) {
                //查看售后单详情
                CommodityAfterSaleDetailsActivity.start(getActivity());
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(view -> getActivity().finish());
        topBar.setTitle("退货/售后");
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        stateView = get(ViewIds.stateView);
        stateView.setState(1);
        stateView.setStateLayout(3, ResourceIds.view_empty);
        recyclerView = get(ViewIds.mRecyclerView);
        refreshLayout = get(ViewIds.mSmartRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AfterSaleAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void showOrders(List<OrderList> orders) {
        // The state switches to 0 before the data is set, even when orders is empty or null.
        stateView.setState(0);
        adapter.setNewData(orders);
    }
    
}
