/*
 * Sets up the my-matches screen: a transparent top bar with a back button and title above a
 * vertical list driven by a StudyPlanMatchAdapter. showMatches hands a list of strings straight to
 * that adapter, replacing whatever it showed. This class has no paging or empty-state handling.
 * initWidget must run first, because showMatches uses the adapter it creates.
 */
package com.study.mine.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter2.StudyPlanMatchAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.study.base.themvp.view.AppDelegate;

import java.util.List;

/**
 * 我的比赛
 */
public class MyMatchView extends AppDelegate {


    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.mMatchRecyclerView)
    public RecyclerView mMatchRecyclerView;
    @BindView(ViewIds.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    public StudyPlanMatchAdapter adapter;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_my_match;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
        topBar.setTitle("我的比赛");
        // Zero alpha, so the layout's own background shows through the bar.
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        mMatchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StudyPlanMatchAdapter();
        mMatchRecyclerView.setAdapter(adapter);


    }



    public void showMatches(List<String> data) {

        // Replaces the adapter's whole data set with the given list.
        adapter.setNewData(data);
    }
}
