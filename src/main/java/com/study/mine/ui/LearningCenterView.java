/*
 * Builds the learning-center screen: a seven-column strip of days, a three-column grid of courses,
 * a three-column grid of achievements, and gold and diamond counts. initWidget creates the three
 * adapters and their layout managers and routes item taps to other screens through ARouter.
 * showLearningCenter later fills both grids and the counts from one LearningCenter result. It uses
 * the adapters built in initWidget, so it must not run before that.
 */
package com.study.mine.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.calendar.CalendarUtils;
import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter2.AchievementAdapter;
import app.adapter2.CourseAdapter;
import app.adapter2.DayAdapter;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.study.base.model.DayBean;
import com.study.base.model.LearningCenter;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;

import java.util.List;

/**
 * 学习中心
 */
public class LearningCenterView extends AppDelegate {


    @BindView(ViewIds.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.titleView)
    public LinearLayout titleView;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.mContentRecyclerView)
    public RecyclerView mContentRecyclerView;
    @BindView(ViewIds.mTranscriptRecyclerView)
    public RecyclerView mTranscriptRecyclerView;
    public DayAdapter dayAdapter;
    public CourseAdapter courseAdapter;
    public AchievementAdapter achievementAdapter;
    @BindView(ViewIds.lyNum)
    public LinearLayout lyNum;
    @BindView(ViewIds.tvGold)
    public TextView tvGold;
    @BindView(ViewIds.tvDiamonds)
    public TextView tvDiamonds;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_study_center;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
        topBar.setTitle("学习中心");

        // The linear manager set here is replaced two lines later; the seven-column grid is the
        // one in effect, laying out the days seven to a row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        dayAdapter = new DayAdapter();
        mRecyclerView.setAdapter(dayAdapter);
        // The day list comes from CalendarUtils when the screen is built and is not refreshed by
        // showLearningCenter.
        List<DayBean> dataList = CalendarUtils.getWeekDays();
        dayAdapter.setNewData(dataList);

        // Turning off nested scrolling keeps these grids from scrolling on their own inside the
        // page. A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        mContentRecyclerView.setNestedScrollingEnabled(false);
        mContentRecyclerView.setHasFixedSize(true);
        mTranscriptRecyclerView.setNestedScrollingEnabled(false);
        mTranscriptRecyclerView.setHasFixedSize(true);


        mContentRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        courseAdapter = new CourseAdapter();
        mContentRecyclerView.setAdapter(courseAdapter);
        mTranscriptRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        achievementAdapter = new AchievementAdapter();
        mTranscriptRecyclerView.setAdapter(achievementAdapter);

        // The clicked position indexes the adapter's current data, which is cast to CourseBean.
        // The course id is passed as the "courseId" string extra to the tutorial-details route.
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            LearningCenter.CourseBean courseBean = (LearningCenter.CourseBean) adapter.getData().get(position);
            ARouter.getInstance()
                    .build("/asset/activity_tutorials_details")
                    .withString("courseId",courseBean.getCourse_id())
                    .navigation();
        });
        // Achievements follow the same pattern: the item's book id goes as the "bookId" extra to
        // the book-list route.
        achievementAdapter.setOnItemClickListener((adapter, view, position) -> {
            LearningCenter.AchievementBean achievementBean = (LearningCenter.AchievementBean) adapter.getData().get(position);
            ARouter.getInstance()
                    .build("/asset/activity_book_list")
                    .withString("bookId", achievementBean.getBook_id())
                    .navigation();
        });

    }

    public void showLearningCenter(LearningCenter model) {
        // Both branches pass the list to the adapter, so a null or empty course list also clears
        // old items. The empty case also attaches a new empty view with a no-records message, and
        // each such call builds a new QMUIEmptyView.
        if (model.getCourse() != null && model.getCourse().size() > 0) {
            courseAdapter.setNewData(model.getCourse());
        } else {
            courseAdapter.setNewData(model.getCourse());
            QMUIEmptyView emptyView = new QMUIEmptyView(getActivity());
            emptyView.show("", "暂无学习记录");
            courseAdapter.setEmptyView(emptyView);

        }
        // Handled like the course list, but with a no-transcript message.
        if (model.getAchievement() != null && model.getAchievement().size() > 0) {
            achievementAdapter.setNewData(model.getAchievement());
        } else {
            achievementAdapter.setNewData(model.getAchievement());
            QMUIEmptyView emptyView = new QMUIEmptyView(getActivity());
            emptyView.show("", "暂无成绩单");
            achievementAdapter.setEmptyView(emptyView);
        }
        // The counts are set after both lists are filled, from the same model.
        tvDiamonds.setText(model.getDiamonds());
        tvGold.setText(model.getGold());
    }
}
