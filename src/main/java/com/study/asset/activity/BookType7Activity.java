/*
 * Landscape screen that fetches a module by id, converts it to BookType7 and binds it to the view.
 * Its lifecycle hooks forward to the MediaPlayerManager instance from s(). onPause calls l().
 * onResume does nothing once h() reports PLAYBACK_COMPLETED, and otherwise calls the view's
 * pauseVideo when k() is false. onDestroy hands the activity to f(). Back presses are consumed
 * whenever a() returns true.
 */
package com.study.asset.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.BookType7View;
import com.study.base.model.BookType7;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import org.salient.artplayer.MediaPlayerManager;

/**
 * 题目7
 */
@Route(name = "题目7界面", path = "")
@ViewBinderRouter(viewDelegate = BookType7View.class,
                  dataBinder = {  })
public class BookType7Activity extends ActivityPresenter<BookType7View> {
    
    public String modularId;

    // Unlike the sibling screens it shows no loading indicator; a failed request only surfaces
    // through ApiExceptionUtils.
    @Override
    public void fetchData() {
        modularId = getIntent().getStringExtra("modularId");
        HttpManager.getInstance().getMainRequest().getModularInfo(modularId).
                compose(ResponseTransformer.handleResult()).
                compose(SchedulerProvider.getInstance().applySchedulers()).
                subscribe(modularInfo -> {
                    showContent(modularInfo);
                }, throwable -> {
                    ApiExceptionUtils.show(throwable);
                });

    }
    
    // Gson round trip turning the untyped response into BookType7 before binding.
    public final void showContent(Object model) {
        String json = new Gson().toJson(model);
        BookType7 bookType7 = new Gson().fromJson(json, BookType7.class);
        viewDelegate.bindData(bookType7);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerManager.s().l();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (MediaPlayerManager.s().h() == MediaPlayerManager.PlayerState.PLAYBACK_COMPLETED) {
            return;
        }
        if (!MediaPlayerManager.s().k()) {
            viewDelegate.pauseVideo();
        }
    }
    
    @Override
    public void onDestroy() {
        MediaPlayerManager.s().f(viewDelegate.getActivity());
        super.onDestroy();
    }
    
    @Override
    public void onBackPressed() {
        // When a() is true the press is consumed and the activity stays open.
        if (MediaPlayerManager.s().a()) {
            return;
        }
        super.onBackPressed();
    }
}
