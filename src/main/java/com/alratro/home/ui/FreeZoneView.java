/*
 * Drives a two-column grid of audio series with paging and an empty state. initWidget sets up the
 * top bar, the empty view and the grid. It also sizes each cover from the screen width before
 * creating the adapter, and initEvents depends on that adapter. showItems takes each page and,
 * based on pageIndex, either replaces the grid or appends to it, then closes the matching refresh
 * or load-more. Tapping an item child opens the audio screen with that series' id.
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

import com.alratro.home.activity.AudioActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.model.HomeSeriesList;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StateView;

import app.home.core.R;
import app.home.adapter.FreeZoneAdapter;

import java.util.List;

public class FreeZoneView extends AppDelegate {

    @BindView(R.id.topBar)
    public QMUITopBar topBar;

    @BindView(R.id.stateView)
    public StateView stateView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    public FreeZoneAdapter adapter;

    /**
     * showItems treats 1 as a refresh of the first page and any other value as a load-more page.
     * Only the starting value is set here.
     */
    public int pageIndex = 1;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_freezone;
    }

    @Override
    public void initEvents() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeSeriesList data = (HomeSeriesList) adapter.getData().get(position);
            AudioActivity.launch(getActivity(), data.getId());
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        // A fully transparent bar background.
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        topBar.addLeftImageButton(R.drawable.icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> getActivity().finish());
        topBar.setTitle("音频专区");


        // State 1 is set before any data arrives. State 3 gets the empty layout and is shown when
        // the first page has no items.
        stateView.setState(1);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        ImageView ivIcon = (ImageView) emptyView.findViewById(R.id.ivIcon);
        ivIcon.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(R.drawable.icon_empty);
        stateView.setStateView(3, emptyView);


        // Two columns; the cover height follows a fixed aspect ratio
        int width = QMUIDisplayHelper.getScreenWidth(getActivity())/2 - QMUIDisplayHelper.dp2px(getActivity(), 10);
        // For example, on a 1080px-wide screen at 3x density, width is 540 - 30 = 510. Height is
        // then ceil(510 / 1.6632...) - 30, which is 307 - 30 = 277.
        int height = (int) Math.ceil(( width/ 1.6632124352331605)) - QMUIDisplayHelper.dp2px(getActivity(), 10);
        // A single params object, in pixels, is handed to the adapter for the covers.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new FreeZoneAdapter(layoutParams);
        mRecyclerView.setAdapter(adapter);

    }

    public void showItems(List<HomeSeriesList> list) {
        // A null or empty page shows state 3 on a refresh and state 0 on a load-more. In both
        // cases load-more is closed with no more data.
        if (list == null || list.size() == 0) {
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

        // Nothing is moved into a header here; the whole page goes to the adapter.
        if (pageIndex == 1) {

            mSmartRefreshLayout.finishRefresh();

            adapter.setNewData(list);
        } else {
            mSmartRefreshLayout.finishLoadMore();
            adapter.addData(list);
        }
    }

}
