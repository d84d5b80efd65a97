/*
 * Shows the book details of one key point in landscape and controls how the screen is left. start
 * passes the id as the "keyPointId" extra, fetchData reads it and loads the details, and the reply
 * is bound to the view delegate. The back key opens the delegate's exit dialog instead of
 * finishing, and onDestroy frees the delegate's audio player.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.ui.KeyPointView;
import com.study.base.model.KeyPointBookInfoDetails;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

/**
 * 详情页
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = KeyPointView.class)
@Route(name = "星河精品课keypoint", path = "")
public class KeyPointActivity extends ActivityPresenter<KeyPointView> {
	public String keyPointId;
	
	public static void start(Context context,String keyPointId) {
		Intent intent = new Intent(context, KeyPointActivity.class);
		intent.putExtra("keyPointId", keyPointId);
		context.startActivity(intent);
	}
	
	@Override
	public void fetchData() {
		keyPointId = getIntent().getStringExtra("keyPointId");
		loadKeyPointDetails();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setLandscape(true);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press, so the default finish does not run; other keys
		// go to the base handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			viewDelegate.showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onDestroy() {
		// The player of the last card or lesson sound is released with the screen.
		if (viewDelegate.audioPlayer != null) {
			viewDelegate.audioPlayer.stopPlayer();
			viewDelegate.audioPlayer.player.release();
			// The field is cleared after release so that the null check above skips a player that
			// is already released.
			viewDelegate.audioPlayer = null;
		}
		super.onDestroy();
	}
	
	public final void loadKeyPointDetails() {
		showLoading();
		HttpManager.getInstance().getMainRequest()
				.getKeyPointBookDetails(keyPointId)
				.compose(ResponseTransformer.handleResult())
				.compose(SchedulerProvider.getInstance().applySchedulers())
				.subscribe(keyPointBookInfoDetails -> {
					showKeyPointDetails(keyPointBookInfoDetails);
					dismissLoading();
				},throwable -> {
					dismissLoading();
					ApiExceptionUtils.show(throwable);
				});
	}
	
	public final void showKeyPointDetails(KeyPointBookInfoDetails keyPointBookInfoDetails) {
		viewDelegate.bindBookInfo(keyPointBookInfoDetails);
	}
}
