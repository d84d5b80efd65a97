/*
 * Shows the about-us content fetched from the server as rich text. fetchData sets up RichText's
 * cache directory and shows the loader, then calls loadAboutInfo. On success the returned string
 * goes to the view, and on failure the error is shown; both paths dismiss the loader. onDestroy
 * clears RichText for the same activity before the base destroy runs.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.AboutUsView;

import com.zzhoujay.richtext.RichText;

/**
 * 关于我们页面
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = AboutUsView.class)
@Route(path = "", name = "关于我们界面")
public class AboutUsActivity extends ActivityPresenter<AboutUsView> {

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {
        RichText.initCacheDir(viewDelegate.getActivity());
        showLoading();
        loadAboutInfo();
    }

    @Override
    public void onDestroy() {
        RichText.clear(viewDelegate.getActivity());
        super.onDestroy();
    }

    // handleResult unwraps the response before the schedulers are applied, so the subscriber
    // receives the String content itself. dismissLoading runs in both branches, so the loader
    // started in fetchData is removed whether the call succeeds or fails.
    public final void loadAboutInfo() {
        HttpManager.getInstance()
            .getMyRequest()
            .getAboutInfo()
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(s -> {
                showAboutInfo(s);
                dismissLoading();
            }, throwable -> {
                dismissLoading();
                ApiExceptionUtils.show(throwable);
            });
    }

    public final void showAboutInfo(String s){
        viewDelegate.loadContent(s);
    }
}
