/*
 * Shows the learning reports as a list under a transparent top bar with a back button. initWidget
 * sets up the adapter with an empty view that starts in its loading state. showReports then ends
 * the pull-to-refresh and either hides that view and shows the reports, or turns it into a
 * no-reports message. Tapping a report opens H5Activity with the report's title and URL.
 */
package com.study.mine.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.comm.activity.H5Activity;
import com.study.base.model.MessageList;
import com.study.base.themvp.view.AppDelegate;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter2.MessageAdapter;

import java.util.List;

public class StudyReportView extends AppDelegate {

    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    public MessageAdapter reportAdapter;

    public QMUIEmptyView emptyView;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_study_report;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> getActivity().finish());
        topBar.setTitle("学习报告");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reportAdapter = new MessageAdapter();
        mRecyclerView.setAdapter(reportAdapter);
        emptyView = new QMUIEmptyView(getActivity());
        // show(true) displays the loading spinner until showReports is called.
        emptyView.show(true);
        reportAdapter.setEmptyView(emptyView);

        reportAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast assumes the adapter holds MessageList items, which is what showReports
            // supplies.
            MessageList messageList = (MessageList) adapter.getData().get(position);
            H5Activity.launch(getActivity(), messageList.getTitle(), messageList.getUrl());
        });

    }

    public void showReports(List<MessageList> messageLists) {
        // Refresh is finished first, on every outcome, so the indicator stops on empty or null
        // input too.
        mSmartRefreshLayout.finishRefresh();
        if (messageLists != null && messageLists.size() > 0) {
            emptyView.hide();
            reportAdapter.setNewData(messageLists);
        } else {
            // Null and an empty list both take this branch, and the adapter keeps whatever data it
            // had.
            emptyView.show("", "暂无学习报告");
        }
    }
}
