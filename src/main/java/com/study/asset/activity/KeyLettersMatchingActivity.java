/*
 * Runs the "Key Letters Matching" exercise. start opens it for a result, fetchData loads the
 * module named in the intent while a loading indicator shows, and showResult binds it as
 * BookType12. The view keeps two media players, musicPlayer and answerPlayer. onPause and onResume
 * pause and restart only musicPlayer, while onDestroy stops, releases and nulls both before the
 * base class tears down.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.KeyLettersMatchingView;
import com.study.base.model.BookType12;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

@Route(path = "", name = "title=Key Letters Matching 字母连连看")
@ViewBinderRouter(viewDelegate = KeyLettersMatchingView.class, dataBinder = {})
public class KeyLettersMatchingActivity extends ActivityPresenter<KeyLettersMatchingView> {

    public String moduleId;

    public static void start(AppCompatActivity context, String moduleId, int index) {
        Intent starter = new Intent(context, KeyLettersMatchingActivity.class);
        starter.putExtra("modularId", moduleId);
        starter.putExtra("position", index);
        // Request code 10086 lets the caller read this screen's result in onActivityResult.
        context.startActivityForResult(starter, 10086);
    }

    @Override
    public void fetchData() {
        showLoading();
        moduleId = getIntent().getStringExtra("modularId");
        // The "position" extra is stored in the view's starCount and is 0 when absent.
        viewDelegate.starCount = getIntent().getIntExtra("position", 0);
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
    }

    @Override
    public void onDestroy() {
        if (viewDelegate.musicPlayer != null) {
            viewDelegate.musicPlayer.stop();
            viewDelegate.musicPlayer.release();
            viewDelegate.musicPlayer = null;
        }
        if (viewDelegate.answerPlayer != null) {
            viewDelegate.answerPlayer.stop();
            viewDelegate.answerPlayer.release();
            viewDelegate.answerPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a musicPlayer that exists and is playing is paused; answerPlayer is not touched
        // here.
        if (viewDelegate.musicPlayer != null && viewDelegate.musicPlayer.isPlaying()) {
            viewDelegate.musicPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any existing musicPlayer that is not playing is started, so this also starts a player
        // that onPause did not pause.
        if (viewDelegate.musicPlayer != null && !viewDelegate.musicPlayer.isPlaying()) {
            viewDelegate.musicPlayer.start();
        }
    }

    // Converts the untyped reply with a Gson round trip into BookType12, matching fields by JSON
    // name; fields the reply lacks keep their defaults.
    public final void showResult(Object book) {
        Gson gson = new Gson();
        String json = gson.toJson(book);
        BookType12 type12 = new Gson().fromJson(json, BookType12.class);
        viewDelegate.bindData(type12);
    }

}
