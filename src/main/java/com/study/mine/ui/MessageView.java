/*
 * Shows the message list. initWidget sets up a transparent top bar with a back button and title, a
 * vertical list with its adapter, and an empty view in loading mode. showMessages then ends the
 * pull-to-refresh and either fills the list or shows a no-messages notice.
 */
package com.study.mine.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter2.MessageAdapter;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.study.base.model.MessageList;
import com.study.base.themvp.view.AppDelegate;

import java.util.List;

/**
 * 消息
 */
public class MessageView extends AppDelegate {


    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    public MessageAdapter adapter;
    /**
     * Kept as a field so showMessages can switch it between the loading, hidden and message
     * states.
     */
    public QMUIEmptyView emptyView;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_message;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        topBar.addLeftImageButton(DrawableIds.icon_back_black,
                QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
        topBar.setTitle("消息");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageAdapter();
        mRecyclerView.setAdapter(adapter);

        emptyView = new QMUIEmptyView(getActivity());
        emptyView.show(true);
        adapter.setEmptyView(emptyView);


    }



    public void showMessages(List<MessageList> data) {
        mSmartRefreshLayout.finishRefresh();
        // Non-empty data replaces the whole list, since this view does no paging. On null or empty
        // input the adapter keeps whatever data it had, and only the empty view changes to show
        // the message.
        if (data != null && data.size() > 0) {
            emptyView.hide();
            adapter.setNewData(data);
        } else {
            emptyView.show("", "暂无消息");
        }
    }
}
