/*
 * Builds the study-plan screen: a transparent top bar with a back button that finishes the
 * activity, and two vertical lists, one for matches and one for today's study items. initWidget
 * creates both adapters, so refreshData must come after it, or the adapters are still null.
 * refreshData always replaces today's list, while the match list is either appended to or replaced
 * depending on mode. Tapping any item of today's list opens StudyPlanListActivity.
 */
package com.study.mine.ui;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;
import com.study.mine.activity.StudyPlanListActivity;

import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter2.StudyPlanMatchAdapter;
import app.adapter2.StudyPlanTodayAdapter;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class StudyPlanView extends AppDelegate {

    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;

    @BindView(ViewIds.myMatch)
    public TextView myMatch;

    @BindView(ViewIds.mMatchRecyclerView)
    public RecyclerView mMatchRecyclerView;

    @BindView(ViewIds.btnMore)
    public TextView btnMore;

    @BindView(ViewIds.ivStar)
    public ImageView ivStar;


    /**
     * Created in initWidget and null until then, like todayAdapter below.
     */
    public StudyPlanMatchAdapter matchAdapter;

    public StudyPlanTodayAdapter todayAdapter;

    @BindView(ViewIds.mTodayStudyRecyclerView)
    public RecyclerView mTodayStudyRecyclerView;

    // 匹配列表的显示模式
    public int mode = 1;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_study_plan;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Light mode asks for dark status bar icons on a light background.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> getActivity().finish());
        topBar.setTitle("学习计划");
        // An alpha of 00 makes the bar fully transparent, so the layout behind it shows through.
        topBar.setBackgroundColor(Color.parseColor("#00000000"));


        mMatchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchAdapter = new StudyPlanMatchAdapter();
        mMatchRecyclerView.setAdapter(matchAdapter);


        mTodayStudyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        todayAdapter = new StudyPlanTodayAdapter();
        mTodayStudyRecyclerView.setAdapter(todayAdapter);


        // The position is ignored: every item leads to the same activity.
        todayAdapter.setOnItemClickListener((adapter, view, position) -> StudyPlanListActivity.start(getActivity()));

    }

    /**
     * 刷新数据
     */
    public void refreshData(List<String> todayStudyList, List<String> list) {
        // Today's list is replaced on every call, whatever the mode is.
        todayAdapter.setNewData(todayStudyList);
        // Only mode 2 goes through addData. The default value 1 and any other value use
        // setNewData.
        if (mode == 2) {
            matchAdapter.addData(list);
        } else {
            matchAdapter.setNewData(list);
        }
    }
}
