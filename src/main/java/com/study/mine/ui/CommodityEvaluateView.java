package com.study.mine.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.themvp.view.AppDelegate;

import f.app.mine.DrawableIds2;
import f.app.mine.LayoutIds;
import f.app.mine.adapter.CommodityEvaluateAdapter;
import f.s.a.s.k_2;
import f.s.a.s.l_2;

import java.util.List;

/**
 * Review list screen. A fixed header row sits above the adapter's items.
 */
public class CommodityEvaluateView extends AppDelegate {

    @BindView
    public QMUITopBar topBar;
    @BindView
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView
    public RecyclerView mRecyclerView;

    public CommodityEvaluateAdapter adapter;

    @Override
    public int getRootLayoutId() {
        return LayoutIds.activity_commodity_evaluate;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        k_2.b(getActivity());
        topBar.a(DrawableIds2.icon_back_black, l_2.a()).setOnClickListener(v -> getActivity().finish());
        topBar.b("商品评论");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter =new CommodityEvaluateAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);

        // Inflated with a null parent, so the layout_* attributes on the header's root are not
        // applied.
        View headView = LayoutInflater.from(getActivity()).inflate(LayoutIds.item_commodity_evaluate_head, null);
        adapter.addHeaderView(headView);
    }

    /**
     * Replaces the adapter's data. Only valid after initWidget, which creates the adapter.
     */
    public void setEvaluateList(List<String> mList){
        adapter.setData(mList);
    }
}
