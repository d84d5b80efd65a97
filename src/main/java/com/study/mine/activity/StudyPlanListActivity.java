/*
 * Presenter for StudyPlanListView that loads nothing: fetchData is empty, so this class supplies
 * no data, and start is its launch helper.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.StudyPlanListView;

@ViewBinderRouter(dataBinder = {}, viewDelegate = StudyPlanListView.class)
@Route(path = "", name = "学习计划B")
public class StudyPlanListActivity extends ActivityPresenter<StudyPlanListView> {
    // Opens the screen with no extras.
    public static void start(Context context) {
        Intent intent = new Intent(context, StudyPlanListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {

    }
}
