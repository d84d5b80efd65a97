/*
 * Shows a paged list of talk posts in a pull-to-refresh list with a top bar. showTalkList()
 * applies one page of results: page 1 replaces the list, and later pages are appended. It also
 * tells the refresh layout when a refresh or load-more has finished, or that there is no more
 * data.
 */
package com.alratro.home.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.model.ChildrenTalkList;
import com.study.base.themvp.view.AppDelegate;

import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.home.adapter.ChildrenTalkAdapter;

import java.util.ArrayList;

public class ChildrenTalkView extends AppDelegate {

    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;

    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(ViewIds.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Starts at 1; showTalkList only reads it to choose between replacing and appending.
     */
    public int page = 1;
    public int pageCount;


    public ChildrenTalkAdapter talkAdapter;

    public QMUIEmptyView emptyView;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_children_talk;
    }


    @Override
    public void initEvents() {

    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        topBar.addLeftImageButton(DrawableRes.icon_back_black,
                QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
        topBar.setTitle("CHILDREN TALK");
        topBar.setBackgroundColor(Color.parseColor("#eeeeee"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        talkAdapter = new ChildrenTalkAdapter();
        mRecyclerView.setAdapter(talkAdapter);

        // Attached to the adapter here, and shown or hidden only by showTalkList.
        emptyView = new QMUIEmptyView(getActivity());
        talkAdapter.setEmptyView(emptyView);

    }


    public void showTalkList(ChildrenTalkList data) {
        // A page counts as having data only if the result, its list and at least one item are all
        // present.
        if (data != null && data.getList() != null&& data.getList().size() != 0) {
            emptyView.hide();
            // Page 1 replaces the list and ends the refresh; any later page is appended and ends
            // the load-more.
            if (page == 1) {
                talkAdapter.setNewData(data.getList());
                mSmartRefreshLayout.finishRefresh();
            } else {
                talkAdapter.addData(data.getList());
                mSmartRefreshLayout.finishLoadMore();
            }
        } else {
            // An empty first page clears the list and shows the "暂无数据" message; an empty later
            // page keeps the items already loaded.
            if (page == 1) {
                talkAdapter.setNewData(new ArrayList<>());
                emptyView.show("暂无数据", "");
                mSmartRefreshLayout.finishRefresh();
            } else {
                emptyView.hide();
            }
            // Reached for every empty result on any page, so load-more stays off until the layout
            // is reset.
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }



}
