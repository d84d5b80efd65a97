/*
 * Runs a landscape word-search screen that loads one module by its id and passes it to the
 * delegate as a BookType16. start launches it for a result with the module id and a position.
 * fetchData shows loading, stores the position in the delegate's completeCode and requests the
 * module info. showBookInfo converts the untyped response into BookType16 before the delegate
 * renders it. The lifecycle methods set up and clear the rich-text cache and free the delegate's
 * media player.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.WordSearchView;
import com.study.base.model.BookType16;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.zzhoujay.richtext.RichText;

/**
 * 单词搜索
 */
@ViewBinderRouter(dataBinder = {
}, viewDelegate = WordSearchView.class)
@Route(name = "type_name=Word Search", path = "")
public class WordSearchActivity extends ActivityPresenter<WordSearchView> {
    public String modularId;

    // Uses request code 10086, which the caller's onActivityResult receives when this screen
    // finishes.
    public static void start(AppCompatActivity activity, String modularId, int position) {

        Intent starter = new Intent(activity, WordSearchActivity.class);
        starter.putExtra("modularId", modularId);
        starter.putExtra("position", position);
        activity.startActivityForResult(starter, 10086);
    }

    @Override
    public void fetchData() {
        showLoading();
        modularId = getIntent().getStringExtra("modularId");
        // Defaults to 0 when the position extra is missing; it is stored as completeCode, not
        // unitIndex.
        int unitIndex = getIntent().getIntExtra("position", 0);
        viewDelegate.completeCode = unitIndex;
        // On success the book is rendered before loading is dismissed; on failure loading is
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
        // This runs after super.onCreate and is paired with RichText.clear in onDestroy.
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroy() {
        // The player is stopped, released and set to null so the delegate holds no released player
        // after teardown.
        if (viewDelegate.mediaPlayer != null) {
            viewDelegate.mediaPlayer.stop();
            viewDelegate.mediaPlayer.release();
            viewDelegate.mediaPlayer = null;
        }
        RichText.clear(viewDelegate.getActivity());
        super.onDestroy();
    }

    // Serializing the untyped response to JSON and parsing it back yields a typed BookType16 for
    // the delegate.
    public final void showBookInfo(Object o) {
        String json = new Gson().toJson(o);
        BookType16 bookInfo = new Gson().fromJson(json, BookType16.class);
        //数据交给 viewDelegate层去处理
        viewDelegate.showBook(bookInfo);
    }
}
