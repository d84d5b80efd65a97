/*
 * Shows a paged three-column grid of HomeSeriesList items under a transparent top bar, with a
 * StateView that switches between content and an inflated empty layout. initWidget sizes the cells
 * from the screen width and creates the adapter, which initEvents needs for its click listener.
 * The caller sets pageIndex before handing each loaded page to showSeriesList. That method
 * replaces the grid on page 1, appends on later pages and reports the outcome to the refresh
 * layout.
 */
package com.alratro.home.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alratro.home.activity.GsJpkChildScanShowActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.model.HomeSeriesList;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StateView;

import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.resource.DrawableRes;
import app.home.adapter.ExclusiveAdapter;

import java.util.List;

public class ScanCodeReadView extends AppDelegate {
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.stateView)
    public StateView stateView;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    public ExclusiveAdapter adapter;
    /**
     * Page number that the next showSeriesList result belongs to, where 1 means the first page or
     * a refresh. Nothing in this class changes it.
     */
    public int pageIndex = 1;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_exclusive;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // #00000000 has alpha zero, so the bar is fully transparent.
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        topBar.addLeftImageButton(DrawableRes.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> {
            getActivity().finish();
        });
        topBar.setTitle("扫描阅读");

        // The empty layout is registered as state 3, which showSeriesList selects when the first
        // page is empty.
        stateView.setState(1);
        View emptyView = LayoutInflater.from(getActivity()).inflate(ResourceIds.view_empty, null);
        ImageView ivIcon = emptyView.findViewById(ViewIds.ivIcon);
        ivIcon.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(DrawableRes.icon_empty);
        stateView.setStateView(3, emptyView);

        // Integer division truncates. For example, if the screen is 1080 wide and the two dp2px calls
        // return 30 and 60, each cell is 330 wide and 390 high.
        int width = QMUIDisplayHelper.getScreenWidth(getActivity()) / 3 - QMUIDisplayHelper.dp2px(getActivity(), 10);
        // Cells are 20dp taller than they are wide.
        int heigth = QMUIDisplayHelper.dp2px(getActivity(), 20) + width;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, heigth);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter receives the computed cell size as RelativeLayout parameters.
        adapter = new ExclusiveAdapter(params);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeSeriesList item = (HomeSeriesList) adapter.getData().get(position);
            GsJpkChildScanShowActivity.start(getActivity(), item.getId());
        });
    }

    public void showSeriesList(List<HomeSeriesList> list) {
        if (list == null || list.size() == 0) {
            // An empty first page shows the empty state, while an empty later page switches to
            // state 0 and keeps the existing items visible. In both cases the refresh layout is
            // told there is no more data.
            if (pageIndex == 1) {
                mSmartRefreshLayout.finishRefresh();
                stateView.setState(3);
            } else {
                stateView.setState(0);
            }
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        stateView.setState(0);
        // A non-empty first page replaces the grid, and a later page is appended after the current
        // items.
        if (pageIndex == 1) {
            mSmartRefreshLayout.finishRefresh();
            adapter.setNewData(list);
        } else {
            mSmartRefreshLayout.finishLoadMore();
            adapter.addData(list);
        }
    }
}
