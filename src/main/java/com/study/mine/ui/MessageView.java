package com.study.mine.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.mine.DrawableIds2;
import com.app.mine.LayoutIds;
import com.app.mine.ViewIds;
import app.adapter2.MessageAdapter;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shared.app.util.IconUtils;
import com.shared.app.util.StatusBarUtil;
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
    public QMUIEmptyView emptyView;

    @Override
    public int getRootLayoutId() {
        return LayoutIds.activity_message;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarUtil.initStatusBar(getActivity());
        topBar.b(Color.parseColor("#00000000"));
        topBar.a(DrawableIds2.icon_back_black,
                IconUtils.generateViewId()).setOnClickListener(v -> getActivity().finish());
        topBar.b("消息");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageAdapter();
        mRecyclerView.setAdapter(adapter);

        // One empty view is created here and reused by showMessages.
        emptyView = new QMUIEmptyView(getActivity());
        emptyView.a(true);
        adapter.c(emptyView);


    }



    /**
     * Shows the whole message list. The refresh layout is finished first, whatever the data. With
     * null or empty data the adapter is not touched, so earlier messages stay in the list.
     */
    public void showMessages(List<MessageList> data) {
        mSmartRefreshLayout.d();
        if (data != null && data.size() > 0) {
            emptyView.f();
            adapter.b(data);
        } else {
            emptyView.a("", "暂无消息");
        }
    }
}
