package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.ICanSolveItView;
import com.study.base.model.BookType13;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.zzhoujay.richtext.RichText;

@Route(path = "", name = "type_name=I can Solve it")
@ViewBinderRouter(viewDelegate = ICanSolveItView.class, dataBinder = {})
 public class ICanSolveItActivity extends ActivityPresenter<ICanSolveItView> {

	public String moduleId;

	// Started for a result with request code 10086, so the caller gets this screen's result in
	// onActivityResult. The extra keys must match those that fetchData reads.
	public static void start(AppCompatActivity context, String moduleId, int index) {
		Intent starter = new Intent(context, ICanSolveItActivity.class);
		starter.putExtra("modularId", moduleId);
		starter.putExtra("position", index);
		context.startActivityForResult(starter, 10086);
	}

	@Override
	public void fetchData() {
		showLoading();
		moduleId = getIntent().getStringExtra("modularId");
		// A missing "position" extra leaves lessonId at 0.
		viewDelegate.lessonId = getIntent().getIntExtra("position", 0);
		HttpManager.getInstance().getMainRequest().getModularInfo(moduleId).compose(ResponseTransformer.handleResult())
				.compose(SchedulerProvider.getInstance().applySchedulers())
				.subscribe(book -> {
					dismissLoading();
					showResult(book);
				}, throwable -> {
					dismissLoading();
					ApiExceptionUtils.show(throwable);
				});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setLandscape(true);
		super.onCreate(savedInstanceState);
		// Paired with RichText.clear in onDestroy.
		RichText.initCacheDir(viewDelegate.getActivity());
	}

	@Override
	public void onDestroy() {
		if (viewDelegate.mediaPlayer != null) {
			viewDelegate.mediaPlayer.stop();
			viewDelegate.mediaPlayer.release();
			viewDelegate.mediaPlayer = null;
		}
		RichText.clear(viewDelegate.getActivity());
		super.onDestroy();
	}

	// The reply arrives as a plain Object, so Gson writes it to JSON and reads it back as
	// BookType13. Fields are matched by their JSON names, and any field the reply lacks keeps its
	// default.
	public final void showResult(Object book) {
		Gson gson = new Gson();
		String json = gson.toJson(book);
		BookType13 type13 = new Gson().fromJson(json, BookType13.class);
		viewDelegate.showData(type13);
	}

}
