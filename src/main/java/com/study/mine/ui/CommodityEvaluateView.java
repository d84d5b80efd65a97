/*
 * Sets up the product comment list screen: a light status bar, a top bar with a back button and a
 * title, and a vertical RecyclerView fed by CommodityEvaluateAdapter with one fixed header row.
 * setEvaluateList replaces the adapter's data and relies on initWidget having created the adapter
 * first.
 */
package com.study.mine.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import f.app.mine.adapter.CommodityEvaluateAdapter;
import ui.drawables.DrawableIds;

import java.util.List;

public class CommodityEvaluateView extends AppDelegate {

    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Null until initWidget runs.
     */
    public CommodityEvaluateAdapter adapter;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_commodity_evaluate;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
        topBar.setTitle("商品评论");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter =new CommodityEvaluateAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);

        // Inflated with no parent, so layout params on the header's XML root are not applied.
        View headView = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_commodity_evaluate_head, null);
        adapter.addHeaderView(headView);
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    public void setEvaluateList(List<String> mList){
        adapter.setNewData(mList);
    }
}
