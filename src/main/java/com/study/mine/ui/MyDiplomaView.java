/*
 * Shows the user's diplomas in a vertical list under a top bar with a back button. initWidget
 * prepares the list and its adapter. Each showDiplomas call stops the pull-to-refresh spinner and
 * replaces the whole list with the new data. No empty view is attached in this class.
 */
package com.study.mine.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter2.DiplomaAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.study.base.model.Diploma;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;

import java.util.List;

/**
 * 我的奖状
 */
public class MyDiplomaView extends AppDelegate {


    @BindView(ViewIds.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.titleView)
    public LinearLayout titleView;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    public DiplomaAdapter adapter;
    @BindView(ViewIds.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_my_diploma;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.setTitle("奖状");
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DiplomaAdapter();
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Registers no listeners; the only interaction, the back button, is wired in initWidget.
     */
    @Override
    public void initEvents() {


    }

    public void showDiplomas(List<Diploma> data) {
        // The spinner is stopped on every call, before the data swap and whatever the list holds.
        mSmartRefreshLayout.finishRefresh();
        adapter.setNewData(data);

    }
}
