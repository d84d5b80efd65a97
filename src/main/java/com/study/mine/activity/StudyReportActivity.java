/*
 * Lists study reports: the list is requested once when the screen opens and again on every
 * pull-to-refresh, and each result, or its error, goes through the same loadReports path to the
 * view.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.MessageList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.StudyReportView;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = StudyReportView.class)
@Route(path = "", name = "学习报告")
public class StudyReportActivity extends ActivityPresenter<StudyReportView> {
    public static void start(Context context) {
        Intent intent = new Intent(context, StudyReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {
        loadReports();
        bindRefresh();
    }

    public final void bindRefresh() {
        // The cast fixes the lambda's target type to OnRefreshListener; the refresh gesture just
        // reruns loadReports.
        viewDelegate.mSmartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadReports());
    }

    public final void loadReports() {
        // The handleResult transformer unwraps the response so the success callback receives the
        // report list itself; failures reach the error callback, which shows them through
        // ApiExceptionUtils.
        HttpManager.getInstance().getMyRequest()
                .getStudyReportList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(list -> {
                    showReports(list);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void showReports(List<MessageList> list) {
        viewDelegate.showReports(list);
    }
}
