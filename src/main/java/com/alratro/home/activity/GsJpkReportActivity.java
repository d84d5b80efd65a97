/*
 * Shows a reading report for one book. start puts the book id into the launching intent, and
 * fetchData reads it back into bookId and calls loadStudyReport. That method requests the report,
 * switches threads through the shared scheduler transformer and hands the result to the view
 * delegate. The loading indicator is shown before the request and dismissed on both success and
 * failure.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.StudyReport;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.home.fragment.StudyReportDelegate;

@ViewBinderRouter(dataBinder = {}, viewDelegate = StudyReportDelegate.class)
@Route(name = "星河精品课阅读报告", path = "")
public class GsJpkReportActivity extends ActivityPresenter<StudyReportDelegate> {
	// Set only in fetchData, from the "book_id" extra, and null if the screen was started without
	// that extra.
	public String bookId;
	
	public static void start(Context context, String bookId) {
		Intent intent = new Intent(context, GsJpkReportActivity.class);
		intent.putExtra("book_id", bookId);
		context.startActivity(intent);
	}
	
	@Override
	public void fetchData() {
		bookId = getIntent().getStringExtra("book_id");
		loadStudyReport();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Landscape is requested before super.onCreate, so it is already set when the base class
		// runs its own setup.
		setLandscape(true);
		super.onCreate(savedInstanceState);
	}
	
	public final void loadStudyReport() {
		showLoading();
		HttpManager.getInstance().getMainRequest()
				.getStudyReport(bookId)
				.compose(ResponseTransformer.handleResult())
				.compose(SchedulerProvider.getInstance().applySchedulers())
				.subscribe(studyReport -> {
					showStudyReport(studyReport);
					dismissLoading();
				},throwable -> {
					dismissLoading();
					ApiExceptionUtils.show(throwable);
				});
	}
	
	public final void showStudyReport(StudyReport studyReport) {
		viewDelegate.showReport(studyReport);
	}
}
