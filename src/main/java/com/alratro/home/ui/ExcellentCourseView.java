/*
 * Drives a paged list of course series that has a header card above the items. initWidget builds
 * the top bar, the empty state, the RecyclerView and its adapter, and a header view owned by the
 * adapter. initEvents uses that adapter, so it must run after initWidget. Each page of data
 * arrives through showSeriesList, which reads pageIndex to choose between replacing the items and
 * appending to them. On the first page it moves the first series into the header. Tapping the
 * header or an item child opens the child screen with that series' id.
 */
package com.alratro.home.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alratro.home.activity.GsJpkChildActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.model.HomeSeriesList;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StateView;

import app.home.core.R;
import app.home.adapter.ExcellentCourseAdapter;
import app.calendar.GlideImageLoader;

import java.util.List;

public class ExcellentCourseView extends AppDelegate {

    @BindView(R.id.topBar)
    public QMUITopBar topBar;

    @BindView(R.id.stateView)
    public StateView stateView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Holds the last non-empty page passed to showSeriesList. It is the caller's own list, so on
     * the first page it no longer contains the series that was moved into the header.
     */
    public List<HomeSeriesList> seriesList;
    public ExcellentCourseAdapter adapter;

    /**
     * showSeriesList treats 1 as a refresh of the first page and any other value as a load-more
     * page. Only the starting value is set in this class.
     */
    public int pageIndex = 1;

    /**
     * These three header views are looked up in initWidget from the inflated header layout and
     * filled in by showSeriesList on the first page.
     */
    public ImageView headPic;
    public TextView titleText;
    public TextView introText;

    // Series currently shown in the list header
    private HomeSeriesList headSeries;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_excellent_course;
    }

    @Override
    public void initEvents() {
        // The lambda's adapter parameter shadows the field of the same name. Each tap opens the
        // child screen with the id of the tapped series.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeSeriesList data = (HomeSeriesList) adapter.getData().get(position);
            GsJpkChildActivity.start(getActivity(), data.getId());
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        // A fully transparent background, so whatever is behind the bar shows through.
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        topBar.addLeftImageButton(R.drawable.icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> getActivity().finish());
        topBar.setTitle("精品课程");


        // State 1 is set before any data arrives. State 3 is given the empty layout inflated
        // below, and showSeriesList switches to it when the first page is empty.
        stateView.setState(1);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        ImageView ivIcon = (ImageView) emptyView.findViewById(R.id.ivIcon);
        ivIcon.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(R.drawable.icon_empty);
        stateView.setStateView(3, emptyView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExcellentCourseAdapter();
        mRecyclerView.setAdapter(adapter);

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_excellent_course, null);

        // The header is inflated without a parent, so its XML layout params are dropped.
        // RecyclerView params are set by hand: full width, a 10dp top margin and 22dp side
        // margins.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = QMUIDisplayHelper.dp2px(getActivity(), 10);
        layoutParams.leftMargin = QMUIDisplayHelper.dp2px(getActivity(), 22);
        layoutParams.rightMargin = QMUIDisplayHelper.dp2px(getActivity(), 22);
        headView.setLayoutParams(layoutParams);

        headPic = (ImageView) headView.findViewById(R.id.ivPic);
        titleText = (TextView) headView.findViewById(R.id.tvTitle);
        introText = (TextView) headView.findViewById(R.id.tvIntro);

        headView.setOnClickListener(v -> {
            // headSeries stays null until the first page is shown, so a tap before then does
            // nothing.
            if (headSeries != null) {
                GsJpkChildActivity.start(getActivity(), headSeries.getId());
            }
        });


        adapter.addHeaderView(headView);
    }

    public void showSeriesList(List<HomeSeriesList> list) {
        // A null or empty page on a refresh shows the empty state 3. On a load-more it sets state
        // 0 and keeps the items already shown. In both cases load-more is closed with no more
        // data.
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

        seriesList = list;

        stateView.setState(0);

        if (pageIndex == 1) {
            // The first series goes into the header, the rest into the list
            HomeSeriesList headData = list.get(0);
            headSeries = headData;
            GlideImageLoader.loadRoundedImage(getActivity(), headData.getPic(), R.drawable.default_img, headPic, 10);
            titleText.setText(headData.getTitle());
            introText.setText(headData.getIntro());

            // Removes the header series from the caller's list, so the adapter gets only the rest.
            // For a page of 5, the header shows item 0 and the adapter holds 4 items. A one-item
            // page leaves the adapter empty.
            list.remove(0);

            mSmartRefreshLayout.finishRefresh();

            adapter.setNewData(list);
        } else {
            // Later pages go to the adapter whole; nothing is taken out for the header.
            mSmartRefreshLayout.finishLoadMore();
            adapter.addData(list);
        }
    }

}
