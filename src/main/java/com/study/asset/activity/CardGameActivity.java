/*
 * Landscape game screen. launch starts it for a result with a module id and a starting position.
 * fetchData reads those extras, fetches the module and passes it as BookType14 to the view's
 * showBook. The view owns a musicPlayer, paused in onPause and resumed in onResume, and a
 * matchPlayer; onDestroy stops and releases both before the base teardown.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.CardGameView;
import com.study.base.model.BookType14;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

/**
 * 题目 14 纸牌游戏
 */
@Route(name = "type_name=Card Game", path = "")
@ViewBinderRouter(viewDelegate = CardGameView.class,
                  dataBinder = {  })
public class CardGameActivity extends ActivityPresenter<CardGameView>{
    
    public String modularId;
    
    // Uses request code 10086, which BookInfoListActivity.onActivityResult requires before it
    // opens the following module.
    public static void launch(AppCompatActivity activity,String modularId,int position) {
        Intent intent = new Intent(activity, CardGameActivity.class);
        intent.putExtra("modularId", modularId);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 10086);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the time before the view creates the player; only a stopped player
        // is restarted.
        if (viewDelegate.musicPlayer != null && !viewDelegate.musicPlayer.isPlaying()) {
            viewDelegate.musicPlayer.start();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (viewDelegate.musicPlayer != null && viewDelegate.musicPlayer.isPlaying()) {
            viewDelegate.musicPlayer.pause();
        }
    }
    
    @Override
    public void onDestroy() {
        // Both players are stopped, released and nulled before the base teardown, matchPlayer
        // first; without this they would keep their audio resources after the screen closes.
        if (viewDelegate.matchPlayer != null) {
            viewDelegate.matchPlayer.stop();
            viewDelegate.matchPlayer.release();
            viewDelegate.matchPlayer = null;
        }
        if (viewDelegate.musicPlayer != null) {
            viewDelegate.musicPlayer.stop();
            viewDelegate.musicPlayer.release();
            viewDelegate.musicPlayer = null;
        }
        super.onDestroy();
    }
    
    @Override
    public void fetchData() {
        showLoading();
        modularId = getIntent().getStringExtra("modularId");
        // The position extra, default 0, becomes the view's starting score.
        viewDelegate.score = getIntent().getIntExtra("position", 0);
        HttpManager.getInstance().getMainRequest().getModularInfo(modularId).
                compose(ResponseTransformer.handleResult()).
                compose(SchedulerProvider.getInstance().applySchedulers()).
                subscribe(modularInfo -> {
                    dismissLoading();
                    showContent(modularInfo);
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }
    
    // Gson round trip into BookType14; this screen binds through showBook rather than bindData.
    public final void showContent(Object model) {
        String json = new Gson().toJson(model);
        BookType14 bookType14 = new Gson().fromJson(json, BookType14.class);
        viewDelegate.showBook(bookType14);
    }
}
