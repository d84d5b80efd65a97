/*
 * Runs the "Listen and Check" exercise. start opens it for a result, fetchData loads the module
 * named in the intent while a loading indicator shows, and showResult binds it to the view as
 * BookType18. onCreate prepares the RichText cache directory for the view's activity. onDestroy
 * stops, releases and nulls the view's musicPlayer, then clears that cache before the base class
 * tears down.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.ListenAndCheckView;
import com.study.base.model.BookType18;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.zzhoujay.richtext.RichText;

@Route(path = "", name = "type_name=Listen and Check")
@ViewBinderRouter(viewDelegate = ListenAndCheckView.class, dataBinder = {})
public class ListenAndCheckActivity extends ActivityPresenter<ListenAndCheckView> {


    public String moduleId;

    public static void start(AppCompatActivity context, String moduleId, int index) {
        Intent starter = new Intent(context, ListenAndCheckActivity.class);
        starter.putExtra("modularId", moduleId);
        starter.putExtra("position", index);
        // Request code 10086 sends this screen's result to the caller's onActivityResult.
        context.startActivityForResult(starter, 10086);
    }

    @Override
    public void fetchData() {
        showLoading();
        moduleId = getIntent().getStringExtra("modularId");
        // The "position" extra goes into starCount and is 0 when absent.
        viewDelegate.starCount = getIntent().getIntExtra("position", 0);
        HttpManager.getInstance().getMainRequest().getModularInfo(moduleId).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(book -> {
                    // Both branches dismiss the loading indicator first, so it is gone whether the
                    // request succeeds or fails.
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
        // Runs after super.onCreate and is paired with RichText.clear in onDestroy.
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroy() {
        if (viewDelegate.musicPlayer != null) {
            viewDelegate.musicPlayer.stop();
            viewDelegate.musicPlayer.release();
            viewDelegate.musicPlayer = null;
        }
        RichText.clear(viewDelegate.getActivity());
        super.onDestroy();
    }

    // The reply is untyped, so Gson writes it to JSON and parses that as BookType18. Field names
    // must match the JSON keys, and any missing field keeps its default.
    public final void showResult(Object book){
        Gson gson=new Gson();
        String json= gson.toJson(book);
        BookType18 type18=new Gson().fromJson(json, BookType18.class);
        viewDelegate.bindData(type18);
    }

}
