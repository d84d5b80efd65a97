/*
 * Runs the "Letter Maze" exercise. start opens it for a result, fetchData reads the module id and
 * index from the intent and loads the module while a loading indicator shows, and showResult binds
 * it to the view as BookType6. The view's musicPlayer follows the lifecycle: it is paused in
 * onPause, started again in onResume, and stopped, released and nulled in onDestroy.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.LetterMazeView;
import com.study.base.model.BookType6;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

@Route(path = "", name = "title=Letter Maze 字母迷宫")
@ViewBinderRouter(viewDelegate = LetterMazeView.class, dataBinder = {})
public class LetterMazeActivity extends ActivityPresenter<LetterMazeView> {

    public String moduleId;

    public static void start(AppCompatActivity context, String moduleId, int index) {
        Intent starter = new Intent(context, LetterMazeActivity.class);
        starter.putExtra("modularId", moduleId);
        starter.putExtra("position", index);
        // The caller gets this screen's result under request code 10086. The "modularId" and
        // "position" keys must match those that fetchData reads.
        context.startActivityForResult(starter, 10086);
    }

    @Override
    public void fetchData() {
        showLoading();
        moduleId = getIntent().getStringExtra("modularId");
        // Without a "position" extra, starCount becomes 0.
        viewDelegate.starCount = getIntent().getIntExtra("position", 0);
        HttpManager.getInstance().getMainRequest().getModularInfo(moduleId).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(book -> {
                    // Here the data is bound before the loading indicator is dismissed, the
                    // reverse of the order in the failure branch.
                    showResult(book);
                    dismissLoading();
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
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewDelegate.musicPlayer != null && viewDelegate.musicPlayer.isPlaying()) {
            viewDelegate.musicPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts any existing player that is not playing, including one that onPause did not
        // pause.
        if (viewDelegate.musicPlayer != null && !viewDelegate.musicPlayer.isPlaying()) {
            viewDelegate.musicPlayer.start();
        }
    }

    // A Gson round trip turns the untyped reply into BookType6, with fields matched by JSON name.
    public final void showResult(Object book) {
        Gson gson = new Gson();
        String json = gson.toJson(book);
        BookType6 type6 = new Gson().fromJson(json, BookType6.class);
        viewDelegate.bindData(type6);
    }

}
