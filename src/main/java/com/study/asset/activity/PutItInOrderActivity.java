/*
 * Loads one ordering module from the server and shows it on PutItInOrderView in landscape. start
 * packs the module id and a position into the intent and opens the screen for a result. fetchData
 * reads both back, requests the module, and hands the reply to renderData, which converts it to a
 * BookType23 and binds it. onDestroy releases the view's media player and clears RichText before
 * the base teardown.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.PutItInOrderView;
import com.study.base.model.BookType23;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.zzhoujay.richtext.RichText;

@Route(path = "", name = "type_name=Put it in order")
@ViewBinderRouter(
        viewDelegate = PutItInOrderView.class,
        dataBinder = {}
)
public class PutItInOrderActivity extends ActivityPresenter<PutItInOrderView> {

    // Module id read from the intent in fetchData and used as the request key for getModularInfo.
    public String modularId;

    // Uses startActivityForResult with request code 10086, so the caller's onActivityResult sees
    // this screen's result under that code.
    public static void start(AppCompatActivity activity, String modularId, int position) {
        Intent intent = new Intent(activity, PutItInOrderActivity.class);
        intent.putExtra("modularId", modularId);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 10086);
    }


    @Override
    public void fetchData() {
        showLoading();
        this.modularId = getIntent().getStringExtra("modularId");
        // The position extra is written into the view's correctCount field, defaulting to 0 when
        // absent.
        viewDelegate.correctCount = getIntent().getIntExtra("position", 0);
        HttpManager.getInstance()
                .getMainRequest()
                .getModularInfo(modularId)
                .compose(ResponseTransformer.<Object>handleResult())
                .compose(SchedulerProvider.getInstance().<Object>applySchedulers())
                .subscribe(o -> {
                    // Binding happens before the spinner is dismissed; the error path only
                    // dismisses it and reports the exception through ApiExceptionUtils.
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
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroy() {
        // Player is stopped, released and set to null in that order, so nothing later touches a
        // released MediaPlayer.
        if (viewDelegate.mediaPlayer != null) {
            viewDelegate.mediaPlayer.stop();
            viewDelegate.mediaPlayer.release();
            viewDelegate.mediaPlayer = null;
        }
        RichText.clear(viewDelegate.getActivity());
        super.onDestroy();
    }


    public final void renderData(Object modularInfo) {
        // Gson round trip: the untyped Object payload is serialised to JSON and parsed into
        // BookType23 so the view gets a typed model.
        String json = new Gson().toJson(modularInfo);
        BookType23 bookType14 = new Gson().fromJson(json, BookType23.class);
        viewDelegate.bindData(bookType14);
    }

}
