/*
 * Shows a course's catalogue in two tabs, fetching each tab's CourseInfo from the server on first
 * selection and caching it in firstCourseInfo or secondCourseInfo for reuse. tabType holds the
 * selected tab and is read both when a request starts and when its reply arrives, so a reply is
 * displayed and cached only if its tab is still selected.
 */
package com.study.asset.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.asset.ui.CourseCatalogueView;
import com.study.base.model.CourseInfo;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.resource.ViewIds;

@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = CourseCatalogueView.class)
@Route(name = "课程目录界面", path = "")
public class CourseCatalogueActivity extends ActivityPresenter<CourseCatalogueView> {

    // From the "courseId" extra and sent with every catalogue request.
    public String courseId;
    // 1 for rb1 and 2 for rb2; starts at 1 so the first load fetches the first tab.
    public int tabType = 1;
    public CourseInfo firstCourseInfo = null;
    public CourseInfo secondCourseInfo = null;

    @Override
    public void fetchData() {
        courseId = getIntent().getStringExtra("courseId");

        loadCourseInfo();

        // Switching tabs shows cached data when present and fetches only when that tab's slot is
        // still null.
        viewDelegate.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == ViewIds.rb1) {
                tabType = 1;

                if (firstCourseInfo == null) {
                    loadCourseInfo();
                } else {
                    viewDelegate.showCourse(firstCourseInfo);
                }

            } else if (checkedId == ViewIds.rb2) {
                tabType = 2;

                if (secondCourseInfo == null) {
                    loadCourseInfo();
                } else {
                    viewDelegate.showCourse(secondCourseInfo);
                }
            }
        });
    }

    public static void launch(Context context, String courseId) {
        Intent intent = new Intent(context, CourseCatalogueActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    public final void loadCourseInfo() {
        // Captures the tab at request time; a reply for a tab the user has since left is dropped,
        // not cached, so that tab is fetched again when reselected.
        final int requestTab = tabType;
        showLoading();
        HttpManager.getInstance().getMainRequest()
                .getCourseInfo(courseId, tabType)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    if (requestTab == tabType) {
                        showCourseInfo(data);
                    }
                    dismissLoading();
                }, error -> {
                    dismissLoading();
                    ApiExceptionUtils.show(error);
                });
    }

    // Stores the data in the slot for the current tabType, which the check in loadCourseInfo keeps
    // equal to the requested tab.
    public final void showCourseInfo(CourseInfo data) {

        if (tabType == 1) {
            firstCourseInfo = data;
        } else if (tabType == 2) {
            secondCourseInfo = data;
        }

        viewDelegate.showCourse(data);
    }
}
