/*
 * Loads one quiz module from the server and shows it on LittleQuizView in landscape. A caller
 * opens the screen through start, which puts the module id and a position into the intent.
 * fetchData reads both back, requests the module, and passes the reply to renderData, which turns
 * it into a BookType24 and binds it to the view. onDestroy frees the view's media player and
 * RichText state before the base teardown runs.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.LittleQuizView;
import com.study.base.model.BookType24;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.zzhoujay.richtext.RichText;

@Route(path = "", name = "type_name=Little Quiz")
@ViewBinderRouter(
        viewDelegate = LittleQuizView.class,
        dataBinder = {}
)
public class LittleQuizActivity extends ActivityPresenter<LittleQuizView> {

    // Module id taken from the intent in fetchData and sent to getModularInfo.
    public String modularId;

    // Opens the screen for a result with the fixed request code 10086, so the calling activity
    // receives the outcome in its onActivityResult under that code.
    public static void start(AppCompatActivity activity, String modularId, int position) {
        Intent intent = new Intent(activity, LittleQuizActivity.class);
        intent.putExtra("modularId", modularId);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 10086);
    }


    @Override
    public void fetchData() {
        showLoading();
        this.modularId = getIntent().getStringExtra("modularId");
        // The position extra is stored in the view's correctCount field; it is 0 when the caller
        // sent none.
        viewDelegate.correctCount = getIntent().getIntExtra("position", 0);
        HttpManager.getInstance()
                .getMainRequest()
                .getModularInfo(modularId)
                .compose(ResponseTransformer.<Object>handleResult())
                .compose(SchedulerProvider.getInstance().<Object>applySchedulers())
                .subscribe(o -> {
                    // The model is bound before the spinner closes; on any error the spinner
                    // closes and ApiExceptionUtils shows the failure instead.
                    renderData(o);
                    dismissLoading();
                }, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
        // The RichText cache directory is set from the view delegate's activity once the base
        // onCreate has run.
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroy() {
        // Stops and releases the player, then nulls the field so no later code reaches a released
        // instance.
        if (viewDelegate.mediaPlayer != null) {
            viewDelegate.mediaPlayer.stop();
            viewDelegate.mediaPlayer.release();
            viewDelegate.mediaPlayer = null;
        }
        RichText.clear(viewDelegate.getActivity());
        super.onDestroy();
    }


    public final void renderData(Object modularInfo) {
        // The payload arrives typed only as Object, so it is written back to JSON and parsed again
        // as BookType24 to get the typed model.
        String json = new Gson().toJson(modularInfo);
        BookType24 bookType13 = new Gson().fromJson(json, BookType24.class);
        viewDelegate.bindData(bookType13);
    }

}
