package com.study.mine.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.mine.DrawableIds2;
import com.app.mine.LayoutIds;
import com.app.mine.ViewIds;
import app.adapter2.DiplomaAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shared.app.util.IconUtils;
import com.shared.app.util.StatusBarUtil;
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
        return LayoutIds.activity_my_diploma;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarUtil.initStatusBar(getActivity());
        topBar.b("奖状");
        topBar.a(DrawableIds2.icon_back_black,
                IconUtils.generateViewId()).setOnClickListener(v -> getActivity().finish());
        // No empty view is attached here, unlike the other list screens in this package.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DiplomaAdapter();
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void initEvents() {


    }

    /**
     * The refresh layout is finished before the list reaches the adapter. data is passed through
     * as it is, including null or empty.
     */
    public void showDiplomas(List<Diploma> data) {
        mSmartRefreshLayout.d();
        adapter.b(data);

    }
}
