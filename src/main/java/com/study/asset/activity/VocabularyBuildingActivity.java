/*
 * Runs a landscape screen that loads one module by its id and hands the data to the delegate as a
 * BookType34. start launches it for a result, passing the module id and a position. fetchData
 * reads both, stores the position as the delegate's unitIndex and requests the module info.
 * showBookInfo converts the untyped response before the delegate renders it. onCreate and
 * onDestroy pair rich-text cache setup with teardown, and onDestroy also frees the delegate's
 * media player.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.VocabularyBuildingView;
import com.study.base.model.BookType34;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.zzhoujay.richtext.RichText;

/**
 * 单词搭建
 */
@ViewBinderRouter(dataBinder = {
}, viewDelegate = VocabularyBuildingView.class)
@Route(name = "type_name=Vocabulary Building", path = "")
public class VocabularyBuildingActivity extends ActivityPresenter<VocabularyBuildingView> {
    public String modularId;

    // Started for a result with request code 10086, so the caller's onActivityResult receives that
    // code when this screen finishes.
    public static void start(AppCompatActivity activity, String modularId, int position) {

        Intent starter = new Intent(activity, VocabularyBuildingActivity.class);
        starter.putExtra("modularId", modularId);
        starter.putExtra("position", position);
        activity.startActivityForResult(starter, 10086);
    }

    @Override
    public void fetchData() {
        modularId = getIntent().getStringExtra("modularId");
        // Falls back to 0 when no position extra was passed.
        int unitIndex = getIntent().getIntExtra("position", 0);
        viewDelegate.unitIndex = unitIndex;
        // On success the book is shown before loading is dismissed; on failure loading is
        // dismissed and the error is shown.
        HttpManager.getInstance().getMainRequest().getModularInfo(modularId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(o -> {
                    showBookInfo(o);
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
        // This runs after super.onCreate, since it needs the delegate's activity. RichText.clear in
        // onDestroy is its counterpart.
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroy() {
        // The player is stopped only if it is playing, then released and set to null so nothing
        // later reuses a released player.
        if (viewDelegate.mediaPlayer != null) {
            if (viewDelegate.mediaPlayer.isPlaying()) {
                viewDelegate.mediaPlayer.stop();
            }
            viewDelegate.mediaPlayer.release();
            viewDelegate.mediaPlayer = null;
        }
        RichText.clear(viewDelegate.getActivity());
        super.onDestroy();
    }

    // The response arrives as a plain Object, so it is serialized to JSON and parsed back as
    // BookType34 to give the delegate typed fields.
    public final void showBookInfo(Object o) {
        String json = new Gson().toJson(o);
        BookType34 bookInfo = new Gson().fromJson(json, BookType34.class);
        //数据交给 viewDelegate层去处理
        viewDelegate.showBook(bookInfo);
    }
}
